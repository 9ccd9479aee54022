/*
 * Builds a one-day temperature chart of 1440 per-minute slots from the stored temperature rows in
 * the range. It also fills the VO's max, min, integer average, last reading and highlight slot.
 * The constructor sets today's bounds. parse first copies legacy preference records into the
 * temperature table once, guarded by a stored flag, and then queries the range. The week and month
 * VOs run parse on fresh instances, one per day, and read these fields back.
 */
package com.android.xbhFit.data.vo.temperature;

import com.android.xbhFit.data.dao.TemperatureDao;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.TemperatureEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.parse.TemperatureParseImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import unnamed.CalendarUtil;

public class TemperatureDayVo extends TemperatureBaseVo {
    /**
     * The reading parse visited last, in row order and then by ascending timestamp within a row.
     * It is reset to 0 on each parse, so it stays 0 when no reading falls in range.
     */
    public float lastValue;

    public TemperatureDayVo() {
        long current = System.currentTimeMillis();
        setStartTime(CalendarUtil.getDayStart(current));
        setEndTime(CalendarUtil.getDayEnd(current));
    }

    /**
     * Runs parse only for its effect on this VO's fields; the returned slot list is discarded.
     */
    public void parserDefault() {
        getParser().parse(new ArrayList<BaseDataEntity>());
    }

    /** The temperature row a kept or synced record becomes. */
    public static TemperatureEntity toEntity(HealthEntity oldData) {
        // Stored times are in seconds, so the millisecond time is divided by 1000. The entity
        // begins and ends at that instant and holds one reading.
        long time = oldData.getTime() / 1000;
        TemperatureEntity entity = new TemperatureEntity(time, time);
        // Byte 4 is read as unsigned, so a stored byte of -26 becomes 230.
        int temperature = oldData.getData()[4] & 0xFF;
        TreeMap<Long, Integer> dict = new TreeMap<>();
        dict.put(time, temperature);
        entity.setDict(dict);
        return entity;
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    public class Parser implements IParserModify<ParseEntity> {
        private TemperatureParseImpl parser = new TemperatureParseImpl();

        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> data) {
            reset();
            lastValue = 0;

            TemperatureDao temperatureDao = HealthDatabase.getInstance().TemperatureDao();
            // The copy runs before the range query so that migrated rows are included. The flag is
            // set only after every insert, so a failure part-way leaves it false and the next
            // parse inserts all records again.
            if (!XbhPreferencesHelper.isHeartrateMoved()) {
                List<HealthEntity> oldDatas = XbhPreferencesHelper.getDataList();
                for (HealthEntity oldData : oldDatas) {
                    temperatureDao.insert(toEntity(oldData));
                }
                XbhPreferencesHelper.setHeartrateMoved(true);
            }

            long start = startTime;
            long end = endTime;

            List<TemperatureEntity> entities = temperatureDao.getRange(start, end);
            List<ParseEntity> parseEntity = new ArrayList<>();

            // one slot per minute of the day
            for (int i = 1; i <= 1440; i++) {
                parseEntity.add(new TemperatureCharData(i, 0, 0));
            }

            int sum = 0;
            int count = 0;//有几个数据 用于计算平均数
            for (int i = 0; i < entities.size(); i++) {
                TemperatureEntity entity = entities.get(i);
                long entityBeginTime = entity.getBeginTime();
                if (entityBeginTime < start || entityBeginTime >= end)
                    continue;

                TreeMap<Long, Integer> timeDict = entity.getDict();
                Set<Long> timeKeys = entity.getDict().keySet();
                for (long time : timeKeys) {
                    if (time < start || time >= end)
                        continue;
                    // Seconds since start are divided by 60. For example, a reading 125 s after
                    // start lands at index 2, the slot labelled 3, and highLightIndex becomes 3. A
                    // later reading in the same minute overwrites that slot.
                    int index = (int) (time - start) / 60;
                    TemperatureCharData parse = (TemperatureCharData) parseEntity.get(index);

                    int temperature = timeDict.get(time);
                    parse.max = temperature;
                    parse.min = temperature;
                    highLightIndex = index + 1;
                    if (temperature > max)
                        max = temperature;
                    if (temperature < min)
                        min = temperature;
                    count++;
                    sum = sum + temperature;
                    lastValue = temperature;

                }
            }

            if (count > 0) {
                // This is integer division: readings 36, 37 and 37 give 110 / 3 = 36.
                avg = sum / count;
            }
            return parseEntity;
        }
    }

}
