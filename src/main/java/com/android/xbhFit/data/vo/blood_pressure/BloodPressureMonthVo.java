/*
 * Extends the week view to a calendar month, with one chart point per day and the number of points
 * set by the month's length. The parser builds each day's window from the month start and runs a
 * fresh day view for it through getCurentDayTotal. Days that have readings are folded into the
 * month's max, min, averages and highlighted point.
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

public class BloodPressureMonthVo extends BloodPressureWeekVo {
    public BloodPressureMonthVo() {
        long startTime = System.currentTimeMillis();
        // Bounds run from day offset 0 to the last day offset, and are converted from milliseconds
        // to seconds.
        setStartTime(CalendarUtil.getMonthStart(startTime, Calendar.SUNDAY, 0) / 1000);
        setEndTime(CalendarUtil.getMonthEnd(startTime, Calendar.SUNDAY, getDataAllCount(startTime) - 1) / 1000);
    }

    @Override
    public int getDataAllCount(long startTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // The +1 turns Calendar's zero-based month into 1–12 for getDaysInMonth. The argument is
        // in milliseconds.
        return CalendarUtil.getDaysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    public class Parser implements IParserModify<ParseEntity> {

        public Parser() {
            BloodPressureMonthVo.this.parser = new BloodPressureParseImpl();
        }

        //解析过了的数据
        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> bpList) {
            reset();
            List<ParseEntity> results = new ArrayList<>();
            //总分总数 (startTime 为秒，这里需要毫秒)
            int dataAllCount = getDataAllCount(startTime * 1000);
            int systolic_sum = 0, diastolic_sum = 0, count = 0;
            ParseEntity[] cacheData = new ParseEntity[dataAllCount];
            // Ends on the last day that has data, or stays at the middle day if no day has any.
            highLightIndex = Math.round((float) dataAllCount / 2);  //7 -> 4, 31 -> 16
            for (int i = 0; i < dataAllCount; i++) {
                if (cacheData[i] == null) {
                    //当天开始时间
                    long currentDayStartTime = CalendarUtil.getMonthStart(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    //当天结束时间
                    long currentDayEndTime = CalendarUtil.getMonthEnd(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    //获取单日总数据
                    BloodPressureBaseVo dayTempVo = BloodPressureMonthVo.this.getCurentDayTotal(currentDayStartTime, currentDayEndTime);
                    // A day with no reading yields max 0 and min 220, so the max > 0 check keeps
                    // it out of the totals.
                    BloodPressureBaseVo.BloodPressureCharData dayData = new BloodPressureBaseVo.BloodPressureCharData(i + 1, dayTempVo.max, dayTempVo.min);
                    //添加到总数中
                    cacheData[i] = dayData;
                    if (dayData.max > 0) {
                        if (dayTempVo.max > max) {
                            max = dayTempVo.max;
                        }
                        if (dayTempVo.min < min) {
                            min = dayTempVo.min;
                        }

                        // The month averages are the mean of the daily averages, not of every
                        // reading. A day at 120 from one reading and a day at 130 from three
                        // readings give 125.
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
            //添加到总结果中
            results.addAll(Arrays.asList(cacheData));

            return results;
        }
    }

    @Override
    public IParserModify getParser() {
        return new BloodPressureMonthVo.Parser();
    }
}
