/*
 * Month view of step data that reuses the day fragment's screen and overrides only what differs.
 * It supplies a StepMonthVo, builds one card with total and average steps, and reshapes the bar
 * chart for up to 31 days with the legend text hidden. Each time it resumes, it recalculates with
 * the same value that getTimeType returns.
 */
package com.android.xbhFit.ui.health.step;

import android.view.View;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.step.StepBaseVo;
import com.android.xbhFit.data.vo.step.StepMonthVo;
import com.android.xbhFit.ui.health.step.charts.CustomBarChart;
import com.android.xbhFit.ui.health.step.entity.AnalysisEntity;
import com.github.mikephil.charting.components.XAxis;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;
import unnamed.DateUtil;

public class StepMonthFragment extends StepDayFragment {

    public static StepMonthFragment newInstance() {
        return new StepMonthFragment();
    }

    @Override
    public StepBaseVo createVo() {
        return new StepMonthVo();
    }

    @Override
    public List<AnalysisEntity> getAnalysisData() {
        List<AnalysisEntity> list = new ArrayList<>();

        // Both figures come from the month value object that createVo supplies, and they share one
        // card as its first and second values.
        int totalStep = vo.getTotalStep();
        int avgStep = vo.getAvgStep();
        AnalysisEntity stepEntity = new AnalysisEntity();
        stepEntity.setFirstAnalysisValue(String.valueOf(totalStep));
        stepEntity.setFirstAnalysisUnit(getString(R.string.step));
        stepEntity.setFirstAnalysisDescribe(getString(R.string.all_step));
        stepEntity.setSecondAnalysisValue(String.valueOf(avgStep));
        stepEntity.setSecondAnalysisUnit(getString(R.string.step));
        stepEntity.setSecondAnalysisDescribe(getString(R.string.average_step));
        list.add(stepEntity);
        return list;

    }

    @Override
    public int getTimeType() {
        return 2;
    }

    @Override
    public void initChart(CustomBarChart barChart) {
        super.initChart(barChart);
        fragmentStepDataBinding.chartLegendText.setVisibility(View.GONE);

        XAxis xAxis = barChart.getXAxis();
        // Bars sit at day numbers 1 to 31, and the half-unit padding keeps the first and last bars
        // fully inside the axis.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(31 + 0.5f);
        xAxis.setAvoidFirstLastClipping(false);
        // label only day 1 and every tenth day
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounding absorbs float drift, so 9.98 becomes 10 and gets a label, while 15
                // gives an empty label; only days 1, 10, 20 and 30 show text.
                int index = Math.round(value);
                if (index == 1 || index % 10 == 0) {
                    return DateUtil.formatDay(Math.round(value));
                }
                return "";
            }
        });
        xAxis.setLabelCount(31, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        calculate(2);
    }
}
