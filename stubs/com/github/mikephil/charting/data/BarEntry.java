// Stand-in (MPAndroidChart 3.1.0): one bar, from 0 to y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
