/*
 * Sleep storage over BaseDataDao: insert and full read, plus observerRange, which delivers as
 * LiveData the rows whose span meets a begin..end window.
 */
package com.android.xbhFit.data.dao;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.entity.SleepEntity;

import java.util.List;

public interface SleepDao extends BaseDataDao<SleepEntity> {
    @Override
    void insert(SleepEntity entity);

    @Override
    List<SleepEntity> getAll();

    /**
     * Records overlapping begin..end, both ends inclusive.
     */
    LiveData<List<SleepEntity>> observerRange(long begin, long end);
}
