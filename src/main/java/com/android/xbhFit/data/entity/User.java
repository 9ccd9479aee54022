package com.android.xbhFit.data.entity;

/**
 * The older user record that UserDao names; nothing stores it.
 */
public class User {
}
