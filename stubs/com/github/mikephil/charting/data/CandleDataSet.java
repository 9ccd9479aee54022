// Stand-in (MPAndroidChart 3.1.0): entries drawn as candles; the range runs from the lowest low to the highest
// high. The shadow has the set's colour unless given one.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    private float mShadowWidth = 3f;
    private Integer mShadowColor;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (CandleEntry e : mValues) min = Math.min(min, e.getLow());
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (CandleEntry e : mValues) max = Math.max(max, e.getHigh());
        return max;
    }

    @Override
    public float getShadowWidth() {
        return mShadowWidth;
    }

    public void setShadowWidth(float width) {
        mShadowWidth = width;
    }

    @Override
    public int getShadowColor() {
        return mShadowColor != null ? mShadowColor : getColor();
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }
}
