package com.android.xbhFit.ui.widget.rulerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.android.xbhFit.R;

/**
 * Horizontal scale ruler with one tick per unit. The value under the centre line is the minimum
 * plus the scrolled distance in ticks, rounded. Dragging reports every new value through onChange;
 * a release snaps to the nearest tick and reports onActionUp, or, after a fling, onFling once the
 * ruler stops; a drag pushed past either end reports onCanNotSlide. The range and the label divisor
 * come from the layout (attributes rulerMinValue, rulerMaxValue, rulerLabelDivisor).
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onChange(int value);

        void onFling(int value, boolean isFromUser);

        void onActionUp(int value);

        void onCanNotSlide();
    }

    protected final int minValue;
    protected final int maxValue;
    /**
     * Labels show value / labelDivisor: a weight ruler in tenths of a kilogram uses 10.
     */
    protected final int labelDivisor;
    protected final float density;
    protected final float tickSpacing;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final OverScroller scroller;
    protected final int minFlingVelocity;
    protected final int maxFlingVelocity;
    protected VelocityTracker velocityTracker;
    protected OnValueChangeListener listener;
    /**
     * Distance in px from the minimum to the point under the centre line.
     */
    protected float offset;
    protected int value;
    protected float lastX;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        minValue = typedArray.getInt(R.styleable.RulerView_rulerMinValue, 0);
        maxValue = typedArray.getInt(R.styleable.RulerView_rulerMaxValue, 100);
        labelDivisor = typedArray.getInt(R.styleable.RulerView_rulerLabelDivisor, 1);
        typedArray.recycle();
        density = getResources().getDisplayMetrics().density;
        tickSpacing = 10 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        value = minValue;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the ruler to the value, kept within the range, and reports it through onChange.
     */
    public void setCurrentPosition(int value) {
        scroller.forceFinished(true);
        this.value = Math.max(minValue, Math.min(maxValue, value));
        snap();
        if (listener != null) listener.onChange(this.value);
    }

    /**
     * Text under a long tick.
     */
    protected String formatValue(int value) {
        return String.valueOf(value / labelDivisor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(offset + lastX - event.getX());
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling((int) offset, 0, -velocity, 0, 0, maxOffset(), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    snap();
                    if (listener != null) listener.onActionUp(value);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
            if (scroller.isFinished()) {
                snap();
                if (listener != null) listener.onFling(value, true);
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private int maxOffset() {
        return Math.round((maxValue - minValue) * tickSpacing);
    }

    /**
     * Scrolls to the offset, kept on the ruler, and reports a new value.
     */
    private void moveTo(float target) {
        float kept = Math.max(0, Math.min(maxOffset(), target));
        if (kept != target && listener != null) listener.onCanNotSlide();
        offset = kept;
        int newValue = minValue + Math.round(offset / tickSpacing);
        if (newValue != value) {
            value = newValue;
            if (listener != null) listener.onChange(value);
        }
        invalidate();
    }

    private void snap() {
        offset = (value - minValue) * tickSpacing;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(64 * density), heightMeasureSpec));
    }

    /**
     * Long ticks with a label every 10 units, medium ticks every 5, short ones between, and the
     * centre line on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float height = getHeight();
        int first = Math.max(minValue, minValue + (int) ((offset - centre) / tickSpacing));
        int last = Math.min(maxValue, minValue + (int) ((offset + centre) / tickSpacing) + 1);
        paint.setColor(getResources().getColor(R.color.ruler_tick));
        paint.setStrokeWidth(density);
        for (int v = first; v <= last; v++) {
            float x = centre + (v - minValue) * tickSpacing - offset;
            float length = v % 10 == 0 ? height / 2 : v % 5 == 0 ? height / 3 : height / 5;
            canvas.drawLine(x, 0, x, length, paint);
            if (v % 10 == 0) canvas.drawText(formatValue(v), x, height - paint.descent(), paint);
        }
        paint.setColor(getResources().getColor(R.color.ruler_indicator));
        paint.setStrokeWidth(3 * density);
        canvas.drawLine(centre, 0, centre, height * 0.6f, paint);
    }
}
