/*
 * Plain bean for the user's profile row, read and written field by field. The birth date is held
 * as three separate ints rather than one date value, and height, weight and the three daily goals
 * are all whole numbers, so no field carries a fraction.
 */
package com.android.xbhFit.data.entity;

/**
 * The user's profile (table `NewUserInfo`), keyed by the user id. gender 1 is female; height in cm,
 * weight in kg; the targets are the daily step, kcal and distance goals.
 */
public class NewUserInfo {
    /**
     * The user id that keys the row; a new instance holds 0 until setId is called.
     */
    private long id;
    private String nickname;
    /**
     * Only 1 is given a meaning here, and the setter accepts any int.
     */
    private int gender;
    /**
     * The three birth fields are independent ints, and no setter checks that together they form a
     * real date.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;
    /**
     * Whole centimetres, so any fraction is lost.
     */
    private int height;
    /**
     * Whole kilograms, so any fraction is lost.
     */
    private int weight;
    /**
     * Kept as plain text; the bean neither checks nor loads it.
     */
    private String avatarUrl;
    /**
     * Like every int here, this is 0 until set, so a fresh profile starts with no goals.
     */
    private int stepTarget;
    private int calorieTarget;
    private int distanceTarget;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public int getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getStepTarget() {
        return stepTarget;
    }

    public void setStepTarget(int stepTarget) {
        this.stepTarget = stepTarget;
    }

    public int getCalorieTarget() {
        return calorieTarget;
    }

    public void setCalorieTarget(int calorieTarget) {
        this.calorieTarget = calorieTarget;
    }

    public int getDistanceTarget() {
        return distanceTarget;
    }

    public void setDistanceTarget(int distanceTarget) {
        this.distanceTarget = distanceTarget;
    }
}
