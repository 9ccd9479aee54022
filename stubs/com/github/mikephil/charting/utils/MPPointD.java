// Stand-in (MPAndroidChart 3.1.0): a point in values or pixels.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x, y;

    private MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }
}
