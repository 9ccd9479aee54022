/*
 * Draws sleep parts as coloured blocks and resolves taps to the part under them, in both cases by
 * walking every entry of every data set in order.
 */
package com.android.xbhFit.ui.health.sleep.charts.day;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The night's sleep stages: each part is a block from its start to its end in its stage's colour,
 * awake on top (y 4 to 6 of the left axis), light in the middle, deep at the bottom. A tap selects
 * the part under it.
 */
public class SleepDayChart extends BarLineChartBase<SleepDayData> {

    public SleepDayChart(Context context) {
        super(context);
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        for (ISleepDayDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                SleepDayEntry e = set.getEntryForIndex(i);
                // Stage y maps to a band two units tall: awake (0) spans 6 down to 4, light (1)
                // spans 4 to 2, and deep (2) spans 2 to 0.
                float top = 6 - 2 * e.getY();
                mPaint.setColor(e.getColor());
                // The left edge is at the part's start x; the right edge is its end time converted
                // with the same toX.
                canvas.drawRect(pixelX(e.getX()), pixelY(top, mAxisLeft),
                        pixelX(SleepDayEntry.toX(e.getEndTime())), pixelY(top - 2, mAxisLeft), mPaint);
            }
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // No data yet means no highlight.
        if (mData == null) return null;
        prepare();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ISleepDayDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                SleepDayEntry e = set.getEntryForIndex(j);
                // Only the horizontal position is tested, so a tap at any height within a part's
                // time span selects it. Where spans touch, the first matching part wins, and a tap
                // between parts returns null.
                if (x >= pixelX(e.getX()) && x <= pixelX(SleepDayEntry.toX(e.getEndTime()))) {
                    return new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return null;
    }
}
