/*
 * Abstract holder for one view's time range and its raw database entities. Storing the entities at
 * once triggers the subclass parse, which reads startTime and endTime, so the range has to be set
 * before the entities are.
 */
package com.android.xbhFit.data.vo;

import com.android.xbhFit.data.entity.BaseDataEntity;

import java.util.List;

public  abstract  class  BaseVo {
    protected long startTime;//对应的开始时间，与日历相关
    protected long endTime;//对应的结束时间 当时与计步记录相关的

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /***
     * 设置开始的时间 与日历相关
     * @param time
     */
    public void setStartTime(long time){
        this.startTime=time;
    }

    /**
     * 设置结束的时间 与计步记录相关的
     * @param time
     */
    public void setEndTime(long time){
        this.endTime=time;
    }

    private List<BaseDataEntity> healthEntities;


    public void setHealthEntities(List<BaseDataEntity> healthEntities) {
        this.healthEntities = healthEntities;
        // Parse runs synchronously on every call, even for the same list, so a caller that passes
        // an empty list still makes the subclass rebuild its results.
        parse(healthEntities);
    }

    /****
     * 将数据库的基础数据解析到当前的VO里面
     * @param motionEntities
     */
    public abstract void parse(List<BaseDataEntity> motionEntities);

    public List<BaseDataEntity> getHealthEntities() {
        return healthEntities;
    }
}
