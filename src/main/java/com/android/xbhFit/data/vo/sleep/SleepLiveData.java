/*
 * Wraps a sleep value object in LiveData for a detail page. refresh or forceRefresh sets a time
 * range and points a private observer at the sleep DAO's LiveData for that range. Each time that
 * source emits, the observer stamps the range onto the held object, clears its health entities and
 * re-posts the same object to active observers. Only one DAO source is observed at a time, since
 * the observer is detached from the old source before a new one is attached.
 */
package com.android.xbhFit.data.vo.sleep;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.db.HealthDataDbHelper;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.SleepEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/**
 * Description:
 * 睡眠详情页面数据
 */
public class SleepLiveData<T extends SleepBaseVo> extends LiveData<T> {

    private LifecycleOwner owner;

    private long startTime;
    private long endTime;

    private LiveData<List<SleepEntity>> sleepLiveData = new MutableLiveData<>();

    private String uid;

    /**
     * vo must be non-null, because loadFromData and the observer call getValue and write to it
     * directly.
     */
    public SleepLiveData(T vo) {
        super(vo);
    }

    public void forceRefresh(String uid, long startTime, long endTime) {
        this.uid = uid;
        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }

    /**
     * 时间范围变化时才重新加载数据
     */
    public void refresh(String uid, long startTime, long endTime) {
        this.uid = uid;

        // uid is updated even when the range is unchanged and nothing reloads; forceRefresh skips
        // this check.
        if (startTime == this.startTime && endTime == this.endTime) {
            return;
        }

        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }

    public void loadFromData() {
        T dayVo = getValue();
        dayVo.setStartTime(startTime);
        dayVo.setEndTime(endTime);

        sleepLiveData.removeObserver(allEntityObserver);
        this.sleepLiveData = HealthDataDbHelper.getInstance()
                .getSleepDao().observerRange(startTime, endTime);

        // observeForever ties the subscription to no lifecycle, so it lasts until the next
        // loadFromData removes it.
        sleepLiveData.observeForever(allEntityObserver);
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    private final Observer<List<? extends BaseDataEntity>> allEntityObserver
            = new Observer<List<? extends BaseDataEntity>>() {

        @Override
        public void onChanged(List<? extends BaseDataEntity> baseDataEntities) {
            if (baseDataEntities == null) {
                return;
            }

            T vo = getValue();
            vo.setStartTime(startTime);
            vo.setEndTime(endTime);

            vo.setHealthEntities(new ArrayList<>());

            // 设置后，重新发射新的数据
            if(hasActiveObservers()) {
                // The same object instance is posted, so observers cannot detect updates by a
                // change of reference; postValue delivers on the main thread.
                postValue(getValue());
            }
        }
    };

    public static long getEndTime(SleepLiveData sleepLiveData) {
        return sleepLiveData.endTime;
    }

    public static long getStartTime(SleepLiveData sleepLiveData) {
        return sleepLiveData.startTime;
    }
}
