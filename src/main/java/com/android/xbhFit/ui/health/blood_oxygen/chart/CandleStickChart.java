/*
 * Chart view that holds any MPAndroidChart data sets in one ChartData on shared axes. setCandles
 * wraps a candle list in a coloured set, and setSets replaces the whole data.
 */
package com.android.xbhFit.ui.health.blood_oxygen.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * The range chart of the health pages: candles from each slot's minimum to its maximum, and any
 * other data sets (a line on the temperature day page) on the same axes.
 */
public class CandleStickChart extends BarLineChartBase<ChartData<IDataSet<?>>> {

    public CandleStickChart(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one used when the view is inflated from XML.
     */
    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One candle per entry, high = maximum and low = minimum. */
    public void setCandles(List<CandleEntry> candles, int color) {
        CandleDataSet set = new CandleDataSet(candles, "");
        set.setColor(color);
        // Any data set already shown, such as a line, is replaced rather than kept.
        setSets(set);
    }

    public void setSets(IDataSet<?>... sets) {
        // Each call builds new ChartData, so a caller passes every set it wants in one call.
        setData(new ChartData<>(sets));
    }
}
