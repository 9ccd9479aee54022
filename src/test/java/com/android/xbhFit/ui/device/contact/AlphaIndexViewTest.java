/*
 * Lays AlphaIndexView out as a 20 by 540 pixel strip, sends single touch-down events at chosen
 * heights and records each listener call as index plus letter. It checks that a call comes only
 * when the touched letter changes, and that touches outside the view are ignored.
 */
package com.android.xbhFit.ui.device.contact;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlphaIndexViewTest {

    private static void touch(AlphaIndexView view, float y) {
        // Down time and event time are the same, and x = 5 lies inside the 20 px width; the event
        // is recycled once the view has handled it.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void touchOnLetterNotifiesOnceWithIndexAndLetter() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        AlphaIndexView view = new AlphaIndexView(parent.getContext());
        parent.addView(view);
        view.layout(0, 0, 20, 540); // 27 rows of 20 px
        List<String> calls = new ArrayList<>();
        view.setListener((index, letter) -> calls.add(index + letter));

        touch(view, 3 * 20 + 5);   // row 3: "C"
        touch(view, 3 * 20 + 15);  // same letter again: no new call
        touch(view, 0 + 5);        // back to "#"
        touch(view, 600);          // below the view: ignored

        assertEquals(List.of("3C", "0#"), calls);
        assertEquals(0, view.getCurrentIndex());
    }
}
