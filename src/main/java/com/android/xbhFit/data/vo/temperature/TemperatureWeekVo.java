/*
 * Builds a seven-bar weekly temperature chart, starting on Sunday, by running a full day parse for
 * each day. Each day's max, min and average are folded into this VO's fields. Bounds are in
 * seconds. The month VO subclasses this and overrides getDataAllCount, which changes both the day
 * array size and its bounds.
 */
package com.android.xbhFit.data.vo.temperature;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.parse.TemperatureParseImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarUtil;

public class TemperatureWeekVo extends TemperatureBaseVo {
    public TemperatureWeekVo() {
        long current = System.currentTimeMillis();
        setStartTime(CalendarUtil.getWeekStart(current, Calendar.SUNDAY, 0) / 1000);
        setEndTime(CalendarUtil.getWeekEnd(current, Calendar.SUNDAY, 6) / 1000);
    }

    /**
     * The new day VO's constructor sets today's bounds, and they are replaced here before parsing.
     * Each parse queries the database, so a week parse makes seven queries and a month parse makes
     * one per day.
     */
    public TemperatureDayVo getCurentDayTotal(long start, long end) {
        TemperatureDayVo temperatureDayVo = new TemperatureDayVo();
        temperatureDayVo.setStartTime(start);
        temperatureDayVo.setEndTime(end);

        temperatureDayVo.getParser().parse(new ArrayList<BaseDataEntity>());
        return temperatureDayVo;
    }

    /**
     * The time argument is ignored here; the month subclass returns that month's day count
     * instead.
     */
    public int getDataAllCount(long time) {
        return 7;
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    public class Parser implements IParserModify<ParseEntity> {
        public Parser() {
            // Assigns the enclosing VO's parser field, so each getParser call replaces it.
            TemperatureWeekVo.this.parser = new TemperatureParseImpl();
        }

        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> data) {
            reset();
            List<ParseEntity> all = new ArrayList<>();
            ParseEntity[] dayData = new ParseEntity[getDataAllCount(startTime)];
            // Starts at the middle: round(3.5) = 4 for seven days.
            highLightIndex = Math.round(dayData.length / 2f);
            int sum = 0;
            int count = 0;

            for (int i = 0; i < dayData.length; i++) {
                TemperatureCharData dayDatum = (TemperatureCharData) dayData[i];
                if (dayDatum == null) {
                    long dayStart = CalendarUtil.getWeekStart(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    long dayEnd = CalendarUtil.getWeekEnd(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    TemperatureBaseVo dayVo = getCurentDayTotal(dayStart, dayEnd);
                    dayDatum = new TemperatureCharData(i + 1, dayVo.max, dayVo.min);
                    dayData[i] = dayDatum;
                    // A day with max 0 counts as empty. With data only on Monday and Thursday (i =
                    // 1 and 4), highLightIndex ends at 5 and avg is the integer mean of those two
                    // daily averages.
                    if (dayDatum.max > 0) {

                        if (dayVo.max > max) {
                            max = dayVo.max;
                        }
                        if (dayVo.min < min)
                            min = dayVo.min;
                        count += 1;
                        sum = (sum + dayVo.avg);
                        highLightIndex = i + 1;
                    }
                } else {
                    highLightIndex = i + 1;
                }
            }
            if (count > 0) {
                avg = sum / count;
            }
            all.addAll(Arrays.asList(dayData));
            return all;
        }
    }
}
