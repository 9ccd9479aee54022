/*
 * Declares distance storage: an insert and a full read overriding BaseDataDao, plus a read over a
 * time window and an observable LiveData view of that window.
 */
package com.android.xbhFit.data.dao;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.entity.DistanceEntity;

import java.util.List;

public interface DistanceDao extends BaseDataDao<DistanceEntity> {
    @Override
    void insert(DistanceEntity distanceEntity);

    List<DistanceEntity> getAll(long start, long end);

    @Override
    List<DistanceEntity> getAll();

    LiveData<List<DistanceEntity>> observerRange(long start, long end);
}
