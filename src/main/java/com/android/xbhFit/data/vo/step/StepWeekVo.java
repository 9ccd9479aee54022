/*
 * Builds the week chart of seven slots, with Calendar.SUNDAY passed as the first day, each slot
 * holding one day's step, calorie and distance totals. For each slot, parse computes the day's
 * start and end from the week start and runs a StepDayVo over that range through
 * getCurentDayTotal. It then passes the array to sumTotals. StepMonthVo overrides the count, the
 * day bounds and the totals hook to reuse this loop.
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
 * @描述：步数周视图数据处理类
 */
public class StepWeekVo extends StepBaseVo {

    public StepWeekVo(){
        long now = System.currentTimeMillis();

        setStartTime(CalendarUtil.getWeekStart(now, Calendar.SUNDAY, 0)/1000);
        // Start of day offset 0 to end of day offset 6, converted from milliseconds to seconds.
        setEndTime(CalendarUtil.getWeekEnd(now, Calendar.SUNDAY, 6)/1000);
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
            StepChartData[] datas = new StepChartData[getDataAllCount(startTime)];

            // Seven slots give round(3.5) = 4 as the default highlight, which is replaced by the
            // last day with positive steps.
            highLightIndex = Math.round(datas.length / 2f);//中间点高亮显示
            for (int i = 0; i < datas.length; i++) {
                if (datas[i] == null) {
                    long s = CalendarUtil.getWeekStart(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    long e = CalendarUtil.getWeekEnd(getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    // Returns steps, calories and distance in that order; positions 0, 1 and 2 go
                    // to the matching chart fields.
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
                    if (sum > 0) {
                        highLightIndex = i + 1;
                    }
                } else
                    highLightIndex = i + 1;
            }
            sumTotals(datas);
            entries.addAll(Arrays.asList(datas));
            return entries;

        }
    }


    public int getDayOfPosition(long time) {
        return RelativeTimeUtil.getRelativeDayOfWeek(time);
    }

    public int getDataAllCount(long time) {
        // The time argument is ignored; a week always has seven slots.
        return 7;
    }

    public int[] getCurentDayTotal(long s, long e) {
        // The new StepDayVo starts on today's range, so both bounds are overwritten before
        // parsing; distance is truncated to int, so 850.6 becomes 850.
        StepDayVo vo = new StepDayVo();
        vo.setStartTime(s);
        vo.setEndTime(e);
        vo.getParser().parse(new ArrayList<BaseDataEntity>());
        return  new int[]{vo.totalStep,vo.totalKcal,(int)vo.totalDistance};
    }
}
