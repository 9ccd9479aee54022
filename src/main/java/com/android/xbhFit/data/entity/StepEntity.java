/*
 * Step record over a time span: a single value plus per-time samples kept encoded in the base
 * record.
 */
package com.android.xbhFit.data.entity;

import java.util.TreeMap;

/**
 * Steps (table `step`): dict maps a time in seconds to its value.
 */
public class StepEntity extends BaseDataEntity {
    /**
     * Kept apart from the dict, and setDict leaves it alone, so callers must keep the two
     * consistent.
     */
    private int value;

    public StepEntity() {
    }

    public StepEntity(long beginTime, long endTime) {
        super(beginTime, endTime);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public TreeMap<Long, Integer> getDict() {
        return decodeDict(INT_DICT);
    }

    public void setDict(TreeMap<Long, Integer> dict) {
        encodeDict(dict);
    }
}
