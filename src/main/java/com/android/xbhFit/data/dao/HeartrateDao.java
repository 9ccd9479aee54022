/*
 * Heart-rate storage over BaseDataDao: insert and full read are restated, and two methods select
 * rows meeting a begin..end window, as a list or as LiveData.
 */
package com.android.xbhFit.data.dao;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.entity.HeartrateEntity;

import java.util.List;

public interface HeartrateDao extends BaseDataDao<HeartrateEntity> {
    @Override
    void insert(HeartrateEntity entity);

    @Override
    List<HeartrateEntity> getAll();

    /**
     * Records overlapping begin..end, both ends inclusive.
     */
    List<HeartrateEntity> getRange(long begin, long end);

    LiveData<List<HeartrateEntity>> observerRange(long begin, long end);
}
