/*
 * Exposes a step view object as LiveData and refreshes it whenever the step, calorie or distance
 * rows for a time range change. loadFromData swaps in three DAO range queries as sources of a
 * MediatorLiveData, and each source forwards its list to allLiveData. A forever observer on
 * allLiveData then stamps the current range onto the held value and posts it to active observers.
 * refresh reloads only when the range differs, while forceRefresh always reloads.
 */
package com.android.xbhFit.data.vo.step;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.db.HealthDataDbHelper;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.CalorieEntity;
import com.android.xbhFit.data.entity.DistanceEntity;
import com.android.xbhFit.data.entity.StepEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/**
 * @描述：步数的liveData
 */
public class StepLiveData<T extends StepBaseVo> extends LiveData<T> {


    /**
     * Empty placeholders, so the first loadFromData has non-null sources to remove before the real
     * queries replace them.
     */
    private LiveData<List<StepEntity>> stepLiveData = new MutableLiveData<>();
    private LiveData<List<CalorieEntity>> calorieLiveData = new MutableLiveData<>();;
    private LiveData<List<DistanceEntity>> distanceLiveData = new MutableLiveData<>();

    private LifecycleOwner owner;
    private String uid;
    private long startTime, endTime;


    /**
     * Every load mutates the value passed here in place, so it must not be null.
     */
    public StepLiveData(T value) {
        super(value);
    }


    public MediatorLiveData<List<? extends BaseDataEntity>> allLiveData = new MediatorLiveData<>();


    private final Observer<List<? extends BaseDataEntity>> allEntityObserver = new Observer<List<? extends BaseDataEntity>>() {
        @Override
        public void onChanged(List<? extends BaseDataEntity> healthEntities) {
            if (healthEntities == null)
                return;
            // The list contents are only checked for null; the held value is updated in place and
            // posted again so that observers re-read it.
            T t = getValue();
            t.setStartTime(startTime);
            t.setEndTime(endTime);
            t.setHealthEntities(new ArrayList<>());
            // Nothing is posted while no observer is active.
            if (hasActiveObservers())
                postValue(getValue());
        }
    };

    public void refresh(String uid, long startTime, long endTime) {
        this.uid = uid;

        // uid is stored even when the range is unchanged and nothing is reloaded.
        if (startTime == this.startTime && endTime == this.endTime)
            return;
        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }


    public void forceRefresh(String uid, long startTime, long endTime) {
        this.uid = uid;
        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }

    @SuppressWarnings("unchecked")
    public void loadFromData() {
        T t = getValue();
        t.setStartTime(startTime);
        t.setEndTime(endTime);
        // Detaching the old observer and sources first stops earlier range queries from feeding
        // allLiveData and avoids registering allEntityObserver twice. It has to happen before the
        // fields are reassigned, because removeSource needs the same instances that were added.
        allLiveData.removeObserver(allEntityObserver);
        allLiveData.removeSource(stepLiveData);
        allLiveData.removeSource(calorieLiveData);
        allLiveData.removeSource(distanceLiveData);



        stepLiveData = HealthDataDbHelper.getInstance().getStepDao().observerRange(startTime, endTime);

        calorieLiveData = HealthDataDbHelper.getInstance().getCalorieDao().observerRange(startTime, endTime);

        distanceLiveData = HealthDataDbHelper.getInstance().getDistanceDao().observerRange(startTime, endTime);

        allLiveData.addSource(stepLiveData, new Observer<List<StepEntity>>() {
            @Override
            public void onChanged(List<StepEntity> stepEntities) {
                allLiveData.postValue(stepEntities);
            }
        });

        allLiveData.addSource(calorieLiveData, new Observer<List<CalorieEntity>>() {
            @Override
            public void onChanged(List<CalorieEntity> calorieEntities) {
                allLiveData.postValue(calorieEntities);
            }
        });


        allLiveData.addSource(distanceLiveData, new Observer<List<DistanceEntity>>() {
            @Override
            public void onChanged(List<DistanceEntity> distanceEntities) {
                allLiveData.postValue(distanceEntities);
            }
        });

        // observeForever is not tied to a lifecycle, so this observer stays registered until the
        // next loadFromData removes it.
        allLiveData.observeForever(allEntityObserver);
    }

    @Override
    public void onActive() {
        super.onActive();

    }
}
