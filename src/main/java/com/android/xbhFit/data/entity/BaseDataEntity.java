/*
 * Holds the fields every measurement entity stores and the Gson round trip that turns a subclass's
 * dict into the data blob and back. DAOs build rows with the no-argument constructor and the
 * setters, while callers use the time-range constructor and setDict. decodeDict must be given the
 * same Type the dict was written with.
 */
package com.android.xbhFit.data.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * The columns every measurement table shares. Times are in seconds. Each subclass's dict (its
 * samples by time) is not a column of its own: setDict stores it, as JSON, in the data blob, and
 * getDict reads it back from there, so a row loaded by a DAO gives back the dict it was saved with.
 */
public abstract class BaseDataEntity {
    /** The dict type of the one-value-per-time entities. */
    public static final Type INT_DICT = new TypeToken<TreeMap<Long, Integer>>() {}.getType();

    private byte[] data;
    private String uid;
    /**
     * In SleepDao_Impl's insert, 0 means not yet stored: the value is bound through nullif(?, 0)
     * so the database assigns an id. After a read, the field holds the row's id.
     */
    private long id;
    private int anchor;
    private long beginTime;
    private long endTime;
    private byte[] source;
    private boolean upload;

    public BaseDataEntity() {
    }

    public BaseDataEntity(long beginTime, long endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    protected void encodeDict(Object dict) {
        // Replaces the whole blob; Gson writes map keys as JSON strings, so {60: 72} becomes
        // {"60":72}.
        data = new Gson().toJson(dict).getBytes(StandardCharsets.UTF_8);
    }

    public <T> T decodeDict(Type type) {
        // Parses a fresh object on every call, so changes to a returned dict are not kept until it
        // is passed to setDict. The Type restores the key and value types lost to erasure.
        return data == null ? null : new Gson().fromJson(new String(data, StandardCharsets.UTF_8), type);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public byte[] getSource() {
        return source;
    }

    public void setSource(byte[] source) {
        this.source = source;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }
}
