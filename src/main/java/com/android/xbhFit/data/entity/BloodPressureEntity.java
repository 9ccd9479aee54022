/*
 * Blood-pressure row whose dict stores a list of integers per time in the data blob, with an int
 * type column beside it.
 */
package com.android.xbhFit.data.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * Blood pressure (table `bloodpre`): dict maps a time in seconds to [systolic, diastolic].
 */
public class BloodPressureEntity extends BaseDataEntity {
    /**
     * Needed because list values cannot be described by INT_DICT.
     */
    private static final Type DICT = new TypeToken<TreeMap<Long, List<Integer>>>() {}.getType();

    private int type;

    public BloodPressureEntity() {
    }

    public BloodPressureEntity(long beginTime, long endTime) {
        super(beginTime, endTime);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns null when no dict has been set or read.
     */
    public TreeMap<Long, List<Integer>> getDict() {
        return decodeDict(DICT);
    }

    public void setDict(TreeMap<Long, List<Integer>> dict) {
        encodeDict(dict);
    }
}
