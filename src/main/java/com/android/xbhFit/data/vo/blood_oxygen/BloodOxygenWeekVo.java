/*
 * Builds the week view of blood oxygen from seven separately parsed day objects, one for each day
 * starting on the week's Sunday. The constructor fills the range from the current time, and
 * Parser.parse then walks the days and folds those that have readings into the weekly max, min and
 * mean.
 */
package com.android.xbhFit.data.vo.blood_oxygen;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.ui.health.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarUtil;

/**
 * Blood oxygen of a week: one bar (highest, lowest) per day, each from a day parse; avg is the
 * mean of the daily averages. Times are seconds.
 */
public class BloodOxygenWeekVo extends BloodOxygenBaseVo {

    public BloodOxygenWeekVo() {
        long now = System.currentTimeMillis();
        // CalendarUtil works in milliseconds while the value objects keep seconds, hence the
        // division by 1000.
        setStartTime(CalendarUtil.getWeekStart(now, Calendar.SUNDAY, 0) / 1000);
        setEndTime(CalendarUtil.getWeekEnd(now, Calendar.SUNDAY, 6) / 1000);
    }

    public int getDataAllCount(long time) {
        return 7;
    }

    public int getDayOfPosition(long time) {
        return RelativeTimeUtil.getRelativeDayOfWeek(time);
    }

    /**
     * Builds and parses a separate day object for the given range in seconds; the week parser then
     * reads that object's max, min and avg.
     */
    public BloodOxygenDayVo getCurentDayTotal(long startTime, long endTime) {
        BloodOxygenDayVo vo = new BloodOxygenDayVo();
        vo.setStartTime(startTime);
        vo.setEndTime(endTime);
        vo.parserDefault();
        return vo;
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    public class Parser implements IParserModify<ParseEntity> {
        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> list) {
            // Without this reset, a repeated parse would keep the previous run's max and min.
            reset();
            List<ParseEntity> bars = new ArrayList<>();
            int days = getDataAllCount(startTime * 1000);
            // The default highlight is the middle bar, round(7 / 2f) = round(3.5) = 4; it later
            // moves to the last day that has readings.
            highLightIndex = Math.round(days / 2f);
            int sum = 0, count = 0;
            for (int i = 0; i < days; i++) {
                // startTime is in seconds and CalendarUtil takes milliseconds, hence the * 1000
                // going in and the / 1000 coming out.
                long s = CalendarUtil.getWeekStart(startTime * 1000, Calendar.SUNDAY, i) / 1000;
                long e = CalendarUtil.getWeekEnd(startTime * 1000, Calendar.SUNDAY, i) / 1000;
                BloodOxygenBaseVo day = getCurentDayTotal(s, e);
                bars.add(new BloodOxygenBarCharData(i + 1, day.max, day.min));
                // A day whose max is 0 counts as having no readings: it still gets a bar but is
                // left out of the week figures.
                if (day.max > 0) {
                    max = Math.max(max, day.max);
                    min = Math.min(min, day.min);
                    sum += day.avg;
                    count++;
                    highLightIndex = i + 1;
                }
            }
            // Integer mean of the daily averages; for example 97, 98 and 96 give 291 / 3 = 97, and
            // with no data avg stays 0.
            if (count > 0) avg = sum / count;
            return bars;
        }
    }
}
