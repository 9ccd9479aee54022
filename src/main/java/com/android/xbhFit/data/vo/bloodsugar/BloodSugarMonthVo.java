/*
 * Builds a month of blood-sugar chart data with one point per calendar day, reusing the week
 * class's per-day totals. The day count comes from the month's length. The parser asks
 * getCurentDayTotal for each day and keeps only days with readings in max, min and avg.
 */
package com.android.xbhFit.data.vo.bloodsugar;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.BloodSugarParseImpl;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarUtil;

public class BloodSugarMonthVo extends BloodSugarWeekVo {
    public BloodSugarMonthVo() {
        long curTimeMillis = System.currentTimeMillis();
        // Times are kept in seconds here, so the milliseconds from CalendarUtil are divided by
        // 1000 and multiplied back when passed in again.
        setStartTime(CalendarUtil.getMonthStart(curTimeMillis, Calendar.SUNDAY, 0) / 1000);
        setEndTime(CalendarUtil.getMonthEnd(curTimeMillis, Calendar.SUNDAY, getDataAllCount(curTimeMillis) - 1) / 1000);
    }
    /**
     * 计算当前日期所在月份的天数
     */
    @Override
    public int getDataAllCount(long timeMillis){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Calendar.MONTH is 0-based, hence the +1: February gives MONTH 1, so getDaysInMonth is
        // called with 2.
        return CalendarUtil.getDaysInMonth(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1);
    }
    @Override
    public IParserModify getParser() {
        return new Parser();
    }


    public class Parser implements IParserModify<ParseEntity>{
        private BloodSugarParseImpl parser = new BloodSugarParseImpl();
        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> list) {
            reset();
            List<ParseEntity> entries = new ArrayList<>();
            int dataAllCount=getDataAllCount(startTime * 1000);
            ParseEntity[] src = new ParseEntity[dataAllCount];
            /**
             *计算当前月的平均Y轴要选中的点 就是中间点
             */
            highLightIndex = Math.round(src.length / 2f);
            int avgSum = 0, avgNum = 0;
            for (int i = 0; i < src.length; i++) {
                ParseEntity parseEntity = src[i];
                if (parseEntity == null) {
                    // i is the day offset from the month start; these locals shadow the object's
                    // startTime and endTime.
                    long startTime = CalendarUtil.getMonthStart(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    long endTime = CalendarUtil.getMonthEnd(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    // Each day runs its own day parse and database range read, so a month costs
                    // one query per day.
                    BloodSugarBaseVo dayVo = getCurentDayTotal(startTime, endTime);
                    BloodSugarCharData charData = new BloodSugarCharData(i + 1, dayVo.max, dayVo.min);
                    src[i] = charData;
                    // A day whose max is 0 counts as having no readings and stays out of max, min
                    // and avg.
                    if (charData.max > 0) {
                        if (dayVo.max > max) {
                            max = dayVo.max;
                        }
                        if (dayVo.min < min) {
                            min = dayVo.min;
                        }
                        // Daily averages are averaged unweighted: 100 from ten readings and 120
                        // from one give (100 + 120) / 2 = 110.
                        avgSum += dayVo.avg;
                        avgNum++;
                        highLightIndex = i + 1;
                    }
                } else {
                    highLightIndex = i + 1;
                }
            }
            if (avgNum > 0) {
                avg = avgSum / avgNum;
            }
            entries.addAll(Arrays.asList(src));
            return entries;
        }
    }
}
