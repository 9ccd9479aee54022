/*
 * Carries one sleep part's start and end in milliseconds, its stage and its colour, with x derived
 * from the start.
 */
package com.android.xbhFit.ui.health.sleep.charts.day;

import com.github.mikephil.charting.data.Entry;

/**
 * One sleep part of the night: x is its start and y its stage (0 awake, 1 light, 2 deep). x counts
 * minutes from minTime, the start of the chart's window, since a float cannot hold epoch
 * milliseconds to the minute.
 */
public class SleepDayEntry extends Entry {
    /** The chart's window, in ms; set before the entries are made. */
    public static long minTime, maxTime;

    private final long startTime;
    private final long endTime;
    private final int color;

    public SleepDayEntry(long startTime, long endTime, int type, int color) {
        // x is fixed from minTime here, while end positions go through toX later; changing minTime
        // after the entries are made shifts the ends but not the starts.
        super(toX(startTime), type);
        this.startTime = startTime;
        this.endTime = endTime;
        this.color = color;
    }

    public static float toX(long time) {
        // A time 90 minutes after minTime gives 90, and one 30 seconds after gives 0.5.
        return (time - minTime) / 60000f;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getColor() {
        return color;
    }
}
