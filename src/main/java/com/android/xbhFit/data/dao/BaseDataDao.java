/*
 * Declares the insert and read-all calls shared by the per-table data access interfaces.
 */
package com.android.xbhFit.data.dao;

import java.util.List;

public interface BaseDataDao<  DataEntity> {
    /**
     * 插入一条数据
     * @param dateEntity    数据
     */
    void insert(DataEntity dateEntity);

    List<DataEntity> getAll();

}
