/*
 * Replaces a bar chart's data with one single-coloured set on each call; the two constructors
 * serve creation in code and from XML layouts.
 */
package com.android.xbhFit.ui.health.step.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** The bar chart of the step and weight pages: one bar per entry, in one colour. */
public class CustomBarChart extends BarChart {

    public CustomBarChart(Context context) {
        super(context);
    }

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBars(List<BarEntry> bars, int color) {
        BarDataSet set = new BarDataSet(bars, "");
        set.setColor(color);
        // setData swaps out the previous data, so each call shows only the given bars.
        setData(new BarData(set));
    }
}
