/*
 * Builds week sleep bar-chart data. The default range is the current Sunday-based week in seconds.
 * The parser computes one SleepDayVo per day through getCurentDayTotal and turns its awake, light
 * and deep minutes into a bar entry and a dayinfos row. It also sets the shared highLightIndex and
 * max fields for the chart, and SleepMonthVo reuses getCurentDayTotal and dayinfos with its own
 * parser and day count.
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
 * 睡眠周数据 week
 */
public class SleepWeekVo extends SleepBaseVo {


    public SleepWeekVo() {
        //设置默认时间
        long timestamp = System.currentTimeMillis();
        // Offsets 0 and 6 select the first and last day of the current week; the millisecond
        // results are divided by 1000 to store seconds.
        setStartTime(CalendarUtil.getWeekStart(timestamp, Calendar.SUNDAY, 0) / 1000);
        setEndTime(CalendarUtil.getWeekEnd(timestamp, Calendar.SUNDAY, 6) / 1000);

    }
    /**
     * One [awake, light, deep] minute array per day, in day order, rebuilt by each parse.
     */
    public List<float[]> dayinfos;
    /**
     * Returns a fresh day object whose totals are filled by its parser; the range must be in
     * seconds because the day parser compares it with stored begin times.
     */
    public SleepDayVo getCurentDayTotal(long startTime, long endTime) {
        SleepDayVo sleepDayVo = new SleepDayVo();
        sleepDayVo.setStartTime(startTime);
        sleepDayVo.setEndTime(endTime);
        sleepDayVo.getParser().parse(new ArrayList<BaseDataEntity>());

        return sleepDayVo;
    }
    /**
     * The week length is fixed, so time is ignored; the month subclass overrides this.
     */
    public int getDataAllCount(long time) {
        return 7;
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }


    /**
     * 按天统计本周的睡眠数据
     */
    public class Parser implements IParserModify<ParseEntity> {
        private SleepParseImpl sleepParse = new SleepParseImpl();

        private Parser() {}

        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> rawList) {
            List<ParseEntity> parseDatas = new ArrayList<>();
            int length = 7;
            ParseEntity[] datas = new ParseEntity[length];
            // Starts at round(3.5) = 4; if days 2 and 5 (zero-based) have sleep, it ends at 6, one
            // past the last such day.
            highLightIndex = Math.round(((float) length) / 2);
            dayinfos = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                // The array is new, so every slot is null and each day is always computed.
                if (datas[i] == null) {
                    long dayStartTime = CalendarUtil.getWeekStart(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    long dayEndTime = CalendarUtil.getWeekEnd(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;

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
                    if (max < sleepDayVo.deepSleepTime) {
                        // Example: with max 0 and deep totals 90 then 200, max becomes 150 and
                        // then 260; a later day with 100 leaves it at 260.
                        max = sleepDayVo.deepSleepTime + 60;
                    }
                    dayinfos.add(current);
                }
            }

            // Entries are returned in day order, index 0 being the first day of the week range.
            parseDatas.addAll(Arrays.asList(datas));
            return parseDatas;
        }
    }
}
