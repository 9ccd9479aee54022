// Stand-in (MPAndroidChart 3.1.0): a data set's colours (one, or one per stacked value of a bar). The label is not
// drawn, so it is not kept; every set is on the left axis.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    private int[] mColors = {Color.rgb(140, 234, 255)};

    public BaseDataSet(String label) {
    }

    @Override
    public int getColor() {
        return mColors[0];
    }

    @Override
    public int getColor(int index) {
        return mColors[index % mColors.length];
    }

    public void setColor(int color) {
        mColors = new int[]{color};
    }

    public void setColors(int... colors) {
        mColors = colors;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }
}
