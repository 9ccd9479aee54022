package com.android.xbhFit.ui.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xbhFit.R;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.entity.StepEntity;
import com.android.xbhFit.ui.ContentActivity;
import com.android.xbhFit.ui.health.blood_pressure.BloodPressureFragment;
import com.android.xbhFit.ui.health.blood_oxygen.chart.CandleStickChart;
import com.android.xbhFit.ui.health.heartrate.HeartRateDayFragment;
import com.android.xbhFit.ui.health.heartrate.HeartRateWeekFragment;
import com.android.xbhFit.ui.health.heartrate.adapter.HeartDescribeAdapter;
import com.android.xbhFit.ui.health.period.PeriodActivity;
import com.android.xbhFit.ui.health.step.StepMonthFragment;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import unnamed.CalendarPickerDialog;

/** The detail screens opened as the health tab opens them: ContentActivity with the host's class name. */
@RunWith(RobolectricTestRunner.class)
public class HealthDetailScreensTest {

    @Before
    public void setUp() {
        // Room's queries and live data run at once, on the calling thread.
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

    private static Fragment open(Class<? extends Fragment> host) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("fragment_tag", host.getCanonicalName());
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static Fragment page(Fragment host, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return host.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static void selectTab(Fragment host, int position) {
        TabLayout tabs = host.requireView().findViewById(R.id.tab_layout);
        tabs.getTabAt(position).select();
        ViewPager2 pager = host.requireView().findViewById(R.id.view_pager);
        assertEquals(position, pager.getCurrentItem());
    }

    private static List<Float> chartX(Fragment page) {
        IDataSet<?> set = ((CandleStickChart) page.requireView().findViewById(R.id.chart)).getData().getDataSetByIndex(0);
        List<Float> xs = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            xs.add(((Entry) set.getEntryForIndex(i)).getX());
        }
        return xs;
    }

    private static Calendar at(int dayOffset, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    private static void insertHeartRate(Calendar time, int bpm) {
        long second = time.getTimeInMillis() / 1000;
        HeartrateEntity entity = new HeartrateEntity(second, second);
        TreeMap<Long, Integer> dict = new TreeMap<>();
        dict.put(second, bpm);
        entity.setDict(dict);
        HealthDatabase.getInstance().HeartrateDao().insert(entity);
    }

    @Test
    public void heartRateDayPageShowsMaxMinAverageAndOnePointPerRecordMinute() {
        insertHeartRate(at(0, 8, 0), 60);
        insertHeartRate(at(0, 8, 30), 91);
        insertHeartRate(at(0, 9, 15), 75);

        Fragment day = page(open(HeartRateFragment.class), 0);

        HeartDescribeAdapter list = (HeartDescribeAdapter) ((RecyclerView) day.requireView().findViewById(R.id.analysis_list)).getAdapter();
        assertEquals("91", list.getData().get(0).getValueString());
        assertEquals("60", list.getData().get(1).getValueString());
        assertEquals("75", list.getData().get(2).getValueString());
        // x is the minute of the day, counted from 1
        assertEquals(List.of(481f, 511f, 556f), chartX(day));
        assertEquals(HeartRateDayFragment.class, day.getClass());

        day.requireView().findViewById(R.id.manual_input_button).performClick();
        assertEquals("com.android.xbhFit.ui.health.heartrate.HeartRateHandSetFragment",
                shadowOf(day.requireActivity()).getNextStartedActivity().getStringExtra("fragment_tag"));
    }

    @Test
    public void weekTabSwitchesToTheWeekPageWithSevenDailyPoints() {
        Calendar sunday = at(0, 12, 0);
        sunday.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - sunday.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            Calendar day = (Calendar) sunday.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            insertHeartRate(day, 70 + i);
        }
        Fragment host = open(HeartRateFragment.class);

        selectTab(host, 1);
        Fragment week = page(host, 1);

        assertEquals(HeartRateWeekFragment.class, week.getClass());
        assertEquals(List.of(1f, 2f, 3f, 4f, 5f, 6f, 7f), chartX(week));
    }

    @Test
    public void stepMonthPageShowsTheMonthsTotalAndAverage() {
        for (int[] dayAndSteps : new int[][]{{1, 1000}, {2, 3000}}) {
            Calendar day = at(0, 10, 0);
            day.set(Calendar.DAY_OF_MONTH, dayAndSteps[0]);
            long second = day.getTimeInMillis() / 1000;
            StepEntity entity = new StepEntity(second, second + 3600);
            TreeMap<Long, Integer> dict = new TreeMap<>();
            dict.put(second, dayAndSteps[1]);
            entity.setDict(dict);
            HealthDatabase.getInstance().StepDao().insert(entity);
        }
        Fragment host = open(StepFragment.class);

        selectTab(host, 2);
        Fragment month = page(host, 2);

        assertEquals(StepMonthFragment.class, month.getClass());
        assertEquals("Total steps: 4000 steps\nAverage steps: 2000 steps",
                ((TextView) month.requireView().findViewById(R.id.analysis_text)).getText().toString());
    }

    @Test
    public void calendarOfAMonthPageOpensInMonthModeAndMovesThePageToThePickedDay() {
        Fragment host = open(HeartRateFragment.class);
        selectTab(host, 2);
        Fragment month = page(host, 2);

        host.requireView().findViewById(R.id.calendar_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CalendarPickerDialog dialog = (CalendarPickerDialog) host.getChildFragmentManager()
                .findFragmentByTag(CalendarPickerDialog.class.getCanonicalName());
        assertEquals(3, dialog.getState());

        dialog.requireView().findViewById(R.id.previous_month).performClick();
        RecyclerView days = dialog.requireView().findViewById(R.id.calendar_list);
        days.measure(0, 0);
        days.layout(0, 0, 700, 2000);
        Calendar picked = at(0, 0, 0);
        picked.set(Calendar.MILLISECOND, 0);
        picked.add(Calendar.MONTH, -1);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        // day 1 follows the blank cells before its weekday
        days.findViewHolderForAdapterPosition(picked.get(Calendar.DAY_OF_WEEK) - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String expected = String.format("%d-%02d", picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1);
        assertEquals(expected, ((TextView) month.requireView().findViewById(R.id.date_text)).getText().toString());
        assertEquals(picked.getTimeInMillis() / 1000, ((HealthDataPageFragment<?>) month).vo.getStartTime());
    }

    @Test
    public void everyScreenShowsItsTitleAndATabPerPage() {
        Object[][] screens = {{BloodOxygenFragment.class, "Blood oxygen"}, {BloodSugarFragment.class, "Blood sugar"},
                {TemperatureFragment.class, "Temperature"}, {StepFragment.class, "Activity"},
                {BloodPressureFragment.class, "Blood pressure"},
                {WeightFragment.class, "Weight"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Fragment host = open((Class<? extends Fragment>) screen[0]);
            assertEquals(screen[1], ((TextView) host.requireView().findViewById(R.id.title_text)).getText().toString());
            TabLayout tabs = host.requireView().findViewById(R.id.tab_layout);
            for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
                selectTab(host, i);
                HealthDataPageFragment<?> page = (HealthDataPageFragment<?>) page(host, i);
                assertEquals(i, page.getTimeType());
                assertEquals(page.rangeText(), ((TextView) page.requireView().findViewById(R.id.date_text)).getText().toString());
            }
        }
    }

    @Test
    public void periodScreenShowsItsTitle() {
        PeriodActivity activity = Robolectric.buildActivity(PeriodActivity.class).setup().get();
        assertEquals("Period", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
