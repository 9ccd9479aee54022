/*
 * Publishes a blood-sugar view object that follows database changes for a time range. forceRefresh
 * and refresh store the range and call loadFromData, which sets that range on the view object and
 * moves one observer from the previous range query to a new one. Each database change then clears
 * the object's entities and reposts it while anyone is observing.
 */
package com.android.xbhFit.data.vo.bloodsugar;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.db.HealthDataDbHelper;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.BloodSugarEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class BloodSugarLiveData<T extends BloodSugarBaseVo> extends LiveData<T> {
    private String uid;
    private long startTime;
    private long endTime;
    /**
     * Starts as an empty holder so the first loadFromData has something to detach from.
     */
    private LiveData<List<BloodSugarEntity>> bloodSugarLiveData = new MutableLiveData<>();
    private LifecycleOwner owner;

    public BloodSugarLiveData(T value) {
        super(value);
    }

    public void forceRefresh(String uid, long startTime, long endTime) {
        this.uid = uid;
        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }

    public void loadFromData() {
        // Relies on the value passed to the constructor being non-null.
        T vo = getValue();
        vo.setStartTime(this.startTime);
        vo.setEndTime(this.endTime);

        // Detaching first keeps the query for the old range from triggering updates after the
        // switch.
        bloodSugarLiveData.removeObserver(allEntityObserver);
        bloodSugarLiveData = HealthDataDbHelper.getInstance().getBloodSugarDao()
                .observerRange(this.startTime, this.endTime);

        // observeForever is not tied to a lifecycle; the observer stays until the next
        // loadFromData removes it.
        bloodSugarLiveData.observeForever(allEntityObserver);

    }

    public void refresh(String uid, long startTime, long endTime) {
        this.uid = uid;
        // uid is updated even when an unchanged range makes this return early.
        if (startTime == this.startTime
                && endTime == this.endTime) return;

        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    private final Observer<List<? extends BaseDataEntity>> allEntityObserver = new Observer<List<? extends BaseDataEntity>>() {
        @Override
        public void onChanged(List<? extends BaseDataEntity> data) {
            if (data == null) return;
            BloodSugarBaseVo vo = getValue();
            vo.setStartTime(startTime);
            vo.setEndTime(endTime);
            vo.setHealthEntities(new ArrayList<>());
            // The object is changed either way, but it is only reposted while someone observes.
            if (hasActiveObservers()){
                postValue(getValue());
            }

        }
    };

}
