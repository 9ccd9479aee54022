/*
 * Robolectric tests for the health tab, which is the first page of HomeActivity. The tab shows a
 * step header, a grid of cards and a footer. Each test opens real activities through open(), which
 * records their controllers so tearDown can destroy them. The tests drive the Watch singleton's
 * connection and held records, insert Room rows, and then read the grid through adapter(),
 * cards(), footer() and card(). setUp makes the arch task executor run work at once, so a
 * main-looper idle() after each action is enough for Room inserts and live-data posts to reach the
 * views.
 */
package com.android.xbhFit.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xbhFit.R;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.entity.NewUserInfo;
import com.android.xbhFit.data.entity.StepEntity;
import com.android.xbhFit.data.entity.TemperatureEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenDayVo;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureDayVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateDayVo;
import com.android.xbhFit.data.vo.sleep.SleepDayVo;
import com.android.xbhFit.ui.ContentActivity;
import com.android.xbhFit.ui.home.HomeActivity;
import com.android.xbhFit.ui.health.step.charts.CustomBarChart;
import com.android.xbhFit.ui.widget.StepCircleProgress;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import unnamed.CalendarUtil;
import unnamed.DeviceManager;
import unnamed.SyncTaskManager;
import unnamed.UserInfoViewModel;
import watch.Watch;

@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {
    /**
     * Computed once when the class loads, CalendarUtil's start of today plus 60. Every heart-rate
     * and step row the tests insert uses it, so they all fall on the same day.
     */
    private static final long TODAY = CalendarUtil.getDayStart(System.currentTimeMillis()) + 60;

    /**
     * Under Robolectric the default adapter exists, and any well-formed address yields a device
     * object that Watch.connect can take.
     */
    private final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    /**
     * Every activity a test opens is added here, so tearDown can pause, stop and destroy it even
     * after a test opens several.
     */
    private final List<ActivityController<? extends FragmentActivity>> controllers = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Room's and the sync's background work runs at once, on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        // The DeviceManager singleton is created here, before any activity opens; the returned
        // instance is not used.
        DeviceManager.getInstance();
        // Watch is a static singleton that outlives each test, so every test starts disconnected
        // and with no held records.
        Watch.get().disconnect();
        Watch.get().healthRecords.clear();
    }

    @After
    public void tearDown() {
        // Each controller was left resumed by setup(), so it is walked down the lifecycle before
        // the shared state is reset.
        for (ActivityController<? extends FragmentActivity> controller : controllers) controller.pause().stop().destroy();
        Watch.get().disconnect();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper at the current clock time;
        // delayed tasks need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <A extends FragmentActivity> A open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume, and the idle
        // lets its first queued work, such as fragment transactions, run.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /**
     * ContentActivity shows the screen named by its "fragment_tag" extra, so the intent decides
     * which screen opens.
     */
    private ContentActivity open(Intent intent) {
        return open(ContentActivity.class, intent);
    }

    /** The health tab: HomeActivity's first page. */
    private void start() {
        // Each call opens a new HomeActivity and points the activity field at it. Earlier ones
        // stay in controllers until tearDown.
        activity = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private HealthBinderAdapter adapter() {
        return (HealthBinderAdapter) list().getAdapter();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.health_recycler_view);
    }

    /**
     * The disconnected hint and the edit button sit in the adapter's footer layout, not in a card
     * view.
     */
    private View footer(int id) {
        return adapter().getFooterLayout().findViewById(id);
    }

    /**
     * A card is described by its data item's class, so a test can compare the membership and order
     * of cards with a plain List.of.
     */
    private List<Class<?>> cards() {
        List<Class<?>> classes = new ArrayList<>();
        for (Object card : adapter().getData()) classes.add(card.getClass());
        return classes;
    }

    /** The view of the card at {@code index} in the grid (the header comes first). */
    private View card(int index) {
        // A RecyclerView under Robolectric has no view holders until it is measured and laid out.
        // The fixed 1080 by 4000 px box is tall enough for every card a test asks for.
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The adapter position counts header views first, so the header count is added to the card
        // index. A card outside the laid-out area would give a null holder here.
        return list.findViewHolderForAdapterPosition(adapter().getHeaderLayoutCount() + index).itemView;
    }

    private static void insertHeartRate(int bpm) {
        // A row that begins and ends at TODAY, with one sample, bpm at TODAY, in its dict.
        HeartrateEntity entity = new HeartrateEntity(TODAY, TODAY);
        TreeMap<Long, Integer> dict = new TreeMap<>();
        dict.put(TODAY, bpm);
        entity.setDict(dict);
        HealthDatabase.getInstance().HeartrateDao().insert(entity);
    }

    /**
     * The cards, in order, that the grid shows after a connection when no card choice has been
     * saved.
     */
    private static final List<Class<?>> DEFAULT_CARDS =
            List.of(SleepDayVo.class, HeartRateDayVo.class, BloodOxygenDayVo.class, BloodPressureDayVo.class);

    @Test
    public void cardsShowOnlyWhileTheWatchIsConnectedWithTheLatestHeartRate() {
        start();
        assertEquals(View.VISIBLE, footer(R.id.disconnected_hint).getVisibility());
        assertEquals(View.GONE, footer(R.id.edit_card_button).getVisibility());
        assertTrue(cards().isEmpty());

        Watch.get().connect(device);
        idle();
        assertEquals(DEFAULT_CARDS, cards());
        assertEquals(View.GONE, footer(R.id.disconnected_hint).getVisibility());
        assertEquals("--", ((TextView) card(1).findViewById(R.id.card_value)).getText().toString());

        insertHeartRate(72);
        insertHeartRate(75);
        idle();
        assertEquals("75 bpm", ((TextView) card(1).findViewById(R.id.card_value)).getText().toString());

        Watch.get().disconnect();
        idle();
        assertTrue(cards().isEmpty());
    }

    @Test
    public void aConnectionBuildsTheCardsOnceHoweverOftenTheTabResumed() {
        start();
        // The tab goes through two extra pause and resume cycles before the observer is
        // registered. This counts only full data-set changes caused by the connection, which must
        // be exactly one rather than one per resume.
        controllers.get(0).pause().resume().pause().resume();
        int[] builds = {0};
        adapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { builds[0]++; }
        });

        Watch.get().connect(device);
        idle();
        assertEquals(1, builds[0]);
    }

    @Test
    public void headerShowsTodaysStepsAgainstTheSavedTarget() {
        // The profile is saved before the tab opens, so the header reads the 8000-step target on
        // creation. The calorie and distance targets are set but not checked here.
        NewUserInfo profile = new NewUserInfo();
        profile.setStepTarget(8000);
        profile.setCalorieTarget(300);
        profile.setDistanceTarget(5);
        new UserInfoViewModel().saveUserInfo(profile);
        StepEntity steps = new StepEntity(TODAY, TODAY + 3600);
        TreeMap<Long, Integer> dict = new TreeMap<>();
        dict.put(TODAY, 1234);
        steps.setDict(dict);
        HealthDatabase.getInstance().StepDao().insert(steps);

        start();

        assertEquals("1234/8000", ((TextView) activity.findViewById(R.id.step_value_text)).getText().toString());
        StepCircleProgress ring = activity.findViewById(R.id.step_progress);
        assertEquals(1234, ring.getCurrentValue());
        assertEquals(8000, ring.getTargetMaxValue());
    }

    @Test
    public void tappingACardOpensItsScreen() {
        start();
        Watch.get().connect(device);
        idle();

        // Index 1 in the default cards is the heart-rate card. getNextStartedActivity takes the
        // intent the click started off Robolectric's queue.
        card(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(HeartRateFragment.class.getCanonicalName(), started.getStringExtra("fragment_tag"));
    }

    @Test
    public void editedCardsAreSavedAndShown() {
        start();
        Watch.get().connect(device);
        idle();

        // The editor is started for a result, so the test opens that intent as its own
        // ContentActivity and hands its result back by hand through receiveResult.
        footer(R.id.edit_card_button).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        ContentActivity editor = open(edit);
        // These clicks toggle two cards. The expected list shows sleep removed and temperature
        // appended at the end.
        editor.findViewById(R.id.sleep_card).performClick();
        editor.findViewById(R.id.temperature_card).performClick();
        editor.findViewById(R.id.finish_button).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();

        List<Class<?>> edited = List.of(HeartRateDayVo.class, BloodOxygenDayVo.class, BloodPressureDayVo.class,
                TemperatureEntity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(edited, cards());
        // The choice is kept: the tab opened again shows the same cards.
        start();
        assertEquals(edited, cards());
    }

    /** Records of each kind the watch measured at {@code time} (ms), with the given values. */
    private static void holdRecords(long time, int steps, int kcal, int metres, int bpm, int celsius, int spo2,
                                    int systolic, int diastolic, int sugar, int kg, int lightSleepMinutes) {
        List<Watch.HealthRecord> records = Watch.get().healthRecords;
        records.add(new Watch.HealthRecord(Watch.TYPE_STEP, time,
                ByteBuffer.allocate(10).putInt(0).putShort((short) steps).putShort((short) kcal).putShort((short) metres).array()));
        records.add(new Watch.HealthRecord(3, time, new byte[]{0, 0, 0, 0, (byte) bpm}));
        records.add(new Watch.HealthRecord(32, time, new byte[]{0, 0, 0, 0, (byte) celsius}));
        records.add(new Watch.HealthRecord(Watch.TYPE_SPO2, time, new byte[]{0, 0, 0, 0, (byte) spo2}));
        records.add(new Watch.HealthRecord(Watch.TYPE_BLOOD_PRESSURE, time, new byte[]{0, 0, 0, 0, (byte) systolic, (byte) diastolic}));
        records.add(new Watch.HealthRecord(Watch.TYPE_BLOOD_SUGAR, time, new byte[]{0, 0, 0, 0, (byte) sugar}));
        records.add(new Watch.HealthRecord(Watch.TYPE_WEIGHT, time, new byte[]{0, 0, 0, 0, (byte) kg}));
        // light sleep (stage 1) from eight hours before the time
        records.add(new Watch.HealthRecord(Watch.TYPE_SLEEP, time,
                ByteBuffer.allocate(7).put((byte) 1).putInt((int) (time / 1000 - 8 * 3600)).putShort((short) lightSleepMinutes).array()));
    }

    /**
     * Records for two days of this week and one of an unknown type 99 are held on the watch. One
     * pull-to-refresh must sync them, store each known kind at its own time, leave only the
     * unknown record held, and show today's values in the header, cards and step week chart.
     */
    @Test
    public void pullToRefreshStoresEveryKindTheWatchHeldAtItsTime() {
        // every card, period aside
        XbhPreferencesHelper.getSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("Health_Edit_Card", "[1,1,1,1,1,0,1,1]").commit();
        start();
        Watch.get().connect(device);
        Calendar today = Calendar.getInstance();
        // Only the hour and minute are set; the seconds and milliseconds of the current time stay,
        // on both days.
        today.set(Calendar.HOUR_OF_DAY, 9);
        today.set(Calendar.MINUTE, 0);
        // The other day is in this week too: the day before, or the day after on the week's first day (Sunday).
        Calendar other = (Calendar) today.clone();
        other.add(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 1 : -1);
        holdRecords(other.getTimeInMillis(), 2000, 90, 1800, 70, 36, 95, 110, 70, 5, 60, 60);
        holdRecords(today.getTimeInMillis(), 1234, 56, 1500, 81, 37, 97, 121, 79, 6, 62, 90);
        // Type 99 is a kind not among those holdRecords uses, and the sync is expected to leave it
        // in healthRecords.
        Watch.HealthRecord unknown = new Watch.HealthRecord(99, today.getTimeInMillis(), new byte[]{0, 0, 0, 0, 1});
        Watch.get().healthRecords.add(unknown);
        idle();
        List<Boolean> syncing = new ArrayList<>();
        // observeForever delivers the current value first. The recorded list then holds that value
        // plus every change the sync posts.
        SyncTaskManager.getInstance().isSyncingLiveData.observeForever(syncing::add);

        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refresh_layout);
        refreshLayout.autoRefresh();
        // Advancing the paused clock by two seconds lets delayed refresh work and its completion
        // run, which a plain idle would not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The initial false, then true while syncing, then false when done. This means exactly one
        // sync ran and it ended.
        assertEquals(List.of(false, true, false), syncing);
        assertTrue(!refreshLayout.isRefreshing());
        assertEquals(List.of(unknown), Watch.get().healthRecords);
        // today's record alone (1500 m is 1.50 km), against the rings' default target of 100
        assertEquals("1234/100", ((TextView) activity.findViewById(R.id.step_value_text)).getText().toString());
        assertEquals("1.50/100", ((TextView) activity.findViewById(R.id.distance_value_text)).getText().toString());
        assertEquals("56/100", ((TextView) activity.findViewById(R.id.calorie_value_text)).getText().toString());
        List<String> values = new ArrayList<>();
        // The cards follow the saved choice in grid order, and card() lays out enough height for
        // all seven.
        for (int i = 0; i < cards().size(); i++) {
            values.add(((TextView) card(i).findViewById(R.id.card_value)).getText().toString());
        }
        // sleep (90 min), heart rate, blood oxygen, blood pressure, weight, temperature, blood sugar: today's values
        assertEquals(List.of("1h 30min", "81 bpm", "97%", "121/79 mmHg", "62 kg", "37 °C", "6"), values);

        activity.findViewById(R.id.step_progress_layout).performClick();
        // The ring opens the step screen in a ContentActivity, whose fragment sits in the content
        // container.
        Fragment steps = open(shadowOf(activity).getNextStartedActivity()).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        ((TabLayout) steps.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        // Tab 1 is the week page. ViewPager2's fragment adapter tags its pages "f" plus the item
        // id, so "f1" is that page's fragment.
        IDataSet<?> week = ((CustomBarChart) steps.getChildFragmentManager().findFragmentByTag("f1").requireView()
                .findViewById(R.id.bar_chart)).getData().getDataSetByIndex(0);
        float[] expected = new float[7];
        // DAY_OF_WEEK is 1 for Sunday, so the index runs Sunday 0 to Saturday 6. For example, on a
        // Wednesday today is index 3 with 1234 and Tuesday is index 2 with 2000, and every other
        // day stays 0.
        expected[other.get(Calendar.DAY_OF_WEEK) - 1] = 2000;
        expected[today.get(Calendar.DAY_OF_WEEK) - 1] = 1234;
        for (int day = 0; day < 7; day++) {
            assertEquals(expected[day], ((Entry) week.getEntryForIndex(day)).getY(), 0);
        }
    }
}
