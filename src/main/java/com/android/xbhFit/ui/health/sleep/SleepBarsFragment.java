/*
 * Builds the bar chart for the week and month sleep pages and keeps the stage figures under it in
 * step with the chart. getChartsView routes taps to showDay. getChartData rebuilds the bars from
 * vo and resets the figures to the vo's highlighted day. onResume reloads the page's range.
 */
package com.android.xbhFit.ui.health.sleep;

import com.android.xbhFit.data.vo.sleep.SleepWeekVo;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The week and month pages: a bar a day of the minutes awake, in light and in deep sleep, stacked
 * in the stage colours. Below the chart, the stage times of one day: at first the vo's highlighted
 * day (the last with sleep), then the day whose bar is tapped.
 */
public abstract class SleepBarsFragment<T extends SleepWeekVo> extends SleepDataFragment<T> {

    @Override
    public Chart getChartsView() {
        BarChart barChart = new BarChart(requireContext());
        barChart.setDescription(null);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Bar x values are list indices, so truncating x gives back the tapped day's
                // index.
                showDay((int) e.getX());
            }

            @Override
            public void onNothingSelected() {
            }
        });
        return barChart;
    }

    @Override
    public ChartData getChartData() {
        List<BarEntry> bars = new ArrayList<>();
        for (int i = 0; vo.dayinfos != null && i < vo.dayinfos.size(); i++) {
            // Each float array becomes one stacked bar, with its values drawn in the order awake,
            // light, deep in the matching colours.
            bars.add(new BarEntry(i, vo.dayinfos.get(i)));
        }
        BarDataSet set = new BarDataSet(bars, "sleep");
        set.setColors(colors);
        // highLightIndex counts from 1: a value of 3 shows the third bar's figures, and 0 gives
        // index -1, which showDay turns into zeros.
        showDay(vo.highLightIndex - 1);
        return new BarData(set);
    }

    private void showDay(int index) {
        // A missing list or an out-of-range index yields three zeros, so every figure shows zero
        // instead of throwing.
        float[] day = vo.dayinfos != null && index >= 0 && index < vo.dayinfos.size() ? vo.dayinfos.get(index) : new float[3];
        // The asleep total is light plus deep, with awake left out: {30, 200, 90} shows 30, 200
        // and 90, and 290 asleep.
        calculateSleepTime((int) day[0], (int) day[1], (int) day[2], (int) (day[1] + day[2]));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current date's range each time the page resumes, not only when a date is
        // picked.
        calculate(getTimeType());
    }
}
