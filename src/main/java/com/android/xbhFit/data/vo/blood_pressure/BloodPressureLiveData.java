/*
 * Wraps a blood pressure view object in LiveData and emits it again whenever the database rows for
 * its current time window change. refresh and forceRefresh store a window, and loadFromData swaps
 * the watched range query for that window. When the rows change, the observer copies the window
 * onto the view object, gives it an empty entity list and posts the same object, which notifies
 * subscribers.
 */
package com.android.xbhFit.data.vo.blood_pressure;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.db.HealthDataDbHelper;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.BloodPressureEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class BloodPressureLiveData<T extends BloodPressureBaseVo> extends LiveData<T> {
    public BloodPressureLiveData(T vo) {
        super(vo);
    }

    private long startTime = 0L, endTime = 0;
    private String uid;
    private LifecycleOwner owner;

    /**
     * Attached with observeForever, so it stays active without a lifecycle until loadFromData
     * detaches it. The rows it receives are not copied into the view object.
     */
    final private Observer<List<? extends BaseDataEntity>> allEntityObserver =
            new Observer<List<? extends BaseDataEntity>>() {
                @Override
                public void onChanged(List<? extends BaseDataEntity> entities) {
                    if (entities == null) return;

                    T vo = getValue();
                    vo.setStartTime(startTime);
                    vo.setEndTime(endTime);

                    vo.setHealthEntities(new ArrayList<BaseDataEntity>());
                    // postValue delivers on the main thread, so this callback may run on any
                    // thread.
                    if (hasActiveObservers()) {
                        postValue(getValue());
                    }
                }
            };

    /**
     * 强制刷新startTime 和 endTime 和数据
     *
     * @param uid
     * @param startTime
     * @param endTime
     */
    public void forceRefresh(String uid, long startTime, long endTime) {
        // Unlike refresh, this reloads even when the window is unchanged.
        this.uid = uid;
        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }

    public static long getEndTime(BloodPressureLiveData bloodPressureLiveData) {
        return bloodPressureLiveData.endTime;
    }

    public static long getStartTime(BloodPressureLiveData bloodPressureLiveData) {
        return bloodPressureLiveData.startTime;
    }

    /**
     * Starts as an empty MutableLiveData so the first removeObserver in loadFromData has a target.
     */
    private LiveData<List<BloodPressureEntity>> bloodPressureLiveData = new MutableLiveData<>();

    public void loadFromData() {
        // Requires the view object passed to the constructor to be non-null.
        T vo = getValue();
        vo.setStartTime(startTime);
        vo.setEndTime(endTime);
        // Detaching from the old query first stops changes in the previous window from firing
        // after the switch.
        bloodPressureLiveData.removeObserver(allEntityObserver);
        bloodPressureLiveData = HealthDataDbHelper.getInstance().getBloodPressureDao().observerRange(startTime, endTime);
        bloodPressureLiveData.observeForever(allEntityObserver);
    }

    @Override
    public void onActive() {
        super.onActive();
    }


    /**
     * 刷新数据
     *
     * @param uid
     * @param startTime
     * @param endTime
     */
    public void refresh(String uid, long startTime, long endTime) {
        this.uid = uid;
        //没有变化
        if (startTime == this.startTime && endTime == this.endTime)
            return;
        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }


}
