// Stand-in (MPAndroidChart 3.1.0): a chart with an x axis and a left and right y axis. The zoom switches are kept
// but the chart does not zoom or scroll. Without data it draws the no-data text; with data, plain shapes only: limit
// lines, bars, line points and candles (no axes, grid, labels, legend or description). drawData is the hook for a
// chart's own shapes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final RectF mContentRect = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mPinchZoomEnabled, mDoubleTapToZoomEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    /** Where a value is drawn, in pixels of this view. */
    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        prepare();
        return MPPointD.getInstance(pixelX(x), pixelY(y, getAxis(axis)));
    }

    /** Nearest in x, then in y, over all sets. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        prepare();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            YAxis axis = getAxis(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = pixelX(e.getX()), py = pixelY(e.getY(), axis);
                float dx = Math.abs(px - x), dy = Math.abs(py - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    /** Axis ranges from the data (bars and candles get half a unit each side); content area: inside the padding. */
    protected void prepare() {
        boolean hasData = mData != null && mData.getEntryCount() > 0;
        float pad = 0f;
        if (hasData) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                // Bars always get half a unit at each end here. The library's bar chart widens its
                // x range only after setFitBars(true), and then by half the bar width; its candle
                // chart adds 0.5.
                if (set instanceof IBarDataSet || set instanceof ICandleDataSet) pad = 0.5f;
            }
        }
        mXAxis.calculate(hasData ? mData.getXMin() - pad : 0f, hasData ? mData.getXMax() + pad : 0f);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            YAxis.AxisDependency side = axis.getAxisDependency();
            axis.calculate(hasData ? mData.getYMin(side) : 0f, hasData ? mData.getYMax(side) : 0f);
        }
        // The content area is only inside the padding; the library also leaves at least 15 dp,
        // plus room for axis labels and the legend.
        float left = getPaddingLeft(), top = getPaddingTop();
        mContentRect.set(left, top, Math.max(left + 1, getWidth() - getPaddingRight()),
                Math.max(top + 1, getHeight() - getPaddingBottom()));
    }

    protected float pixelX(float x) {
        return mContentRect.left + (x - mXAxis.mAxisMinimum) / mXAxis.mAxisRange * mContentRect.width();
    }

    protected float pixelY(float y, YAxis axis) {
        return mContentRect.bottom - (y - axis.mAxisMinimum) / axis.mAxisRange * mContentRect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            fill(0xFFF7BD33).setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        prepare();
        // Limit lines are drawn under the data and without labels; by default the library draws
        // them over the data, with their label text.
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) continue;
                stroke(line.getLineColor(), line.getLineWidth()).setPathEffect(line.getDashPathEffect());
                RectF r = mContentRect;
                if (axis == mXAxis) {
                    float x = pixelX(line.getLimit());
                    canvas.drawLine(x, r.top, x, r.bottom, mPaint);
                } else {
                    float y = pixelY(line.getLimit(), (YAxis) axis);
                    canvas.drawLine(r.left, y, r.right, y, mPaint);
                }
            }
        }
        drawData(canvas);
    }

    /**
     * In each set's colour: bars from zero (a stack's values one above the other, each in the set's colour of its
     * index), candles as a shadow line (3 dp) and a body, other sets as points, lines as 2.5 dp segments with 4 dp
     * circles at the points.
     */
    protected void drawData(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, unit = mContentRect.width() / mXAxis.mAxisRange;
        float barHalf = 0.85f * unit / 2; // the library's default bar width, in x units
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            int color = set.getColor();
            YAxis axis = getAxis(set.getAxisDependency());
            float zero = pixelY(Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum)), axis);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = pixelX(e.getX()), py = pixelY(e.getY(), axis);
                if (set instanceof ICandleDataSet) {
                    CandleEntry c = (CandleEntry) e;
                    stroke(color, 3f);
                    canvas.drawLine(px, pixelY(c.getHigh(), axis), px, pixelY(c.getLow(), axis), mPaint);
                    float open = pixelY(c.getOpen(), axis), close = pixelY(c.getClose(), axis);
                    float half = Math.max(0.4f * unit, d), mid = (open + close) / 2; // a flat candle stays visible
                    canvas.drawRect(px - half, Math.min(Math.min(open, close), mid - d), px + half,
                            Math.max(Math.max(open, close), mid + d), fill(color));
                } else if (set instanceof IBarDataSet) {
                    float[] stack = ((BarEntry) e).getYVals() != null ? ((BarEntry) e).getYVals() : new float[]{e.getY()};
                    float base = 0f;
                    // Stack values are summed from zero in order, so a negative one goes down from
                    // the running total: {3, -1} draws 0 to 3, then 3 to 2. The library stacks
                    // negatives down from zero, apart from the positives.
                    for (int k = 0; k < stack.length; k++) {
                        float from = k == 0 ? zero : pixelY(base, axis), to = pixelY(base += stack[k], axis);
                        canvas.drawRect(px - barHalf, Math.min(from, to), px + barHalf, Math.max(from, to), fill(set.getColor(k)));
                    }
                } else if (set instanceof ILineDataSet) {
                    if (j > 0) {
                        Entry prev = set.getEntryForIndex(j - 1);
                        stroke(color, 2.5f);
                        canvas.drawLine(pixelX(prev.getX()), pixelY(prev.getY(), axis), px, py, mPaint);
                    }
                    // A filled 4 dp circle; the library's line set defaults to an 8 dp circle with
                    // a 4 dp hole.
                    canvas.drawCircle(px, py, 4 * d, fill(color));
                } else {
                    canvas.drawCircle(px, py, 3 * d, fill(color));
                }
            }
        }
    }

    private Paint fill(int color) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(color);
        return mPaint;
    }

    private Paint stroke(int color, float widthDp) {
        fill(color).setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(widthDp * getResources().getDisplayMetrics().density);
        return mPaint;
    }
}
