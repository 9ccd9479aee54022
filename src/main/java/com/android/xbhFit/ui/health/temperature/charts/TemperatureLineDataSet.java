/*
 * Line chart data set that adds two plain settings to LineDataSet: a flag for drawing a circle at
 * the selected point, true by default, and an integer resting rate, 0 by default; neither is read
 * in this class.
 */
package com.android.xbhFit.ui.health.temperature.charts;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class TemperatureLineDataSet extends LineDataSet {
    private boolean isDrawSelectedCircleEnable = true;
    private int restingRate = 0;

    public TemperatureLineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public int getRestingRate() {
        return restingRate;
    }

    public boolean isDrawSelectedCircleEnable() {
        return isDrawSelectedCircleEnable;
    }

    public void setDrawSelectedCircleEnable(boolean drawSelectedCircleEnable) {
        isDrawSelectedCircleEnable = drawSelectedCircleEnable;
    }

    public void setRestingRate(int restingRate) {
        this.restingRate = restingRate;
    }
}
