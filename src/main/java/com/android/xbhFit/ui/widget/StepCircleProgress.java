/*
 * Draws a ring with a faint full-circle background and a clockwise arc from the top covering
 * currentValue out of maxValue of a full turn. onMeasure stores the measured width as the side of
 * the drawing square. setCurrent and setCurrentEndMax redraw at once, while setTargetMaxValue only
 * stores the new maximum.
 */
package com.android.xbhFit.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.xbhFit.R;

import unnamed.Logger;

public class StepCircleProgress extends View {

    public Paint paint;
    public float strokeWidth = 20;
    
    public float viewSize;
    public Rect bounds;
    public RectF arcRect;
    
    public int currentValue = 1;
    public int maxValue = 100;

    public StepCircleProgress(Context context) {
        this(context, null);
    }

    public StepCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs);
    }

    public final void initPaint(AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        arcRect = new RectF();
        bounds = new Rect();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public int getTargetMaxValue() {
        return maxValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background circle and the arc share centre and radius (viewSize/2 minus
        // strokeWidth), so the arc lies on the ring. The sweep uses integer maths: 50 of 100 gives
        // 180 degrees and 7 of 10 gives 252. A maxValue of 0 throws, and a value above the maximum
        // sweeps 360 or more, which draws the whole ring.
        paint.setStyle(Paint.Style.STROKE);
        // 进度圆环的宽度
        paint.setStrokeWidth(strokeWidth);
        // 进度圆环背景颜色
        paint.setColor(getResources().getColor(R.color.yellow_transparent_55FF973A));
        // 画进度圆环背景
        canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2 - strokeWidth, paint);
        // 圆环样式
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 圆环的宽度
        paint.setStrokeWidth(strokeWidth);
        // 圆环的颜色
        paint.setColor(getResources().getColor(R.color.yellow_FF973A));
        // 圆环绘制区域
        arcRect.set(strokeWidth, strokeWidth, viewSize - strokeWidth, viewSize - strokeWidth);
        // 画圆环
        canvas.drawArc(arcRect, -90, currentValue * 360 / maxValue, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the width is kept, so the ring is sized by the width and drawn from the top-left
        // corner even when the view is taller.
        viewSize = getMeasuredWidth();
    }

    /**
     * 设置当前目标值
     */
    public void setCurrent(int current) {
        Logger.log("StepCircleProgress", "当前值：" + current + "，最大值：" + this.maxValue);
        this.currentValue = current;
        invalidate();
    }

    /**
     * 设置当前目标值
     *
     * @param maxValue 最大目标值
     * @param current  当前值
     */
    public void setCurrentEndMax(int maxValue, int current) {
        Logger.log("StepCircleProgress", "当前值：" + current + "，最大值：" + maxValue);
        this.currentValue = current;
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * 设置目标最大值
     */
    public void setTargetMaxValue(int maxValue) {
        // Takes effect on the next draw only, since it does not invalidate.
        this.maxValue = maxValue;
    }
}
