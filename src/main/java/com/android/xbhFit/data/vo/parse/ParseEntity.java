/*
 * Plain chart entry filled by the parsers. For a single sample, start and end are the same
 * instant, and valueB carries a second series such as diastolic pressure.
 */
package com.android.xbhFit.data.vo.parse;

/** One chart entry: a span (ms) and its value(s). */
public class ParseEntity {
    private long startTime;
    private long endTime;
    /**
     * A float, so one type can hold beats per minute, percentages, steps and kilograms alike.
     */
    private float value;
    private float valueB;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setValueB(float valueB) {
        this.valueB = valueB;
    }
}
