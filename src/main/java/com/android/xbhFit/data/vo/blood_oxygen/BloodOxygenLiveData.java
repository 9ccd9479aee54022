/*
 * Holds one blood oxygen VO and rebuilds it whenever the Spoz rows for the chosen range change.
 * refresh and forceRefresh store the range and swap in a new database query. Each emission
 * rewrites the VO's range, reparses it and posts it to active observers.
 */
package com.android.xbhFit.data.vo.blood_oxygen;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.db.HealthDataDbHelper;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.SpozEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class BloodOxygenLiveData<T extends BloodOxygenBaseVo> extends LiveData<T> {

    /**
     * 用户id
     */
    private String uid;
    /***
     *  开始时间
     */
    private long startTime;
    /***
     *  结束时间
     */
    private long endTime;
    private LifecycleOwner owner;

    private LiveData<List<SpozEntity>> bloodOxygenLiveData =new MutableLiveData<>();



    /**
     * Null emissions are skipped, and the emitted rows themselves are never passed on: the VO gets
     * an empty list, and setHealthEntities then triggers its parse.
     */
    private final Observer<List<? extends BaseDataEntity>> allEntityObserver = new Observer<List<? extends BaseDataEntity>>() {
        @Override
        public void onChanged(List<? extends BaseDataEntity> healthEntities) {

            if(healthEntities==null)return;
            BloodOxygenBaseVo vo= getValue();
             vo.setStartTime(startTime);
             vo.setEndTime(endTime);
             vo.setHealthEntities(new ArrayList<BaseDataEntity>());
             // The same VO instance is posted, so observers see it changed in place; with no
             // active observers, nothing is posted.
             if(hasActiveObservers()){
                 postValue(getValue());
             }
        }
    };


    public BloodOxygenLiveData(T vo) {
        super(vo);
    }
    /***
     * 强制刷新数据
     */
    public void forceRefresh(String uid,long startTime,long endTime){
        this.uid = uid;
        this.startTime=startTime;
        this.endTime=endTime;
        loadFromData();

    }



    /***
     * 从数据库加载数据
     */
    public void loadFromData(){
        BloodOxygenBaseVo vo=getValue();
        vo.setStartTime(startTime);
        vo.setEndTime(endTime);
        // The observer is detached from the previous query before the switch, or the old range
        // would keep updating the VO; on the first call the source is the empty MutableLiveData,
        // so the removal does nothing.
        bloodOxygenLiveData.removeObserver(allEntityObserver);
        bloodOxygenLiveData = HealthDataDbHelper.getInstance().getSpozDao().observerRange(startTime,endTime);
        // observeForever ignores lifecycle, so this observer stays attached until the next
        // loadFromData removes it.
        bloodOxygenLiveData.observeForever(allEntityObserver);

    }

    @Override
    public void onActive() {

        super.onActive();
    }

    /***
     * 当刷新数据时调用
     */
    public void refresh(String uid,long startTime,long endTime){
        this.uid = uid;
        // An unchanged range returns early and keeps the current query; forceRefresh does not make
        // this check.
        if(startTime==this.startTime&&endTime ==this.endTime)return;
        this.startTime=startTime;
        this.endTime=endTime;
        loadFromData();
    }



}
