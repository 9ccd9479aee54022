/*
 * Tests the sleep detail screen, opened in a ContentActivity. page() opens it once, caches the
 * fragment, switches its calendar type and returns the pager child for that index. insertNight
 * stores a night of consecutive parts in Room. The tests check the day chart's entries, colours
 * and stage totals, the part time shown after a tap, and the week chart's stacked minutes per day.
 * They also check the empty-day case. setUp makes Room and live-data work synchronous, so one idle
 * after switching pages is enough.
 */
package com.android.xbhFit.ui.health.sleep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;

import com.android.xbhFit.R;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.SleepEntity;
import com.android.xbhFit.data.entity.SleepPart;
import com.android.xbhFit.ui.ContentActivity;
import com.android.xbhFit.ui.health.SleepFragment;
import com.android.xbhFit.ui.health.sleep.charts.day.SleepDayChart;
import com.android.xbhFit.ui.health.sleep.charts.day.SleepDayEntry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SleepFragmentTest {
    /**
     * Null until the first page() call opens the activity; later calls reuse the same screen.
     */
    private SleepFragment screen;

    @Before
    public void setUp() {
        // Room's queries and the live data's posts run at once, on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @After
    public void tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** Opened as the sleep card opens it: ContentActivity with "fragment_tag" = SleepFragment. */
    private <P extends Fragment> P page(int index) {
        if (screen == null) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                    .putExtra("fragment_tag", SleepFragment.class.getName());
            ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
            screen = (SleepFragment) activity.getSupportFragmentManager().getFragments().get(0);
        }
        // The page index plus one selects the calendar type. The pager's child for that index is
        // then found by its "f" plus index tag, and the cast to P is unchecked.
        screen.switchCalendarType(index + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return (P) screen.getChildFragmentManager().findFragmentByTag("f" + index);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** Stores a night of the given parts ({type, minutes}) from that day's hour and minute; returns its start in seconds. */
    private static long insertNight(int dayOffset, int hour, int minute, int[][] parts) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // Milliseconds are cut to whole minutes, then turned into seconds. For example, 23:10:37.5
        // becomes the second at 23:10:00.
        long start = c.getTimeInMillis() / 60000 * 60;
        List<SleepPart> dict = new ArrayList<>();
        long t = start;
        for (int[] part : parts) {
            // Each part starts where the previous one ended, t advancing by its minutes times 60.
            // The night's end is the last part's end, so 220 minutes of parts end 13200 s after
            // the start.
            dict.add(new SleepPart(t, part[0], part[1], false));
            t += part[1] * 60;
        }
        SleepEntity night = new SleepEntity(start, t);
        night.setDict(dict);
        HealthDatabase.getInstance().SleepDao().insert(night);
        return start;
    }

    @Test
    public void lastNightsPartsAreDrawnInOrderWithTheirTimesAndTheWeekStacksEachDaysStageTimes() {
        // light 50 min, deep 90, awake 20, light 60
        int[][] parts = {{1, 50}, {2, 90}, {0, 20}, {1, 60}};
        long start = insertNight(-1, 23, 10, parts);
        // another night of this week: deep 120, awake 15, light 45, from 01:00
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY, other = (today + 3) % 7;
        insertNight(other - today, 1, 0, new int[][]{{2, 120}, {0, 15}, {1, 45}});

        SleepDayFragment day = page(0);
        IDataSet<?> set = ((ChartData<?>) day.chart.getData()).getDataSetByIndex(0);
        Context context = day.requireContext();
        // Indexed by part type (0 awake, 1 light, 2 deep), so colors[type] is the colour expected
        // for a part.
        int[] colors = {context.getColor(R.color.sleep_awake), context.getColor(R.color.sleep_light),
                context.getColor(R.color.sleep_deep)};
        assertEquals(parts.length, set.getEntryCount());
        long t = start;
        for (int i = 0; i < parts.length; i++) {
            SleepDayEntry entry = (SleepDayEntry) set.getEntryForIndex(i);
            // Each entry keeps its part's start in milliseconds, the type as its y value and the
            // type's colour.
            assertEquals(Arrays.asList(t * 1000, parts[i][0], colors[parts[i][0]]),
                    Arrays.asList(entry.getStartTime(), (int) entry.getY(), entry.getColor()));
            t += parts[i][1] * 60;
        }
        assertEquals("0h 20min", text(day.binding.awakeTag.timeText));
        assertEquals("1h 50min", text(day.binding.lightTag.timeText));
        assertEquals("1h 30min", text(day.binding.deepTag.timeText));
        // The total is light plus deep, 110 plus 90 = 200 minutes. The 20 awake minutes are not
        // counted.
        assertEquals("3h 20min", text(day.binding.totalTime));

        // a tap in the middle of the deep part (00:00 to 01:30)
        SleepDayChart chart = (SleepDayChart) day.chart;
        // The x axis counts minutes from the night's start, so 50 + 45 = 95 falls halfway through
        // the deep part, which spans minutes 50 to 140.
        MPPointD at = chart.getPixelForValues(50 + 45, 0, YAxis.AxisDependency.LEFT);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same point make a tap, and half the chart height keeps it
            // inside the bars.
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) at.x, chart.getHeight() / 2f, 0));
        }
        assertEquals("00:00 - 01:30", text(day.binding.leftTime));

        SleepWeekFragment week = page(1);
        IDataSet<?> bars = ((BarData) week.chart.getData()).getDataSetByIndex(0);
        assertEquals(7, bars.getEntryCount());
        for (int i = 0; i < 7; i++) {
            // {awake, light, deep} minutes
            float[] stages = i == today ? new float[]{20, 50 + 60, 90} : i == other ? new float[]{15, 45, 120} : new float[3];
            assertArrayEquals(stages, ((BarEntry) bars.getEntryForIndex(i)).getYVals(), 0f);
        }
        // The stack colours follow the same awake, light, deep order as the values.
        assertEquals(Arrays.asList(colors[0], colors[1], colors[2]), Arrays.asList(bars.getColor(0), bars.getColor(1), bars.getColor(2)));
    }

    @Test
    public void withoutRecordsTheDayChartIsEmptyOverEightHoursAndTheTimesAreZero() {
        SleepDayFragment day = page(0);
        assertEquals(0, ((ChartData<?>) day.chart.getData()).getEntryCount());
        // With no night stored, the axis still spans 480 minutes.
        assertEquals(8 * 60, day.chart.getXAxis().getAxisMaximum() - day.chart.getXAxis().getAxisMinimum(), 0f);
        assertEquals("0h 0min", text(day.binding.awakeTag.timeText));
        assertEquals("0h 0min", text(day.binding.totalTime));
    }
}
