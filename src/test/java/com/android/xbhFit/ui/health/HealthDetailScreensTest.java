/*
 * Opens the health detail screens the way the health tab does, as a ContentActivity named by a
 * host fragment's class, and checks their pages, charts, figures and calendar picker. open()
 * builds the activity and idles it, selectTab() moves the ViewPager2 through the TabLayout, and
 * page() finds the page the pager created. Records are written first, heart rate and steps into
 * Room and weights into the preferences list, and the screen is opened afterwards so its pages
 * parse them. pickInLastMonth() drives the calendar dialog of the shown page, and at() and day()
 * give dates relative to today.
 */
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
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.entity.StepEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.ui.ContentActivity;
import com.android.xbhFit.ui.health.blood_pressure.BloodPressureFragment;
import com.android.xbhFit.ui.health.blood_oxygen.chart.CandleStickChart;
import com.android.xbhFit.ui.health.heartrate.HeartRateDayFragment;
import com.android.xbhFit.ui.health.heartrate.HeartRateWeekFragment;
import com.android.xbhFit.ui.health.heartrate.adapter.HeartDescribeAdapter;
import com.android.xbhFit.ui.health.period.PeriodActivity;
import com.android.xbhFit.ui.health.step.StepMonthFragment;
import com.github.mikephil.charting.charts.BarChart;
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
        // Idling runs the posted work, such as the pager creating its first page, before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static Fragment page(Fragment host, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's FragmentStateAdapter tags each page as f followed by its item id, and this
        // lookup uses the position as that id. Idling first lets a newly selected page attach.
        return host.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static void selectTab(Fragment host, int position) {
        TabLayout tabs = host.requireView().findViewById(R.id.tab_layout);
        tabs.getTabAt(position).select();
        ViewPager2 pager = host.requireView().findViewById(R.id.view_pager);
        // Selecting a tab must move the pager to the same position, or page() would look for the
        // wrong page.
        assertEquals(position, pager.getCurrentItem());
    }

    private static List<Float> chartX(Fragment page) {
        // Reads the first data set of the page's candle chart and returns the x of every entry, in
        // order.
        IDataSet<?> set = ((CandleStickChart) page.requireView().findViewById(R.id.chart)).getData().getDataSetByIndex(0);
        List<Float> xs = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            xs.add(((Entry) set.getEntryForIndex(i)).getX());
        }
        return xs;
    }

    private static Calendar at(int dayOffset, int hour, int minute) {
        // Today, moved by dayOffset days, with seconds set to 0; milliseconds keep their current
        // value.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /** The given day of the month moved by monthOffset from this one, at the given hour. */
    private static Calendar day(int monthOffset, int dayOfMonth, int hour) {
        Calendar c = at(0, hour, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Moving to the 1st first means adding months never clamps or spills over a shorter month,
        // and the day is then reached by adding dayOfMonth - 1. For example, from March 31 a month
        // back gives February 1, and day 15 is then February 15.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthOffset);
        c.add(Calendar.DAY_OF_MONTH, dayOfMonth - 1);
        return c;
    }

    /** Opens the calendar of the host's shown page, goes to the month before and taps the given day of it. */
    private static CalendarPickerDialog pickInLastMonth(Fragment host, Calendar picked) {
        host.requireView().findViewById(R.id.calendar_button).performClick();
        // Idling lets the dialog be shown and attached before it is looked up by its class-name
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        CalendarPickerDialog dialog = (CalendarPickerDialog) host.getChildFragmentManager()
                .findFragmentByTag(CalendarPickerDialog.class.getCanonicalName());
        dialog.requireView().findViewById(R.id.previous_month).performClick();
        RecyclerView days = dialog.requireView().findViewById(R.id.calendar_list);
        // The list is measured and laid out by hand so that its view holders exist for
        // findViewHolderForAdapterPosition.
        days.measure(0, 0);
        days.layout(0, 0, 700, 2000);
        Calendar first = (Calendar) picked.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // day 1 follows the blank cells before its weekday
        days.findViewHolderForAdapterPosition(first.get(Calendar.DAY_OF_WEEK) - 2 + picked.get(Calendar.DAY_OF_MONTH)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void storeWeight(Calendar time, int kg) {
        HealthEntity entity = new HealthEntity();
        entity.setTime(time.getTimeInMillis());
        // The weight in kilograms goes into the fifth byte of the data, as in the legacy
        // heart-rate records.
        entity.setData(new byte[]{0, 0, 0, 0, (byte) kg});
        XbhPreferencesHelper.putHealthWeightList(entity);
    }

    private static String figures(Fragment page) {
        return ((TextView) page.requireView().findViewById(R.id.value_text)).getText().toString();
    }

    private static void insertHeartRate(Calendar time, int bpm) {
        long second = time.getTimeInMillis() / 1000;
        // A record of one reading, starting and ending at the reading's second.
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
        // The analysis list holds max, min and average in that order: (60 + 91 + 75) / 3 = 75.33,
        // shown as 75.
        assertEquals("91", list.getData().get(0).getValueString());
        assertEquals("60", list.getData().get(1).getValueString());
        assertEquals("75", list.getData().get(2).getValueString());
        // x is the minute of the day, counted from 1
        assertEquals(List.of(481f, 511f, 556f), chartX(day));
        assertEquals(HeartRateDayFragment.class, day.getClass());

        day.requireView().findViewById(R.id.manual_input_button).performClick();
        // The manual input button opens another ContentActivity, naming the hand-set fragment in
        // its fragment_tag extra.
        assertEquals("com.android.xbhFit.ui.health.heartrate.HeartRateHandSetFragment",
                shadowOf(day.requireActivity()).getNextStartedActivity().getStringExtra("fragment_tag"));
    }

    @Test
    public void weekTabSwitchesToTheWeekPageWithSevenDailyPoints() {
        Calendar sunday = at(0, 12, 0);
        // Moves back to the Sunday of this week, since DAY_OF_WEEK counts Sunday as 1; on a
        // Wednesday (4) it goes back 3 days.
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
        // The week page has seven points, with x running from 1 for Sunday to 7 for Saturday.
        assertEquals(List.of(1f, 2f, 3f, 4f, 5f, 6f, 7f), chartX(week));
    }

    @Test
    public void stepMonthPageShowsTheMonthsTotalAndAverage() {
        for (int[] dayAndSteps : new int[][]{{1, 1000}, {2, 3000}}) {
            Calendar day = at(0, 10, 0);
            // The 1st and 2nd of this month at 10:00, each stored as a one-hour step record.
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
        // The average divides the total by the two days with steps: 4000 / 2 = 2000.
        assertEquals("Total steps: 4000 steps\nAverage steps: 2000 steps",
                ((TextView) month.requireView().findViewById(R.id.analysis_text)).getText().toString());
    }

    @Test
    public void calendarOfAMonthPageOpensInMonthModeAndMovesThePageToThePickedDay() {
        Fragment host = open(HeartRateFragment.class);
        selectTab(host, 2);
        Fragment month = page(host, 2);

        // The 1st of last month at midnight. day() clears the milliseconds, so its seconds match
        // the page's start exactly.
        Calendar picked = day(-1, 1, 0);
        assertEquals(3, pickInLastMonth(host, picked).getState());

        String expected = String.format("%d-%02d", picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1);
        assertEquals(expected, ((TextView) month.requireView().findViewById(R.id.date_text)).getText().toString());
        // Picking in month mode moves the month page's range to start at the picked 1st, and moves
        // its date text to that year and month.
        assertEquals(picked.getTimeInMillis() / 1000, ((HealthDataPageFragment<?>) month).vo.getStartTime());
    }

    @Test
    public void calendarOfARecreatedScreenGoesToThePageThePagerRestored() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("fragment_tag", BloodOxygenFragment.class.getCanonicalName());
        // recreate() destroys the activity and builds it again, so the host and its pager come
        // from saved state.
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().recreate().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        assertEquals(1, pickInLastMonth(host, day(-1, 1, 0)).getState());
    }

    @Test
    public void weightWeekMonthAndYearPagesShowTheFiguresOfTheirBars() {
        // the week (from Sunday) of last month's 10th lies within that month, from the 4th at the earliest
        Calendar tenth = day(-1, 10, 0);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so sunday is the day of the month, from 4 to
        // 10, that starts the week of the 10th. The 1st, weighed at 73, therefore falls outside
        // that week.
        int sunday = 10 + Calendar.SUNDAY - tenth.get(Calendar.DAY_OF_WEEK);
        storeWeight(day(-1, sunday + 1, 8), 70);
        storeWeight(day(-1, sunday + 1, 20), 72);
        storeWeight(day(-1, sunday, 12), 71);
        storeWeight(day(-1, 1, 12), 73);
        // two weighings in a month half a year away, in the same year
        int lastMonth = tenth.get(Calendar.MONTH), otherMonth = (lastMonth + 6) % 12;
        storeWeight(day(otherMonth - lastMonth - 1, 15, 8), 74);
        storeWeight(day(otherMonth - lastMonth - 1, 15, 20), 75);
        Fragment host = open(WeightFragment.class);

        // bars: the day's highest weight, so 71 and 72 in the week, 73, 71 and 72 in the month;
        // a month's bar is its mean weight, (70 + 72 + 71 + 73) / 4 = 71.5 and (74 + 75) / 2 = 74.5
        String[] expected = {"Max 72.0 · Min 71.0 · Avg 71.5", "Max 73.0 · Min 71.0 · Avg 72.0", "Max 74.5 · Min 71.5 · Avg 73.0"};
        for (int tab = 1; tab <= 3; tab++) {
            selectTab(host, tab);
            Fragment page = page(host, tab);
            // Each page's calendar picks the 10th of last month, moving that page to the week,
            // month or year that contains it.
            pickInLastMonth(host, tenth);
            assertEquals(expected[tab - 1], figures(page));
        }
        IDataSet<?> bars = ((BarChart) page(host, 3).requireView().findViewById(R.id.bar_chart)).getData().getDataSetByIndex(0);
        assertEquals(12, bars.getEntryCount());
        for (int month = 0; month < 12; month++) {
            Entry bar = bars.getEntryForIndex(month);
            assertEquals(month + 1, bar.getX(), 0f);
            // The year page's bars have x from 1 to 12, one per month, with 0 for months without
            // weighings.
            assertEquals(month == lastMonth ? 71.5f : month == otherMonth ? 74.5f : 0f, bar.getY(), 0f);
        }
    }

    @Test
    public void weightDayAndMonthPagesShowTheFiguresOfThePickedPeriodAlone() {
        storeWeight(at(0, 8, 0), 70);
        storeWeight(at(0, 20, 0), 72);
        Calendar picked = day(-1, 1, 12);
        storeWeight(picked, 71);
        Fragment host = open(WeightFragment.class);
        Fragment day = page(host, 0);
        // Only today's two weighings count on the day page: (72 + 70) / 2 = 71.
        assertEquals("Max 72.0 · Min 70.0 · Avg 71.0", figures(day));

        pickInLastMonth(host, picked);
        assertEquals("Max 71.0 · Min 71.0 · Avg 71.0", figures(day));
        // the month before last holds no weights
        pickInLastMonth(host, day(-2, 1, 12));
        // A day without weighings shows zeros for all three figures.
        assertEquals("Max 0.0 · Min 0.0 · Avg 0.0", figures(day));

        // a month's bars are its days' highest weights: 72 this month, 71 the month before
        selectTab(host, 2);
        Fragment month = page(host, 2);
        assertEquals("Max 72.0 · Min 72.0 · Avg 72.0", figures(month));
        pickInLastMonth(host, picked);
        assertEquals("Max 71.0 · Min 71.0 · Avg 71.0", figures(month));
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
            // Tabs are visited from last to first, so each page is reached by a tab change rather
            // than being the page shown at start.
            for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
                selectTab(host, i);
                HealthDataPageFragment<?> page = (HealthDataPageFragment<?>) page(host, i);
                // Each page's time type equals its tab position, and its date text is the range
                // text it computes itself.
                assertEquals(i, page.getTimeType());
                assertEquals(page.rangeText(), ((TextView) page.requireView().findViewById(R.id.date_text)).getText().toString());
            }
        }
    }

    @Test
    public void periodScreenShowsItsTitle() {
        // PeriodActivity is launched directly, not through ContentActivity.
        PeriodActivity activity = Robolectric.buildActivity(PeriodActivity.class).setup().get();
        assertEquals("Period", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
