/*
 * Declares user-record operations: add, update, delete one or many, list all, and find one by
 * phone.
 */
package com.android.xbhFit.data.dao;

import com.android.xbhFit.data.entity.User;

import java.util.List;

public interface UserDao {

    void addUser(User user);

    void deleteUser(User user);

    List<User> getAllUsers();
    User getUserByPhone(String phone);

    void updateUserInfo(User user);

    void deleteUsers(List<User> users);

}
