/*
 * A single list adapter for mixed health cards. The constructor registers one binder for each of
 * nine item classes: sleep, heart rate, blood oxygen, blood pressure, pressure, weight,
 * menstruation, temperature and blood sugar. Items of all these kinds can sit in one list, and
 * each item is laid out and filled by the binder registered for its class.
 */
package com.android.xbhFit.ui.health;

import com.android.xbhFit.data.entity.BloodSugarEntity;
import com.android.xbhFit.data.entity.TemperatureEntity;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenDayVo;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureDayVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateDayVo;
import com.android.xbhFit.data.vo.sleep.SleepDayVo;
import com.android.xbhFit.ui.health.binder_adapter.BloodOxygenBinder;
import com.android.xbhFit.ui.health.binder_adapter.BloodPressureBinder;
import com.android.xbhFit.ui.health.binder_adapter.BloodSugarBinder;
import com.android.xbhFit.ui.health.binder_adapter.HeartRateBinder;
import com.android.xbhFit.ui.health.binder_adapter.MenstruationBinder;
import com.android.xbhFit.ui.health.binder_adapter.PressureBinder;
import com.android.xbhFit.ui.health.binder_adapter.SleepBinder;
import com.android.xbhFit.ui.health.binder_adapter.TemperatureBinder;
import com.android.xbhFit.ui.health.binder_adapter.WeightBinder;
import com.android.xbhFit.ui.health.entity.MenstruationEntity;
import com.android.xbhFit.ui.health.entity.PressureEntity;
import com.android.xbhFit.ui.health.entity.WeightEntity;
import com.chad.library.adapter.base.BaseBinderAdapter;

public class HealthBinderAdapter extends BaseBinderAdapter {
    /**
     * 为各类健康数据项注册对应的 Binder
     */
    public HealthBinderAdapter() {
        // Binders are keyed by item class, so the objects added to the list must be these day-view
        // and entity types; each binder is a new instance owned by this adapter.
        addItemBinder(SleepDayVo.class, new SleepBinder());
        addItemBinder(HeartRateDayVo.class, new HeartRateBinder());
        addItemBinder(BloodOxygenDayVo.class, new BloodOxygenBinder());
        addItemBinder(BloodPressureDayVo.class,new BloodPressureBinder());
        // Pressure, weight and menstruation use entities from the ui.health.entity package, while
        // temperature and blood sugar use data.entity classes; both kinds can be mixed in the same
        // list.
        addItemBinder(PressureEntity.class, new PressureBinder());
        addItemBinder(WeightEntity.class, new WeightBinder());
        addItemBinder(MenstruationEntity.class,new MenstruationBinder());
        addItemBinder(TemperatureEntity.class,new TemperatureBinder());
        addItemBinder(BloodSugarEntity.class,new BloodSugarBinder());
    }
}
