/*
 * Month view of the temperature chart. It keeps the week fragment's behavior, reports time type 2,
 * supplies a month value object and widens the x axis to one slot per day.
 */
package com.android.xbhFit.ui.health.temperature;

import com.android.xbhFit.data.vo.temperature.TemperatureBaseVo;
import com.android.xbhFit.data.vo.temperature.TemperatureMonthVo;
import com.android.xbhFit.ui.health.blood_oxygen.chart.CandleStickChart;

import unnamed.DateUtil;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.components.XAxis;

public class TemperatureMonthFragment extends TemperatureWeekFragment {
    protected String TAG = TemperatureMonthFragment.class.getSimpleName();

    public static TemperatureMonthFragment newInstance() {
        return new TemperatureMonthFragment();
    }

    @Override
    public int getTimeType() {
        return 2;
    }

    @Override
    public TemperatureBaseVo createVo() {
        return new TemperatureMonthVo();
    }

    @Override
    public void initChart(CandleStickChart chart) {
        super.initChart(chart);

        XAxis xAxis = chart.getXAxis();
        // Half-unit margins center day indices 1 to 31 in their slots; updateChartSetting later
        // trims the maximum to the actual month length.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(31.5f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only the first day and every tenth day get a label
                int valueInt = Math.round(value);
                return (valueInt == 1 || (valueInt % 10 == 0))
                        ? DateUtil.formatDay(Math.round(value)) : "";
            }
        });
        xAxis.setLabelCount(31, false);
    }

    @Override
    public void updateChartSetting(int days) {
        super.updateChartSetting(days);
        // A 30-day month gives a maximum of 30.5, which removes the empty slot for day 31.
        combinedChart.getXAxis().setAxisMaximum(days + 0.5f);
    }
}
