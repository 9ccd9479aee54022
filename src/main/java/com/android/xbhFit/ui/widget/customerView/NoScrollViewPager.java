/*
 * A ViewPager whose paging can be switched off, or whose rightward drags can be blocked on page
 * index 1. onInterceptTouchEvent lets children keep touches while scrolling is disabled.
 * onTouchEvent classifies each move by its x offset from the down point to decide whether the
 * pager sees it.
 */
package com.android.xbhFit.ui.widget.customerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * desc: 是否禁用滑动效果的ViewPager
 */

public class NoScrollViewPager extends ViewPager {

    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    public boolean scrollEnabled = true;
    //第一页左滑动控制
    public boolean scrollLeftInPos1Enabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only interception is gated by this flag; onTouchEvent does not check scrollEnabled.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    public float lastX;
    public boolean released = true;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //2右;1左
        int scrollDir = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                released = false;
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the down point, since lastX is not updated on moves,
                // so the direction reflects the whole drag so far.
                float x = ev.getX() - lastX;
                if (x < 0) {
                    scrollDir = 2;
                } else {
                    scrollDir = 1;
                }
                break;
            case MotionEvent.ACTION_UP:
                released = true;
                break;
        }
        if (released) {
            return super.onTouchEvent(ev);
        }
        if (scrollDir == 2) {
            return super.onTouchEvent(ev);
        } else if (scrollDir == 1) {
            //往左
            if (getCurrentItem() == 1 && !scrollLeftInPos1Enabled) {
                return true;
            }
            return super.onTouchEvent(ev);
        }
        // ACTION_DOWN, and mid-gesture events other than moves such as cancel, leave scrollDir at
        // 0 and are consumed here without reaching the pager.
        return true;
    }

    public void setScrollEnable(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    public void setScrollLeftInPos1Enable(boolean enabled) {
        this.scrollLeftInPos1Enabled = enabled;
    }
}
