/*
 * Wraps a heart-rate VO in LiveData that is fed by a DAO query over a time range. refresh or
 * forceRefresh stores the range and calls loadFromData, which moves a permanent observer onto the
 * DAO's LiveData for that range. On each database emission the observer stamps the range onto the
 * VO, clears its entities and posts the same object again, so observers re-read it.
 */
package com.android.xbhFit.data.vo.heart_rate;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.db.HealthDataDbHelper;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.vo.BaseVo;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class HeartRateLiveData<T extends HeartRateBaseVo> extends LiveData<T> {
    private String uid;
    private LifecycleOwner owner;

    private long startTime, endTime;
    /**
     * Starts as an empty MutableLiveData, so the first removeObserver call has a source to detach
     * from.
     */
    private LiveData<List<HeartrateEntity>> heartRateLiveData = new MutableLiveData<>();

    public HeartRateLiveData(T t) {
        super(t);
    }

    private final Observer<List<? extends BaseDataEntity>> allEntityObserver = new Observer<List<? extends BaseDataEntity>>() {
        @Override
        public void onChanged(List<? extends BaseDataEntity> entities) {
            // A null emission is ignored.
            if(entities == null) return;
            T hr = getValue();
            hr.setStartTime(HeartRateLiveData.this.startTime);
            hr.setEndTime(HeartRateLiveData.this.endTime);
            // The list is emptied because the parsers read their data from the table themselves.
            hr.setHealthEntities(new ArrayList<>());
            if(hasActiveObservers()){
                // Posts the same instance, so observers are notified even though the reference is
                // unchanged. postValue also allows the call from a background thread.
                postValue(getValue());
            }
        }
    };

    public void forceRefresh(String uid, long startTime, long endTime) {
        this.uid = uid;
        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }

    public void loadFromData() {
        // Needs a non-null value, which is supplied at construction.
        T hr = getValue();
        hr.setStartTime(startTime);
        hr.setEndTime(endTime);

        // Detaching first stops the old range's source from updating this VO after the range
        // changes.
        heartRateLiveData.removeObserver(allEntityObserver);
        heartRateLiveData = HealthDataDbHelper.getInstance().getHeartrateDao().observerRange(startTime, endTime); //后台请求数据
        heartRateLiveData.observeForever(allEntityObserver);
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    public static long getEndTime(HeartRateLiveData liveData){
        return liveData.endTime;
    }
    public static long getStartTime(HeartRateLiveData liveData){
        return liveData.startTime;
    }

    /**
     * Reloads only when the time range has changed.
     */
    public void refresh(String uid, long startTime, long endTime) {
        this.uid = uid;
        // An unchanged range returns early even when uid differs; forceRefresh always reloads.
        if (startTime == this.startTime && endTime == this.endTime) {
            return;
        }
        this.startTime = startTime;
        this.endTime = endTime;
            loadFromData();
    }

}
