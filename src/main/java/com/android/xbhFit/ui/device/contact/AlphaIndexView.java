/*
 * Draws a vertical strip of 27 labels, "#" then A to Z, each centred in an equal slice of the
 * view's height, and reports which slice a finger is over. Every constructor calls initialize,
 * which fills the label array and the paint before any drawing. onTouchEvent maps the touch y to a
 * slice index, stores it through setCurrentIndex, and calls the listener only when the index
 * changes.
 */
package com.android.xbhFit.ui.device.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class AlphaIndexView extends View {


    public AlphaIndexView(Context context) {
        super(context);
        initialize();
    }

    public AlphaIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public AlphaIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public TextPaint textPaint;
    public IndexChangeListener listener;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int currentIndex = 0;
    // "#" 加 A-Z 共 27 个索引
    public String[] letters = new String[27];

    public final void initialize() {
        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#FF858585"));
        letters[0] = "#";
        char zimu;
        for (int i = 0; i < 26; i++) {
            // 65 is the char code of 'A', so i = 0 puts "A" at index 1 and i = 25 puts "Z" at
            // index 26.
            zimu = (char) (i + 65);;
            letters[i + 1] = zimu + "";
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division leaves spare pixels at the bottom: a 550 px view gives 550 / 27 = 20 px
        // per slice, and the last 10 px hold no label.
        int itemHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            // Sets each label's baseline so the text sits centred in its slice: slice middle plus
            // half the font height (descent - ascent), minus descent. With 20 px slices, ascent
            // -12 and descent 3, this gives i*20 + 10 + 7 - 3 = i*20 + 14.
            float positionY = i * itemHeight + (itemHeight >> 1) + ((textPaint.getFontMetricsInt().descent - textPaint.getFontMetricsInt().ascent) >> 1) + (-textPaint.getFontMetricsInt().descent);
            canvas.drawText(letters[i], width >> 1, (int) positionY, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps parent views, such as a scrolling list, from taking over the gesture while the
        // finger slides along the strip.
        getParent().requestDisallowInterceptTouchEvent(true);
        float y = event.getY();
        int height = getHeight();
        int itemHeight = height / letters.length;
        // With 20 px slices, y = 45 gives floor(2.25) = 2, the "B" label. A touch above the top
        // gives a negative index, and a touch in the spare bottom pixels gives 27; both are
        // ignored below.
        int index = (int) Math.floor(y / itemHeight);
        // 手指滑出控件范围时忽略
        if (index < 0 || index >= letters.length) {
            return true;
        }
        // The listener fires only on a change of slice. Moving within one slice sends nothing, and
        // because the index starts at 0, a first touch on "#" sends nothing either.
        if (index != currentIndex) {
            setCurrentIndex(index);
            if (listener != null) {
                listener.onIndexChanged(index, letters[index]);
            }
        }
        return true;
    }

    /**
     * Can also be called from outside to move the current index; repeating the same index skips
     * the invalidate.
     */
    public void setCurrentIndex(int currentIndex) {
        if (this.currentIndex == currentIndex) {
            return;
        }
        this.currentIndex = currentIndex;
        invalidate();
    }

    public void setListener(IndexChangeListener listener) {
        this.listener = listener;
    }

    public interface IndexChangeListener {
        void onIndexChanged(int index, String c);
    }
}
