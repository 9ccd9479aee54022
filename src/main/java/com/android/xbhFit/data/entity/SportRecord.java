/*
 * Plain bean for one workout row. Every field except the type is a string, so callers must parse
 * the numbers themselves, and an empty or badly formed value reaches them unchanged.
 */
package com.android.xbhFit.data.entity;

/**
 * A finished workout (table `SportRecord`, keyed by recordId). The figures are kept as the watch
 * gives them, as text.
 */
public class SportRecord {
    private String recordId;
    /**
     * The workout kind as a raw int code, the only numeric field in the class.
     */
    private int type;
    /**
     * Times are text in whatever format the record was filled with, so parse them before comparing
     * or ordering.
     */
    private String startTime;
    private String endTime;
    /**
     * Also text, so convert it before any arithmetic; adding two of these fields with + would join
     * the strings.
     */
    private String duration;
    private String steps;
    private String calories;
    private String distance;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
