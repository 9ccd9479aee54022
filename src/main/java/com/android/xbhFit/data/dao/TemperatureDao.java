/*
 * Declares temperature-record access for TemperatureDao_Impl: read all, read or observe records
 * overlapping a time range, and insert one.
 */
package com.android.xbhFit.data.dao;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.entity.TemperatureEntity;

import java.util.List;

public interface TemperatureDao extends BaseDataDao<TemperatureEntity>{

@Override
List<TemperatureEntity> getAll();
List<TemperatureEntity> getRange(long start,long end);

LiveData<List<TemperatureEntity>> observerRange(long start,long end);
@Override
void insert(TemperatureEntity temperature);
}
