/*
 * Storage of SpozEntity rows over BaseDataDao: insert, full read, a read of rows meeting a
 * start..end window, and observerRange over a start..end window as LiveData.
 */
package com.android.xbhFit.data.dao;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.entity.SpozEntity;

import java.util.List;

public interface SpozDao extends BaseDataDao<SpozEntity> {
    @Override
    void insert(SpozEntity data);

    @Override
    List<SpozEntity> getAll();

    /**
     * Records overlapping start..end, both ends inclusive.
     */
    List<SpozEntity> getAll(long start, long end);

    LiveData<List<SpozEntity>> observerRange(long start, long end);
}
