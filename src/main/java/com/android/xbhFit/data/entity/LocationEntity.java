/*
 * Holds one recorded GPS track as a single opaque byte blob, next to a uid and the start time that
 * keys it in storage.
 */
package com.android.xbhFit.data.entity;

/**
 * A GPS track (table `LocationEntity`, keyed by startTime), its points kept as a blob.
 */
public class LocationEntity {
    private String uid;
    private long startTime;
    /**
     * The class neither parses nor copies these point bytes, so they are kept exactly as given.
     */
    private byte[] gpsData;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public byte[] getGpsData() {
        return gpsData;
    }

    public void setGpsData(byte[] gpsData) {
        this.gpsData = gpsData;
    }
}
