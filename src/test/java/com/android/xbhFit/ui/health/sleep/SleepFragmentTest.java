package com.android.xbhFit.ui.health.sleep;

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
        screen.switchCalendarType(index + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return (P) screen.getChildFragmentManager().findFragmentByTag("f" + index);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void lastNightsPartsAreDrawnInOrderWithTheirTimesAndTheWeekHasSevenBars() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 10);
        long start = c.getTimeInMillis() / 60000 * 60; // yesterday 23:10, in seconds
        // light 50 min, deep 90, awake 20, light 60
        int[][] parts = {{1, 50}, {2, 90}, {0, 20}, {1, 60}};
        List<SleepPart> dict = new ArrayList<>();
        long t = start;
        for (int[] part : parts) {
            dict.add(new SleepPart(t, part[0], part[1], false));
            t += part[1] * 60;
        }
        SleepEntity night = new SleepEntity(start, t);
        night.setDict(dict);
        HealthDatabase.getInstance().SleepDao().insert(night);

        SleepDayFragment day = page(0);
        IDataSet<?> set = ((ChartData<?>) day.chart.getData()).getDataSetByIndex(0);
        Context context = day.requireContext();
        int[] colors = {context.getColor(R.color.sleep_awake), context.getColor(R.color.sleep_light),
                context.getColor(R.color.sleep_deep)};
        assertEquals(parts.length, set.getEntryCount());
        t = start;
        for (int i = 0; i < parts.length; i++) {
            SleepDayEntry entry = (SleepDayEntry) set.getEntryForIndex(i);
            assertEquals(Arrays.asList(t * 1000, parts[i][0], colors[parts[i][0]]),
                    Arrays.asList(entry.getStartTime(), (int) entry.getY(), entry.getColor()));
            t += parts[i][1] * 60;
        }
        assertEquals("0h 20min", text(day.binding.awakeTag.timeText));
        assertEquals("1h 50min", text(day.binding.lightTag.timeText));
        assertEquals("1h 30min", text(day.binding.deepTag.timeText));
        assertEquals("3h 20min", text(day.binding.totalTime));

        // a tap in the middle of the deep part (00:00 to 01:30)
        SleepDayChart chart = (SleepDayChart) day.chart;
        MPPointD at = chart.getPixelForValues(50 + 45, 0, YAxis.AxisDependency.LEFT);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) at.x, chart.getHeight() / 2f, 0));
        }
        assertEquals("00:00 - 01:30", text(day.binding.leftTime));

        SleepWeekFragment week = page(1);
        IDataSet<?> bars = ((BarData) week.chart.getData()).getDataSetByIndex(0);
        assertEquals(7, bars.getEntryCount());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        assertEquals(50 + 90 + 60, bars.getEntryForIndex(today).getY(), 0f);
    }

    @Test
    public void withoutRecordsTheDayChartIsEmptyOverEightHoursAndTheTimesAreZero() {
        SleepDayFragment day = page(0);
        assertEquals(0, ((ChartData<?>) day.chart.getData()).getEntryCount());
        assertEquals(8 * 60, day.chart.getXAxis().getAxisMaximum() - day.chart.getXAxis().getAxisMinimum(), 0f);
        assertEquals("0h 0min", text(day.binding.awakeTag.timeText));
        assertEquals("0h 0min", text(day.binding.totalTime));
    }
}
