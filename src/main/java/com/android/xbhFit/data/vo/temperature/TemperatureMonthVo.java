/*
 * Month variant of the weekly temperature chart, with one bar per calendar day; each bar is
 * computed by a separate day parse through the inherited getCurentDayTotal. The constructor and
 * parse both size the month with the overridden getDataAllCount. Bounds are kept in seconds, so
 * millisecond CalendarUtil results are divided by 1000 and stored seconds are multiplied back.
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

public class TemperatureMonthVo extends TemperatureWeekVo {
    public TemperatureMonthVo() {
        long current = System.currentTimeMillis();
        setStartTime(CalendarUtil.getMonthStart(current, Calendar.SUNDAY, 0) / 1000);
        // The end is the bound for the last day offset, which is days-in-month minus one; a 30-day
        // month uses offset 29.
        setEndTime(CalendarUtil.getMonthEnd(current, Calendar.SUNDAY, getDataAllCount(current) - 1) / 1000);
    }

    @Override
    public int getDataAllCount(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1–12 month number passed to
        // CalendarUtil.
        return CalendarUtil.getDaysInMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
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
            List<ParseEntity> all = new ArrayList<>();
            // startTime is in seconds, so it is scaled back to milliseconds to find the month's
            // length; a 29-day February gives 29 slots.
            ParseEntity[] dayData = new ParseEntity[getDataAllCount(startTime * 1000)];
            // The default highlight is the middle day: 31 days gives round(15.5) = 16. It then
            // moves to the last day that has data.
            highLightIndex = Math.round(dayData.length / 2f);
            int sum = 0;
            int count = 0;
            for (int i = 0; i < dayData.length; i++) {
                TemperatureCharData dayDatum = (TemperatureCharData) dayData[i];
                if (dayDatum == null) {
                    long dayStart =
                            CalendarUtil.getMonthStart(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;

                    long dayEnd = CalendarUtil.getMonthEnd(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    TemperatureBaseVo dayVo = getCurentDayTotal(dayStart, dayEnd);
                    dayDatum = new TemperatureCharData(i + 1, dayVo.max, dayVo.min);
                    dayData[i] = dayDatum;
                    // A day whose max is 0 counts as empty and is left out of min, avg and the
                    // highlight.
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
                // This averages the daily integer averages, not all readings: days averaging 36
                // and 37 give 73 / 2 = 36.
                avg = sum / count;
            }
            all.addAll(Arrays.asList(dayData));
            return all;
        }
    }
}
