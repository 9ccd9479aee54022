/*
 * Exposes one temperature VO as LiveData and re-emits it whenever the database's observable query
 * for the current time range changes. refresh and forceRefresh store the range and call
 * loadFromData, which moves a forever-observer from the previous query to a new one. On each
 * change, the observer restamps the range on the VO, clears its health entities and posts the same
 * instance again.
 */
package com.android.xbhFit.data.vo.temperature;

import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.db.HealthDataDbHelper;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.TemperatureEntity;
import com.android.xbhFit.data.vo.BaseVo;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class TemperatureLiveData<T extends TemperatureBaseVo> extends LiveData<T> {

    private LifecycleOwner owner;

    /**
     * Starts as an empty MutableLiveData, so the first removeObserver in loadFromData has nothing
     * to detach.
     */
    private LiveData<List<TemperatureEntity>> temperatureLiveData = new MutableLiveData<>();

    private String uid;

    private long startTime;
    private long endTime;

    /**
     * 监听指定时间范围的数据变化
     **/
    private final Observer<List<? extends BaseDataEntity>> allEntityObserver =
            new Observer<List<? extends BaseDataEntity>>() {
                @Override
                public void onChanged(List<? extends BaseDataEntity> temperatureEntities) {
                    if (temperatureEntities == null) return;

                    // The VO passed to the constructor must be non-null, because both this
                    // observer and loadFromData dereference getValue().
                    BaseVo temperatureBaseVo = getValue();
                    temperatureBaseVo.setStartTime(startTime);
                    temperatureBaseVo.setEndTime(endTime);
                    temperatureBaseVo.setHealthEntities(new ArrayList<>());
                    // postValue can be called from any thread. When there are no active observers,
                    // nothing is posted for this change.
                    if (hasActiveObservers()) {
                        postValue(getValue());
                    }
                }
            };


    public TemperatureLiveData(T value) {
        super(value);
    }


    public void forceRefresh(String userId, long startTime, long endTime) {
        this.uid = userId;
        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }


    public void loadFromData() {
        BaseVo temperatureBaseVo = getValue();
        temperatureBaseVo.setStartTime(startTime);
        temperatureBaseVo.setEndTime(endTime);
        // Detaching before the swap keeps only one query feeding this object. observeForever has
        // no lifecycle, and this class removes the observer only here.
        temperatureLiveData.removeObserver(allEntityObserver);
        temperatureLiveData = HealthDataDbHelper.getInstance().getTemperatureDao().observerRange(startTime, endTime);
        temperatureLiveData.observeForever(allEntityObserver);
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    public void refresh(String userId, long startTime, long endTime) {
        this.uid = userId;
        // Unlike forceRefresh, an unchanged range returns early without re-subscribing, though the
        // user id is still stored.
        if (startTime == this.startTime && endTime == this.endTime) return;
        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }
}
