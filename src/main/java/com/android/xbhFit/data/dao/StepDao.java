/*
 * Declares step-record access for StepDao_Impl: read all, read or observe a time-overlap range,
 * and insert one record.
 */
package com.android.xbhFit.data.dao;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.entity.StepEntity;

import java.util.List;

public interface StepDao extends BaseDataDao<StepEntity>{
@Override
List<StepEntity> getAll();

List<StepEntity> getAll(long start,long end);

LiveData<List<StepEntity>> observerRange(long start,long end);

@Override
void insert(StepEntity data);
}
