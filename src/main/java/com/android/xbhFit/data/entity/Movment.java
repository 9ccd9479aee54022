/*
 * Plain bean for one hour's steps, distance and calories, written to preferences by Gson through
 * its fields rather than its accessors.
 */
package com.android.xbhFit.data.entity;

/**
 * An hour of movement as kept in the preference list (Gson); timeStamp in seconds.
 */
public class Movment {
    private int stepNum;
    private float distance;
    private int calorie;
    /**
     * This is in seconds, unlike HealthEntity's milliseconds, so multiply by 1000 before giving it
     * to Date or Calendar.
     */
    private long timeStamp;

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
