/*
 * Moves health records from the connected watch into the database or the preferences, then drops
 * each stored record from the watch's list. syncData only queues fetchAndStore with
 * SyncTaskManager, which runs it off the main thread once refreshTask is called. Each record
 * becomes a HealthEntity stamped with its own time and is routed by its type. Step records instead
 * have their counters read straight from the raw bytes.
 */
package unnamed;

import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.Movment;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenDayVo;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureDayVo;
import com.android.xbhFit.data.vo.bloodsugar.BloodSugarDayVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateDayVo;
import com.android.xbhFit.data.vo.sleep.SleepDayVo;
import com.android.xbhFit.data.vo.step.StepDayVo;
import com.android.xbhFit.data.vo.temperature.TemperatureDayVo;

import java.util.ArrayList;
import java.util.Arrays;

import watch.Watch;

/**
 * Takes the health records the connected watch holds into the stores their screens read, each at
 * the time it was measured and made into an entity as that kind's import makes it. Types 3 (heart
 * rate) and 32 (temperature) are the ones the app writes itself; the watch names the others.
 * Records of any other type stay on the watch.
 */
public final class SyncManager {
    private static final int TYPE_HEART_RATE = 3;
    private static final int TYPE_TEMPERATURE = 32;
    private static final SyncManager instance = new SyncManager();

    public static SyncManager getInstance() {
        return instance;
    }

    /**
     * Hands SyncTaskManager the task; its refreshTask() runs it.
     */
    public void syncData() {
        SyncTaskManager.getInstance().addTask(this::fetchAndStore);
    }

    private void fetchAndStore() {
        Watch watch = Watch.get();
        // Without a connection nothing is read or removed, so the records wait for a later sync.
        if (watch.getState() != Watch.STATE_CONNECTED) return;
        HealthDatabase db = HealthDatabase.getInstance();
        // Iterating over a copy lets the loop remove stored records from the watch's list without
        // disturbing the iteration.
        for (Watch.HealthRecord record : new ArrayList<>(watch.healthRecords)) {
            HealthEntity entity = HealthEntity.fromXbh(record.data, record.type);
            // setTime overrides the entity's time with the record's, so the data lands on the day
            // it was measured.
            entity.setTime(record.time);
            switch (record.type) {
                case TYPE_HEART_RATE: db.HeartrateDao().insert(HeartRateDayVo.toEntity(entity)); break;
                case TYPE_TEMPERATURE: db.TemperatureDao().insert(TemperatureDayVo.toEntity(entity)); break;
                case Watch.TYPE_SPO2: db.SpozDao().insert(BloodOxygenDayVo.toEntity(entity)); break;
                case Watch.TYPE_BLOOD_PRESSURE: db.BloodPressureDao().insert(BloodPressureDayVo.toEntity(entity)); break;
                case Watch.TYPE_BLOOD_SUGAR: db.BloodSugarDao().insert(BloodSugarDayVo.toEntity(entity)); break;
                case Watch.TYPE_SLEEP: db.SleepDao().insert(SleepDayVo.toEntity(entity)); break;
                case Watch.TYPE_WEIGHT: XbhPreferencesHelper.putHealthWeightList(entity); break;
                case Watch.TYPE_STEP:
                    Movment movment = new Movment();
                    // Integer division by 1000 drops the remainder; for example, 1700000000123
                    // becomes 1700000000.
                    movment.setTimeStamp(entity.getTime() / 1000);
                    // Steps, calories and distance are the two-byte fields at offsets 4, 6 and 8.
                    // Data shorter than 8 bytes makes copyOfRange throw, and any bytes missing up
                    // to offset 10 are read as zero.
                    movment.setStepNum(BytesUtil.toInt(Arrays.copyOfRange(record.data, 4, 6)));
                    movment.setCalorie(BytesUtil.toInt(Arrays.copyOfRange(record.data, 6, 8)));
                    movment.setDistance(BytesUtil.toInt(Arrays.copyOfRange(record.data, 8, 10)));
                    StepDayVo.insert(movment, db.StepDao(), db.CalorieDao(), db.DistanceDao());
                    break;
                // continue skips the removal below, so records of unknown types stay on the watch.
                default: continue;
            }
            watch.healthRecords.remove(record);
        }
    }
}
