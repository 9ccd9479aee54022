/*
 * Wraps the night's SleepDayEntry list as the ISleepDayDataSet that SleepDayChart walks when
 * drawing blocks and resolving taps.
 */
package com.android.xbhFit.ui.health.sleep.charts.day;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

/** The night's sleep parts, in time order. */
public class SleepDayDataSet extends DataSet<SleepDayEntry> implements ISleepDayDataSet {

    public SleepDayDataSet(List<SleepDayEntry> entries, String label) {
        super(entries, label);
    }
}
