/*
 * Builds a 48-point half-hour chart for one day of blood pressure readings and the day's summary
 * figures. Each parse first moves readings kept in preferences into the database, but only once.
 * It then reads the rows in the start/end window and puts each timed reading into its half-hour
 * slot. Along the way it updates max, min, the averages, the last reading and the highlighted
 * slot. The week and month views run this parser once per day.
 */
package com.android.xbhFit.data.vo.blood_pressure;

import com.android.xbhFit.data.dao.BloodPressureDao;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.BloodPressureEntity;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.parse.BloodPressureParseImpl;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import unnamed.CalendarUtil;

public class BloodPressureDayVo extends BloodPressureBaseVo {
    public BloodPressureDayVo() {
        long startTime = System.currentTimeMillis();
        setStartTime(CalendarUtil.getDayStart(startTime));
        setEndTime(CalendarUtil.getDayEnd(startTime));
    }

    public int lastSystolic;//收缩压
    public int lastDiastolic;//舒张压

    /** The blood pressure row a kept or synced record becomes. */
    public static BloodPressureEntity toEntity(HealthEntity entity) {
        // The time is converted from milliseconds to seconds. The row's begin and end are both
        // that second, and its single reading is keyed by that second too.
        long entityTime = entity.getTime() / 1000;
        BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(entityTime, entityTime);
        // Bytes 4 and 5 hold systolic and diastolic, so the data must be at least 6 bytes long.
        // The 0xFF mask reads each byte as 0–255 instead of a negative number above 127.
        int systolic = entity.getData()[4] & 0xFF, diastolic = entity.getData()[5] & 0xFF;
        TreeMap<Long, List<Integer>> map = new TreeMap<>();
        List<Integer> bloodlist = new ArrayList<>();//收缩压和舒张压
        bloodlist.add(systolic);
        bloodlist.add(diastolic);
        map.put(entityTime, bloodlist);
        bloodPressureEntity.setDict(map);
        return bloodPressureEntity;
    }

    public class Parser implements IParserModify<ParseEntity> {

        private BloodPressureParseImpl parser = new BloodPressureParseImpl();

        //解析过了的数据
        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> bpList) {
            // Clears the figures from any earlier parse before the new readings are folded in.
            reset();

            BloodPressureDao db = HealthDatabase.getInstance().BloodPressureDao();
            // One-time move from preferences into the database. The flag is set only after every
            // insert has returned, so if an insert fails, the move runs again on the next parse.
            if (!XbhPreferencesHelper.isBloodPressureMoved()) {
                List<HealthEntity> list = XbhPreferencesHelper.getBloodPresssureDataList();
                for (HealthEntity entity : list) {
                    db.insert(toEntity(entity));
                }
                XbhPreferencesHelper.setBloodPressureMoved(true);
            }
            long _startTime = startTime; //left border
            long _endTime = endTime;     //right border
            List<BloodPressureEntity> bloodPressureEntities = db.getRange(_startTime, _endTime);   //monitor data
            List<ParseEntity> listData = new ArrayList<>();
            //init 48 spot list
            for (int i = 1; i <= 48; i++) {
                listData.add(new BloodPressureBaseVo.BloodPressureCharData(i, 0, 0));
            }

            int systolic_sum = 0, diastolic_sum = 0, count = 0;
            for (int i = 0; i < bloodPressureEntities.size(); i++) {
                BloodPressureEntity bloodPressureEntity = bloodPressureEntities.get(i);
                long entityBeginTime = bloodPressureEntity.getBeginTime();
                // The window is half-open: begin must be at least startTime and strictly below
                // endTime.
                if (entityBeginTime < _startTime || entityBeginTime >= _endTime)
                    continue;  //data of the current day
                TreeMap<Long, List<Integer>> treeMap = bloodPressureEntity.getDict();   //monitor data of the current day
                for (Long timeKey : treeMap.keySet()) {
                    if (timeKey < _startTime || timeKey >= _endTime) continue;
                    // Times are in seconds, so dividing by 60 and then 30 gives the half-hour
                    // slot. For example, 9000 s after start gives 9000/60/30 = 5, the sixth slot.
                    // A window longer than 86400 s could produce an index past 47.
                    int index = (int) (timeKey - _startTime) / 60 / 30;
                    BloodPressureBaseVo.BloodPressureCharData data =
                            (BloodPressureBaseVo.BloodPressureCharData) listData.get(index);
                    List<Integer> pair = treeMap.get(timeKey);
                    // A later reading in the same slot overwrites an earlier one. The TreeMap
                    // yields keys in ascending order, so within a row the latest reading wins.
                    data.max = pair.get(0);
                    data.min = pair.get(1);
                    // Ends as the 1-based slot of the last reading processed, which is 6 in the
                    // example above.
                    highLightIndex = index + 1;
                    //最大最小
                    if (pair.get(0) > max)
                        max = pair.get(0);

                    if (pair.get(1) < min)
                        min = pair.get(1);
                    systolic_sum += pair.get(0);
                    diastolic_sum += pair.get(1);
                    count++;
                    lastSystolic = pair.get(0);
                    lastDiastolic = pair.get(1);
                }
            }

            if (count > 0) {
                // Integer division truncates: readings of 121 and 124 average to 122. The count
                // guard keeps an empty day at 0 and avoids dividing by zero.
                high_avg = systolic_sum / count;
                low_avg = diastolic_sum / count;
            }

            return listData;
        }

    }

    /**
     * 解析数据
     */
    public void parserDefault() {
        // Runs the parser for the current bounds so the max, min, average and last-reading fields
        // are filled from the database.
        List<BaseDataEntity> dataEntities = new ArrayList<>();
        IParserModify<ParseEntity> modify = getParser();
        //default data
        modify.parse(dataEntities);
    }

    /**
     * Each call returns a new Parser bound to this instance, which writes its results into this
     * object's fields.
     */
    @Override
    public IParserModify getParser() {
        return new Parser();
    }

}
