/*
 * Robolectric tests for the ruler widgets and for the seek bar. A RulerView is laid out at 200 by
 * 60 px and fed synthetic touches, and its listener calls are recorded as strings. Those calls
 * show the value under the centre line, the release and the stops at both ends. An FMRulerView is
 * drawn onto a recording Canvas to check its tick labels, and SlidingSeekBar is measured and drawn
 * with no layout attributes.
 */
package com.android.xbhFit.ui.widget.rulerview;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.widget.SlidingSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulerViewTest {

    // range 0..100 (no attributes), 10 px a tick at density 1, centre line at x = 100
    private static <T extends RulerView> T ruler(T view, List<String> calls) {
        view.layout(0, 0, 200, 60);
        view.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            // Each callback is logged with its value, so one list assertion can check both the
            // calls made and their order.
            public void onChange(int value) { calls.add("change " + value); }
            public void onFling(int value, boolean isFromUser) { calls.add("fling " + value); }
            public void onActionUp(int value) { calls.add("up " + value); }
            public void onCanNotSlide() { calls.add("end"); }
        });
        return view;
    }

    private static void touch(RulerView view, int action, float x, long at) {
        // The down time is left at 0 and the y coordinate is fixed at 30, the middle of the 60 px
        // height. Only x and the event time matter to the ruler.
        MotionEvent event = MotionEvent.obtain(0, at, action, x, 30, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragGivesTheValueUnderTheCentreAndStopsAtTheEnds() {
        List<String> calls = new ArrayList<>();
        RulerView view = ruler(new RulerView(RuntimeEnvironment.getApplication()), calls);
        // Setting the position by code is expected to report a change as well.
        view.setCurrentPosition(80);
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 150, t);
        touch(view, MotionEvent.ACTION_MOVE, 116, t + 500);   // 34 px left: 83.4 ticks -> 83
        touch(view, MotionEvent.ACTION_UP, 116, t + 1500);    // slow release: no fling
        touch(view, MotionEvent.ACTION_DOWN, 100, t + 2000);
        // 1000 px to the right is 100 ticks, which would take 83 below 0. The ruler reports "end"
        // first and then stops at 0.
        touch(view, MotionEvent.ACTION_MOVE, 1100, t + 2500); // far right: past the minimum
        touch(view, MotionEvent.ACTION_UP, 1100, t + 3500);
        // A position above 100 is clamped, and it is reported as change 100.
        view.setCurrentPosition(150);                         // past the maximum

        assertEquals(List.of("change 80", "change 83", "up 83", "end", "change 0", "up 0", "change 100"), calls);
    }

    @Test
    public void labelsOfLongTicksComeFromTheFormatter() {
        FMRulerView view = ruler(new FMRulerView(RuntimeEnvironment.getApplication()), new ArrayList<>());
        view.setCurrentPosition(80);
        view.setValueFormatter(value -> value + " bpm");
        List<String> labels = new ArrayList<>();
        // An anonymous Canvas records every drawText call as label@x, dropping the y coordinate.
        view.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text + "@" + (int) x);
            }
        });
        // With 80 under the centre at x = 100 and 10 px a tick, the labels 70 and 90 fall 100 px
        // to either side. These are the only labels drawn inside the 200 px width.
        assertEquals(List.of("70 bpm@0", "80 bpm@100", "90 bpm@200"), labels);
    }

    @Test
    public void seekBarBuiltInCodeTakesTheSizeOfItsBitmapsAndDraws() {
        SlidingSeekBar bar = new SlidingSeekBar(RuntimeEnvironment.getApplication());
        // Both measure specs of 0 are UNSPECIFIED, so the size comes only from the view itself.
        // Its width is expected to equal that of its progress bitmap.
        bar.measure(0, 0);
        assertEquals(BitmapFactory.decodeResource(bar.getResources(), R.mipmap.ic_linear_progress).getWidth(), bar.getMeasuredWidth());
        // Drawing onto a plain Canvas is only checked not to throw.
        bar.onDraw(new Canvas());
    }
}
