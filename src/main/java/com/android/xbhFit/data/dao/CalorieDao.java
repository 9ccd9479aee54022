package com.android.xbhFit.data.dao;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.entity.CalorieEntity;

import java.util.List;

/**
 * Here the range query is an overload of getAll taking begin and last, not a method named
 * getRange.
 */
public interface CalorieDao extends BaseDataDao<CalorieEntity> {

    @Override
    void insert(CalorieEntity dateEntity);

    /**
     * 查询表中所有的数据
     * @return 数据
     */
    @Override
    List<CalorieEntity> getAll();

    /**
     * 查找范围内的数据
     * @param begin 起始时间
     * @param last 结束时间
     * @return 所有数据
     */
    List<CalorieEntity> getAll(long begin, long last);

    /**
     * 监听范围内的数据
     * @param begin 开始
     * @param last 结束
     * @return 数据
     */
    LiveData<List<CalorieEntity>> observerRange(long begin, long last);
}
