/*
 * Builds month sleep bar-chart data by reusing the week logic with one bar per calendar day. The
 * month length comes from the calendar, and the default range is the current month in seconds. The
 * parser calls the inherited getCurentDayTotal once per day, so each bar holds that day's awake,
 * light and deep minutes.
 */
package com.android.xbhFit.data.vo.sleep;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.parse.SleepParseImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarUtil;

/**
 * Description:
 * 睡眠月数据 month
 */
public class SleepMonthVo extends SleepWeekVo {


    public SleepMonthVo() {
        //设置默认时间
        long timestamp = System.currentTimeMillis();
        setStartTime(CalendarUtil.getMonthStart(timestamp, Calendar.SUNDAY, 0) / 1000);
        // The last day offset is the number of days minus one, e.g. 30 for a 31-day month.
        setEndTime(CalendarUtil.getMonthEnd(timestamp, Calendar.SUNDAY, getDataAllCount(timestamp) - 1) / 1000);

    }


    @Override
    public int getDataAllCount(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH is zero-based, so one is added before asking for the day count; February
        // 2024 gives 29.
        return CalendarUtil.getDaysInMonth(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }


    /**
     * 按天统计本月的睡眠数据
     */
    public class Parser implements IParserModify<ParseEntity> {
        private SleepParseImpl sleepParse = new SleepParseImpl();

        private Parser() {}

        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> rawList) {
            List<ParseEntity> parseDatas = new ArrayList<>();
            // startTime is in seconds, so it is scaled to milliseconds to pick the month it falls
            // in.
            int length = getDataAllCount(startTime * 1000);
            ParseEntity[] datas = new ParseEntity[length];
            // The default highlight is the middle: 30 days gives 15, 31 gives round(15.5) = 16;
            // the loop moves it to one past the last day with any light or deep sleep.
            highLightIndex = Math.round(((float)length)/2);
            dayinfos = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                if (datas[i] == null) {
                    long dayStartTime = CalendarUtil.getMonthStart(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    long dayEndTime = CalendarUtil.getMonthEnd(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;

                    // Each call runs a full day parse that reads every sleep row from the
                    // database, so a month costs one full read per day.
                    SleepDayVo sleepDayVo = getCurentDayTotal(dayStartTime, dayEndTime);

                    SleepBarCharData data = new SleepBarCharData();
                    data.index = i;
                    float[] current = new float[]{
                            sleepDayVo.awakeTime,
                            sleepDayVo.lightSleepTime,
                            sleepDayVo.deepSleepTime
                    };
                    // 3种数据对应3种类型
                    data.data = current;
                    datas[i] = data;
                    if (sleepDayVo.darkSleepTime > 0) {
                        highLightIndex = i + 1;
                    }
                    if(max < sleepDayVo.deepSleepTime){
                        // max only grows here and keeps 60 minutes of headroom above the largest
                        // deep-sleep total seen; it is not reset at the start of a parse.
                        max=sleepDayVo.deepSleepTime+60;
                    }
                    dayinfos.add(current);
                }
            }

            parseDatas.addAll(Arrays.asList(datas));
            return parseDatas;
        }
    }
}
