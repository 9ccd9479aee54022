/*
 * Draws a horizontal slider from a 0–100 progress value: a rounded track, a stretched fill bitmap
 * partly covered by a mask, and a round bitmap thumb. The constructor reads the colours and
 * decodes both bitmaps before it builds the paints. onMeasure records the size that onDraw and
 * onTouchEvent scale against. Touches turn an x position into progress and report it to the
 * listener, while setProgress changes the value from code and redraws from any thread.
 */
package com.android.xbhFit.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.xbhFit.R;

public class SlidingSeekBar extends View {
    /**
     * Set only in onMeasure; onDraw and onTouchEvent scale and divide by it, so they rely on a
     * measure pass having run.
     */
    public int viewWidth;
    public int viewHeight;

    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint thumbPaint;

    public int backgroundColor;
    public int progressColor;
    public int thumbColor;
    public float progress = 0;

    public float touchX;
    public float touchY;

    public Bitmap circleBitmap;
    public Bitmap linearBitmap;

    public RectF trackRect;
    public RectF thumbRect;
    public RectF progressRect;
    
    public ProgressListener progressListener;

    public SlidingSeekBar(Context context) {
        this(context, null);
    }

    public SlidingSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        // Must follow readAttributes, since the paints copy the colour fields; without attributes
        // those fields stay 0, a fully transparent colour.
        initPaints();
    }

    /**
     * Attribute indices 0, 1 and 2 give the background, progress and thumb colours, each falling
     * back to gray, and are read only when attrs is non-null. Both bitmaps are decoded either way, as
     * onMeasure and onDraw read them.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgress);
            backgroundColor = typedArray.getColor(R.styleable.CustomProgress_progress_background_color, getResources().getColor(R.color.gray_F2F2F2));
            progressColor = typedArray.getColor(R.styleable.CustomProgress_progress_color, getResources().getColor(R.color.gray_F2F2F2));
            thumbColor = typedArray.getColor(R.styleable.CustomProgress_progress_thumb_color, getResources().getColor(R.color.gray_F2F2F2));
            typedArray.recycle();
        }
        circleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_circle_progress);
        linearBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_linear_progress);
    }

    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setFilterBitmap(true);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // 轨道垂直居中
        canvas.translate(0, (circleBitmap.getHeight() - linearBitmap.getHeight()) / 2);
        // 背景
        if (trackRect == null) {
            // Built on the first draw from the viewWidth known then, and reused afterwards. The
            // translate above moves it down by half the bitmaps' height difference, so a 40px
            // thumb and a 10px track give 15px and centre the track on the thumb.
            trackRect = new RectF(0, 0, viewWidth, linearBitmap.getHeight());
        }
        canvas.drawRoundRect(trackRect, 40, 40, backgroundPaint);

        // 线性进度条
        if (progress > 0) {
            canvas.drawBitmap(linearBitmap, null, trackRect, thumbPaint);
        }

        // 线性进度条蒙版
        if (progress > 0) {
            // The mask starts at the thumb's centre and covers the fill to the right. With
            // viewWidth 400, progress 50 and a 40px thumb, the thumb spans 160–200 and the mask
            // runs 180–400. It is drawn with thumbPaint, so its colour is thumbColor.
            progressRect = new RectF(viewWidth * progress / 100 - circleBitmap.getWidth() / 2,
                    0, viewWidth, linearBitmap.getHeight());
        } else {
            // At zero the mask has no width and the fill bitmap was skipped above, so only the
            // background track shows.
            progressRect = new RectF(0, 0, 0, viewHeight);
        }
        // 线性进度条蒙版
        canvas.drawRoundRect(progressRect, 40, 40, thumbPaint);

        // 还原画笔位置
        canvas.translate(0, -(circleBitmap.getHeight() - linearBitmap.getHeight()) / 2);
        // 圆形进度条
        if (progress > 0) {
            // The thumb's right edge sits at the progress point, so at 100 it ends flush with the
            // right side. Its height also uses the bitmap width, which gives a square box.
            thumbRect = new RectF(viewWidth * progress / 100 - circleBitmap.getWidth(), 0,
                    viewWidth * progress / 100, circleBitmap.getWidth());
        } else {
            thumbRect = new RectF(0, 0, circleBitmap.getWidth(), circleBitmap.getWidth());
        }
        // 圆形进度条
        canvas.drawBitmap(circleBitmap, null, thumbRect, thumbPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Without an exact size the view wraps to the bitmaps: its width comes from the fill
        // bitmap and its height from the thumb that the track is centred against.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = linearBitmap.getWidth();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = circleBitmap.getHeight();
        }
        viewWidth = widthSize;
        viewHeight = heightSize;

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            // Touches at or past the right edge pin progress to 100, and those within the dp_40
            // dimension of the left edge snap to 0. Otherwise progress is linear: x 100 on a 400px
            // view gives 25.
            if (touchX >= viewWidth) {
                progress = 100;
            } else if (touchX <= getResources().getDimensionPixelSize(R.dimen.dp_40)) {
                progress = 0;
            } else {
                progress = 100 * touchX / viewWidth;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touchX = event.getX();
            touchY = event.getY();
            if (touchX >= viewWidth) {
                progress = 100;
            } else if (touchX <= getResources().getDimensionPixelSize(R.dimen.dp_40)) {
                progress = 0;
            } else {
                progress = 100 * touchX / viewWidth;
            }
        }
        // Runs for every event, including up and cancel, with no null check, so a listener must be
        // set before the view gets touches. The same value may be reported more than once.
        progressListener.onProgressChanged(progress);
        invalidate();
        return true;
    }

    /**
     * Neither clamps nor notifies progressListener. invalidate must run on the UI thread, so calls
     * from other threads go through postInvalidate.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public interface ProgressListener {
        void onProgressChanged(float newProgress);
    }
}
