/*
 * Builds a one-day heart-rate chart of 1440 per-minute slots from the heart-rate table, and
 * records the day's max, min, integer mean, last reading and highlighted slot on this VO.
 * getParser returns an inner Parser. Its parse first copies readings kept in preferences into the
 * table, once, then reads the VO's range and puts each timestamped reading into its minute slot.
 * toEntity turns one kept record into a table row. The week and month views reuse this class to
 * summarize single days.
 */
package com.android.xbhFit.data.vo.heart_rate;

import com.android.xbhFit.data.dao.HeartrateDao;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.parse.HeartRateParseImpl;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import unnamed.CalendarUtil;

public class HeartRateDayVo extends HeartRateBaseVo {
    public float lastValue;
    public HeartRateDayVo() {
        long currentTime = System.currentTimeMillis();
        this.setStartTime(CalendarUtil.getDayStart(currentTime));
        this.setEndTime(CalendarUtil.getDayEnd(currentTime));
    }

    @Override
    public IParserModify getParser() {
        // Each call makes a new Parser bound to this instance, so its results land in this VO's
        // fields.
        return new HeartRateDayVo.Parser();
    }
    public void parserDefault(){
        // The day parse reads its data from the table, so an empty list is enough to fill the
        // fields with today's values.
        getParser().parse(new ArrayList<>());
    }

    /** The heart-rate row a kept or synced record becomes. */
    public static HeartrateEntity toEntity(HealthEntity one) {
        // The record time is divided by 1000, giving the same second-based keys that the parser
        // turns into minute slots.
        long startTime = one.getTime() / 1000;
        HeartrateEntity entity = new HeartrateEntity(startTime, startTime);
        // Byte 4 is read unsigned: a stored byte of -56 gives 200.
        int heartValue = one.getData()[4] & 0xFF;
        TreeMap<Long, Integer> map = new TreeMap<>();
        map.put(startTime, heartValue);
        entity.setDict(map);
        return entity;
    }
    public class Parser implements IParserModify<ParseEntity> {
        private HeartRateParseImpl parser = new HeartRateParseImpl();
        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> entityList) {
            // Clears the previous totals first, so parsing the same VO again starts from fresh
            // max, min and average values.
            HeartRateDayVo.this.reset();
            HeartRateDayVo.this.lastValue = 0;
            HealthDatabase databaseHelper = HealthDatabase.getInstance();
            HeartrateDao dao = databaseHelper.HeartrateDao();
            // The flag is set only after every insert. If an insert throws midway, the flag stays
            // unset and the next parse starts the copy again.
            if (!XbhPreferencesHelper.isHeartrateMoved()){//把之前的数据库移动过来
                List<HealthEntity> list = XbhPreferencesHelper.getDataList();
                for(HealthEntity one : list){
                    dao.insert(toEntity(one));
                }
                XbhPreferencesHelper.setHeartrateMoved(true);
            }
            long startTime = HeartRateDayVo.this.startTime;
            long endTime = HeartRateDayVo.this.endTime;
            List<HeartrateEntity> heartrateEntityList = dao.getRange(startTime, endTime);
            List<ParseEntity> datas = new ArrayList<>();
            // Slots are labelled 1 to 1440, one per minute, and stay at 0/0 when the minute has no
            // reading.
            for(int i = 1; i <= 24*60; i++){
                datas.add(new HeartRateCharData(i, 0, 0));
            }
            int sum = 0;
            int count = 0;
            for(int i = 0; i < heartrateEntityList.size(); i++){
                HeartrateEntity entity = heartrateEntityList.get(i);
                long start = entity.getBeginTime();
                // Ranges are half-open: a begin time equal to endTime belongs to the next period.
                if(start < startTime || start >= endTime) continue;
                TreeMap<Long, Integer> heartRateDict = entity.getDict();
                for(long key : heartRateDict.keySet()){//每个entity里面可能有多个不同时间值
                    if(key < startTime || key >= endTime) continue;
                    // The offset in seconds becomes a minute slot: a key 125 s after startTime
                    // goes to index 2, which is labelled 3 and becomes the highlight.
                    int index = (int) (key - startTime) / 60;
                    HeartRateCharData v = (HeartRateCharData) datas.get(index);
                    // Each minute holds a single value, so a later reading for the same minute
                    // overwrites the earlier one, while both still count toward the sum and count.
                    v.min = v.max = heartRateDict.get(key);
                    int heartRateValue = heartRateDict.get(key);
                    HeartRateDayVo.this.highLightIndex = index + 1;
                    if(heartRateValue > HeartRateDayVo.this.max) HeartRateDayVo.this.max = heartRateValue;
                    if(heartRateValue < HeartRateDayVo.this.min) HeartRateDayVo.this.min = heartRateValue;
                    sum += heartRateValue;
                    count++;
                    // Ends as the last reading visited, following the DAO's row order and then the
                    // keys in ascending order.
                    HeartRateDayVo.this.lastValue = v.max;
                }
            }
            if(count > 0){
                // Integer division drops the fraction: a sum of 215 over 3 readings gives 71. With
                // no readings, avg keeps the value reset() gave it.
                HeartRateDayVo.this.avg = sum / count;
            }
            return datas;
        }
    }
}
