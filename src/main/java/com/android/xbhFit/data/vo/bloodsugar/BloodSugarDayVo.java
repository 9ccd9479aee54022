/*
 * Turns stored blood-sugar readings into one day of chart data, one slot per minute. The
 * constructor sets the range to the current day. The Parser moves any readings kept in preferences
 * into the database once, then reads the range. It writes each reading into its minute slot and
 * updates this object's max, min, avg, highLightIndex and lastValue as it goes. The week and month
 * classes reuse this class for each of their days.
 */
package com.android.xbhFit.data.vo.bloodsugar;

import com.android.xbhFit.data.dao.BloodSugarDao;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.BloodSugarEntity;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.parse.BloodSugarParseImpl;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import unnamed.CalendarUtil;

public class BloodSugarDayVo extends BloodSugarBaseVo {
    public float lastValue;

    public BloodSugarDayVo() {
        long curTimeMillis = System.currentTimeMillis();
        setStartTime(CalendarUtil.getDayStart(curTimeMillis));
        setEndTime(CalendarUtil.getDayEnd(curTimeMillis));
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    /**
     * Parser.parse ignores its list argument, so an empty list is enough to run the full database
     * read.
     */
    public void parserDefault() {
        getParser().parse(new ArrayList<>());
    }

    /** The blood sugar row a kept or synced record becomes. */
    public static BloodSugarEntity toEntity(HealthEntity healthEntity) {
        // Record time is in milliseconds; the row and its dict key are stored in seconds.
        long timeSecond=healthEntity.getTime()/1000;
        BloodSugarEntity bloodSugarEntity=new BloodSugarEntity(timeSecond,timeSecond);
        // The reading is the fifth byte, masked to 0..255 so a byte of -56 gives 200 instead of a
        // negative value.
        int bloodSugar=healthEntity.getData()[4] & 0xff;
        TreeMap<Long,Integer> dict = new TreeMap<>();
        dict.put(timeSecond,bloodSugar);
        bloodSugarEntity.setDict(dict);
        return bloodSugarEntity;
    }

    public class Parser implements IParserModify<ParseEntity> {
        private BloodSugarParseImpl parser = new BloodSugarParseImpl();
        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> list) {
            reset();
            // Cleared so a range with no readings reports 0.
            lastValue = 0;
            BloodSugarDao bloodSugarDao = HealthDatabase.getInstance().BloodSugarDao();
            // The flag is set only after every kept record is inserted, so the move repeats on
            // each parse until one pass completes.
            if (!XbhPreferencesHelper.isHeartrateMoved()){
                List<HealthEntity> healthEntities= XbhPreferencesHelper.getDataList();
                for (HealthEntity healthEntity:healthEntities) {
                    bloodSugarDao.insert(toEntity(healthEntity));
                }
                XbhPreferencesHelper.setHeartrateMoved(true);
            }
            long startTime = BloodSugarDayVo.this.startTime;
            long endTime = BloodSugarDayVo.this.endTime;
            List<BloodSugarEntity> bloodSugarEntities = bloodSugarDao.getRange(startTime, endTime);
            List<ParseEntity> parseEntities = new ArrayList<>();
            // one slot per minute of the day
            for (int i = 1; i <= 1440; i++) {
                // Values of 0 mark a minute with no reading; the x position is 1-based.
                parseEntities.add(new BloodSugarCharData(i, 0, 0));
            }
            int total = 0;
            int count = 0;
            for (int i = 0; i < bloodSugarEntities.size(); i++) {
                BloodSugarEntity bloodSugarEntity = bloodSugarEntities.get(i);
                long curTime = bloodSugarEntity.getBeginTime();
                // Both the entity time and each reading time use a half-open range, so a reading
                // exactly at endTime is left out.
                if (curTime >= startTime && curTime < endTime) {
                    TreeMap<Long, Integer> dict = bloodSugarEntity.getDict();
                    for (Long time : dict.keySet()) {
                        if (time >= startTime && time < endTime) {
                            // Seconds since range start divided by 60: a reading 3725 s after
                            // startTime lands in slot 62, whose x value is 63.
                            int index = (int) (time - startTime) / 60;
                            BloodSugarCharData charData = (BloodSugarCharData) parseEntities.get(index);
                            int value = dict.get(time);
                            // A later reading in the same minute overwrites the slot, but every
                            // reading still counts toward total and count.
                            charData.max = value;
                            charData.min = value;
                            highLightIndex = index + 1;
                            if (value > max) {
                                max = value;
                            }
                            if (value < min) {
                                min = value;
                            }
                            total+=value;
                            count++;
                            // Dict keys come in ascending order, so within one entity this keeps
                            // the latest time.
                            lastValue=value;
                        }
                    }
                }
            }
            if (count>0){
                // Integer division truncates: readings 100 and 101 give 201 / 2 = 100. With no
                // readings avg is left unchanged.
                avg=total/count;
            }
            return parseEntities;
        }
    }
}
