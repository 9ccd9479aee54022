/*
 * Value object for one sleep stretch; the constructor sets every field and the class exposes only
 * getters.
 */
package com.android.xbhFit.data.entity;

/**
 * One stretch of sleep: its start in seconds, its type (0 awake, 1 light, 2 deep) and length in
 * minutes. flag is kept as the watch record gives it.
 */
public class SleepPart {
    private long timestamp;
    private int type;
    private int minutes;
    private boolean flag;

    /**
     * Nothing is checked, so a type outside 0 to 2 or a negative number of minutes is stored as
     * given.
     */
    public SleepPart(long timestamp, int type, int minutes, boolean flag) {
        this.timestamp = timestamp;
        this.type = type;
        this.minutes = minutes;
        this.flag = flag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public int getMinutes() {
        return minutes;
    }
}
