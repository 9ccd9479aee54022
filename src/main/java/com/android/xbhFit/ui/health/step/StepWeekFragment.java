/*
 * Week page of the step screen: it reuses the day page's totals analysis with a StepWeekVo, time
 * type 1 and a seven-day axis.
 */
package com.android.xbhFit.ui.health.step;

import com.android.xbhFit.data.vo.step.StepBaseVo;
import com.android.xbhFit.data.vo.step.StepWeekVo;
import com.android.xbhFit.ui.health.step.charts.CustomBarChart;

/** The week's steps day by day, with the week's total steps and calories. */
public class StepWeekFragment extends StepDayFragment {

    public static StepWeekFragment newInstance() {
        return new StepWeekFragment();
    }

    @Override
    public StepBaseVo createVo() {
        return new StepWeekVo();
    }

    @Override
    public int getTimeType() {
        return 1;
    }

    @Override
    public void initChart(CustomBarChart barChart) {
        // super first sets the maximum to 24.5, so this line must follow it to leave an axis of
        // 0.5 to 7.5.
        super.initChart(barChart);
        barChart.getXAxis().setAxisMaximum(7.5f);
    }
}
