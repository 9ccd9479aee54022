package com.android.xbhFit.ui.health.sleep.charts.day;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** The sleep parts a SleepDayChart draws. */
public interface ISleepDayDataSet extends IDataSet<SleepDayEntry> {
}
