/*
 * Wraps one raw watch record with its type and the time the app received it, and fromXbh is the
 * one place that builds such a record.
 */
package com.android.xbhFit.data.entity;

/**
 * A watch record as kept in the preference lists (Gson): its time in milliseconds, its raw bytes
 * and its record type (3 heart rate, 32 temperature, or the type the watch gave it).
 */
public class HealthEntity {
    private long time;
    private byte[] data;
    private int type;

    /** A record of the given type received now. */
    public static HealthEntity fromXbh(byte[] data, int type) {
        HealthEntity entity = new HealthEntity();
        // The wall-clock time of receipt is used, not the time the watch took the measurement.
        entity.time = System.currentTimeMillis();
        // The array is kept by reference, so later changes the caller makes to it show up here
        // too.
        entity.data = data;
        entity.type = type;
        return entity;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
