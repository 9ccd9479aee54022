/*
 * Declares user-record operations: insert, list, update, delete one or more, and look up by id
 * singly or as a list.
 */
package com.android.xbhFit.data.dao;

import com.android.xbhFit.data.entity.NewUserInfo;

import java.util.List;

public interface NewUserInfoDao {
    void insertUser(NewUserInfo newUserInfo);

    List<NewUserInfo> getAll();

    void updateUsers(NewUserInfo newUserInfo);

    void delete(NewUserInfo... newUserInfos);

    NewUserInfo findNewUserInfoId(long id);

    List<NewUserInfo> findNewUserInfoIdList(long id);

}
