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
import androidx.recyclerview.widget.RecyclerView;

import com.android.xbhFit.R;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.entity.NewUserInfo;
import com.android.xbhFit.data.entity.StepEntity;
import com.android.xbhFit.data.entity.TemperatureEntity;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenDayVo;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureDayVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateDayVo;
import com.android.xbhFit.data.vo.sleep.SleepDayVo;
import com.android.xbhFit.ui.ContentActivity;
import com.android.xbhFit.ui.widget.StepCircleProgress;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import unnamed.CalendarUtil;
import unnamed.DeviceManager;
import unnamed.SyncTaskManager;
import unnamed.UserInfoViewModel;
import watch.Watch;

/**
 * The health tab, hosted in ContentActivity by its class name (HomeActivity, its host in the app,
 * is issue 8's and comes in after this tab).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {
    private static final long TODAY = CalendarUtil.getDayStart(System.currentTimeMillis()) + 60;

    private final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    private final List<ActivityController<ContentActivity>> controllers = new ArrayList<>();
    private ContentActivity activity;

    @Before
    public void setUp() {
        // Room's and the sync's background work runs at once, on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        DeviceManager.getInstance();
        Watch.get().disconnect();
        Watch.get().healthRecords.clear();
    }

    @After
    public void tearDown() {
        for (ActivityController<ContentActivity> controller : controllers) controller.pause().stop().destroy();
        Watch.get().disconnect();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ContentActivity open(Intent intent) {
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    private void start() {
        activity = open(new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("fragment_tag", HealthFragment.class.getCanonicalName()));
    }

    private HealthBinderAdapter adapter() {
        return (HealthBinderAdapter) list().getAdapter();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.health_recycler_view);
    }

    private View footer(int id) {
        return adapter().getFooterLayout().findViewById(id);
    }

    private List<Class<?>> cards() {
        List<Class<?>> classes = new ArrayList<>();
        for (Object card : adapter().getData()) classes.add(card.getClass());
        return classes;
    }

    /** The view of the card at {@code index} in the grid (the header comes first). */
    private View card(int index) {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(adapter().getHeaderLayoutCount() + index).itemView;
    }

    private static void insertHeartRate(int bpm) {
        HeartrateEntity entity = new HeartrateEntity(TODAY, TODAY);
        TreeMap<Long, Integer> dict = new TreeMap<>();
        dict.put(TODAY, bpm);
        entity.setDict(dict);
        HealthDatabase.getInstance().HeartrateDao().insert(entity);
    }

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
    public void headerShowsTodaysStepsAgainstTheSavedTarget() {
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

        footer(R.id.edit_card_button).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        ContentActivity editor = open(edit);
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

    @Test
    public void pullToRefreshStoresWhatTheWatchHeld() {
        start();
        Watch.get().connect(device);
        Watch.get().healthRecords.add(new Watch.HealthRecord(3, new byte[]{0, 0, 0, 0, 81}));
        Watch.get().healthRecords.add(new Watch.HealthRecord(32, new byte[]{0, 0, 0, 0, 37}));
        idle();
        List<Boolean> syncing = new ArrayList<>();
        SyncTaskManager.getInstance().isSyncingLiveData.observeForever(syncing::add);

        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refresh_layout);
        refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(List.of(false, true, false), syncing);
        assertEquals(81, (int) HealthDatabase.getInstance().HeartrateDao().getAll().get(0).getDict().firstEntry().getValue());
        assertEquals(37, (int) HealthDatabase.getInstance().TemperatureDao().getAll().get(0).getDict().firstEntry().getValue());
        assertTrue(Watch.get().healthRecords.isEmpty());
        assertEquals("81 bpm", ((TextView) card(1).findViewById(R.id.card_value)).getText().toString());
        assertTrue(!refreshLayout.isRefreshing());
    }
}
