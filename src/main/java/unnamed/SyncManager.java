package unnamed;

import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.entity.TemperatureEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import watch.Watch;

/**
 * Takes the health records the connected watch holds into the database. A record is the watch's
 * bytes with its value in byte 4, of type 3 (heart rate) or 32 (temperature), the types the app
 * writes itself; it is stamped with the time it is received.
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
        if (watch.getState() != Watch.STATE_CONNECTED) return;
        List<Watch.HealthRecord> records = new ArrayList<>(watch.healthRecords);
        watch.healthRecords.clear();
        HealthDatabase db = HealthDatabase.getInstance();
        for (Watch.HealthRecord record : records) {
            HealthEntity entity = HealthEntity.fromXbh(record.data, record.type);
            long time = entity.getTime() / 1000;
            TreeMap<Long, Integer> dict = new TreeMap<>();
            dict.put(time, entity.getData()[4] & 0xFF);
            if (record.type == TYPE_HEART_RATE) {
                HeartrateEntity heartrate = new HeartrateEntity(time, time);
                heartrate.setDict(dict);
                db.HeartrateDao().insert(heartrate);
            } else if (record.type == TYPE_TEMPERATURE) {
                TemperatureEntity temperature = new TemperatureEntity(time, time);
                temperature.setDict(dict);
                db.TemperatureDao().insert(temperature);
            }
        }
    }
}
