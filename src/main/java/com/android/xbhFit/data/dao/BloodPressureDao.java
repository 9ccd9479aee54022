package com.android.xbhFit.data.dao;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.entity.BloodPressureEntity;

import java.util.List;

public interface BloodPressureDao extends BaseDataDao<BloodPressureEntity> {
    @Override
    void insert(BloodPressureEntity dateEntity);

    /**
     * 查询表中所有的数据
     * @return 数据
     */
    @Override
    List<BloodPressureEntity> getAll();

    /**
     * Returns records overlapping begin..last, both ends inclusive: beginTime no later than last
     * and endTime no earlier than begin.
     */
    List<BloodPressureEntity> getRange(long begin, long last);

    /**
     * 监听范围内的数据
     * @param begin 开始
     * @param last 结束
     * @return 数据
     */
    LiveData<List<BloodPressureEntity>> observerRange(long begin, long last);

}
