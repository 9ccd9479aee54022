/*
 * Blood-oxygen record over a time span; its samples are kept encoded in the base record and are
 * read or written as a map from time to percent.
 */
package com.android.xbhFit.data.entity;

import java.util.TreeMap;

/**
 * Blood oxygen (SpO2 %) (table `spoz`): dict maps a time in seconds to its value.
 */
public class SpozEntity extends BaseDataEntity {
    private int type;

    public SpozEntity() {
    }

    public SpozEntity(long beginTime, long endTime) {
        super(beginTime, endTime);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Uses the same INT_DICT shape as the other one-value records, so DictParseImpl can read it.
     */
    public TreeMap<Long, Integer> getDict() {
        return decodeDict(INT_DICT);
    }

    public void setDict(TreeMap<Long, Integer> dict) {
        encodeDict(dict);
    }
}
