// Stand-in (MPAndroidChart 3.1.0): a selected entry, named by its x and y value and its data set's index.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX, mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public boolean equalTo(Highlight h) {
        // MPAndroidChart compares stack and data index here, not y.
        return h != null && mDataSetIndex == h.mDataSetIndex && mX == h.mX && Float.compare(mY, h.mY) == 0;
    }
}
