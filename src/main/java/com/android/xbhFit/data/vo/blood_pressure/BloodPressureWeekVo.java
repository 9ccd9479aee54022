/*
 * Builds a seven-point week chart, one point per day, starting from a Sunday-based week start. For
 * each day it runs a full day view over that day's window and folds the results into week totals.
 * It extends the day view so the month view can inherit getCurentDayTotal and override only the
 * day count and the window arithmetic.
 */
package com.android.xbhFit.data.vo.blood_pressure;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.BloodPressureParseImpl;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarUtil;

public class BloodPressureWeekVo extends BloodPressureDayVo {
    public BloodPressureWeekVo() {
        long startTime = System.currentTimeMillis();
        // Sunday is the first day of the week. The bounds run from day offset 0 to 6 and are
        // converted from milliseconds to seconds.
        setStartTime(CalendarUtil.getWeekStart(startTime, Calendar.SUNDAY, 0) / 1000);
        setEndTime(CalendarUtil.getWeekEnd(startTime, Calendar.SUNDAY, 6) / 1000);
    }



    /**
     * 总数据条数
     *
     * @param selectTime :当前选择的时间
     * @return
     */
    public int getDataAllCount(long selectTime) {
        // A fixed seven days. The month view overrides this with the month's length.
        return 7;
    }

    public class Parser implements IParserModify<ParseEntity> {

        public Parser() {
            BloodPressureWeekVo.this.parser = new BloodPressureParseImpl();
        }

        //解析过了的数据
        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> bpList) {
            reset();
            List<ParseEntity> results = new ArrayList<>();
            // The argument is in seconds here, but the week count ignores it.
            int dataAllCount = getDataAllCount(startTime);
            int systolic_sum = 0, diastolic_sum = 0, count = 0;
            ParseEntity[] cacheData = new ParseEntity[dataAllCount];
            // Ends on the last day that has data, or stays on day 4 if the whole week is empty.
            highLightIndex = Math.round((float) dataAllCount / 2);  //7 -> 4, 31 -> 16
            for (int i = 0; i < dataAllCount; i++) {
                if (cacheData[i] == null) {
                    //当天开始时间
                    long currentDayStartTime = CalendarUtil.getWeekStart(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    //当天结束时间
                    long currentDayEndTime = CalendarUtil.getWeekEnd(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    //获取单日总数据
                    BloodPressureDayVo dayTempVo = getCurentDayTotal(currentDayStartTime, currentDayEndTime);
                    BloodPressureBaseVo.BloodPressureCharData dayData = new BloodPressureBaseVo.BloodPressureCharData(i + 1, dayTempVo.max, dayTempVo.min);
                    //添加到总数中
                    cacheData[i] = dayData;
                    // An empty day reports max 0 (min 220), so it adds nothing to the totals or
                    // the average count.
                    if (dayData.max > 0) {
                        if (dayTempVo.max > max) {
                            max = dayTempVo.max;
                        }
                        if (dayTempVo.min < min) {
                            min = dayTempVo.min;
                        }
                        // Each day adds its own average once, so the week averages are the mean of
                        // the daily averages. Days at 118 and 126 give 122.
                        systolic_sum += dayTempVo.getHighAvg();
                        diastolic_sum += dayTempVo.getLowAvg();
                        count++;
                        highLightIndex = i + 1;
                    }
                } else {
                    highLightIndex = i + 1;
                }
            }
            if (count > 0) {
                high_avg = systolic_sum / count;
                low_avg = diastolic_sum / count;
            }
            results.addAll(Arrays.asList(cacheData));

            return results;
        }
    }

    /**
     * 获取单天的总数据
     */
    public BloodPressureDayVo getCurentDayTotal(long startTime, long endTime) {
        BloodPressureDayVo dayTempVo = new BloodPressureDayVo();
        dayTempVo.setStartTime(startTime);
        dayTempVo.setEndTime(endTime);
        IParserModify<ParseEntity> dayParse = dayTempVo.getParser();
        dayParse.parse(new ArrayList<BaseDataEntity>());//这里解析的是最大最小值
        return dayTempVo;
    }

    /**
     * Each call returns a new Parser that writes into this object's fields.
     */
    @Override
    public IParserModify getParser() {
        return new BloodPressureWeekVo.Parser();
    }
}
