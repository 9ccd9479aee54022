/*
 * Sport record storage over BaseDataDao, restating insert and full read.
 */
package com.android.xbhFit.data.dao;

import com.android.xbhFit.data.entity.SportRecord;

import java.util.List;

public interface SportRecordDao extends BaseDataDao<SportRecord> {
    @Override
    void insert(SportRecord record);

    @Override
    List<SportRecord> getAll();
}
