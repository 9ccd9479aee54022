/*
 * One night's sleep record; its parts are kept encoded in the base record and exposed as a list of
 * SleepPart.
 */
package com.android.xbhFit.data.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A night's sleep (table `sleep`): dict is its list of parts.
 */
public class SleepEntity extends BaseDataEntity {
    /**
     * Built once: the anonymous TypeToken subclass captures the full List<SleepPart> type that
     * decoding needs, which a plain class literal would lose to erasure.
     */
    private static final Type DICT = new TypeToken<List<SleepPart>>() {}.getType();

    public SleepEntity() {
    }

    public SleepEntity(long beginTime, long endTime) {
        super(beginTime, endTime);
    }

    public List<SleepPart> getDict() {
        return decodeDict(DICT);
    }

    public void setDict(List<SleepPart> dict) {
        encodeDict(dict);
    }
}
