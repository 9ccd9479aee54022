package com.android.xbhFit.ui.health.sleep.charts.day;

import com.github.mikephil.charting.data.ChartData;

/** The data of a SleepDayChart. */
public class SleepDayData extends ChartData<ISleepDayDataSet> {
}
