/*
 * Declares operations to insert, list or find location records by uid, and delete them all.
 */
package com.android.xbhFit.data.dao;

import com.android.xbhFit.data.entity.LocationEntity;

import java.util.List;

public interface LocationDao {
    void insert(LocationEntity entity);

    List<LocationEntity> getAll(String id);

    LocationEntity findByStartTime(String uid, long startTime);

    void clean();

}
