/*
 * Builds the month chart, with one slot per calendar day, each filled with that day's step,
 * calorie and distance totals as computed by a StepDayVo. It reuses the week loop from StepWeekVo
 * and changes only the slot count, the day bounds (getMonthStart and getMonthEnd by day offset)
 * and the relative-day mapping. Range fields hold seconds.
 */
package com.android.xbhFit.data.vo.step;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.parse.StepParserImpl;
import com.android.xbhFit.ui.health.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarUtil;

/**
 * @描述：步数月视图数据处理类
 */
public class StepMonthVo extends StepWeekVo {



    public StepMonthVo() {
        long now = System.currentTimeMillis();

        // The range runs from the start of day offset 0 to the end of the last day offset, divided
        // by 1000 to get seconds; a 30-day month uses offsets 0 and 29.
        setStartTime(CalendarUtil.getMonthStart(now, Calendar.SUNDAY, 0) / 1000);
        setEndTime(CalendarUtil.getMonthEnd(now, Calendar.SUNDAY, getDataAllCount(now) - 1) / 1000);
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    public class Parser implements IParserModify<ParseEntity> {

        private StepParserImpl parser = new StepParserImpl();

        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> list) {
            List<ParseEntity> entries = new ArrayList<>();
            // startTime is in seconds, getDataAllCount expects milliseconds
            StepChartData[] datas = new StepChartData[getDataAllCount(startTime * 1000)];

            // A 30-day month starts with slot 15 highlighted; the highlight then moves to the last
            // day with positive steps.
            highLightIndex = Math.round(datas.length / 2f);//中间点高亮显示

            for (int i = 0; i < datas.length; i++) {
                if (datas[i] == null) {
                    // Day i's bounds are computed from the month start in milliseconds and kept in
                    // seconds, the unit the StepDayVo ranges use here.
                    long s = CalendarUtil.getMonthStart(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    long e = CalendarUtil.getMonthEnd(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    int[] curentDayTotal = getCurentDayTotal(s, e);
                    StepChartData stepChartData = new StepChartData();
                    stepChartData.index = i + 1;
                    stepChartData.value = curentDayTotal[0];
                    stepChartData.indexKcal = i + 1;
                    stepChartData.valueKcal = curentDayTotal[1];
                    stepChartData.indexDistance = i + 1;
                    stepChartData.valueDistance = curentDayTotal[2];
                    datas[i] = stepChartData;

                    float sum  = stepChartData.value;
                    if (sum > 0)
                        highLightIndex = i + 1;
                }

            }
            // sumTotals receives the filled array to set the month totals.
            sumTotals(datas);
            entries.addAll(Arrays.asList(datas));
            return entries;
        }
    }

    @Override
    public int getDayOfPosition(long time) {
        return RelativeTimeUtil.getRelativeDayOfMonth(time);
    }


    @Override
    public int getDataAllCount(long time) {

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);

        // Calendar.MONTH is zero-based, so one is added before asking for the number of days in
        // the month.
        return CalendarUtil.getDaysInMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    @Override
    public int[] getCurentDayTotal(long s, long e) {
        // Each call runs three range queries, so one month costs up to 93 queries.
        StepDayVo vo = new StepDayVo();
        vo.setStartTime(s);
        vo.setEndTime(e);
        vo.getParser().parse(new ArrayList<BaseDataEntity>());
        return  new int[]{vo.totalStep,vo.totalKcal,(int)vo.totalDistance};
    }
}
