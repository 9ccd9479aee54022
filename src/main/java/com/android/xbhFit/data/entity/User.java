package com.android.xbhFit.data.entity;

/**
 * The older user record that UserDao names, found by phone number.
 */
public class User {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
