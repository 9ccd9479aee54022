/*
 * Runs the health dashboard: a header with today's step, distance and calorie progress, a
 * two-column grid of health cards, and a footer with an edit button or a disconnected hint. Which
 * cards appear is set by an eight-slot flag array. It is read from shared preferences in
 * onViewCreated and replaced by the edit-card screen's result. setHealthIndexCard turns it into
 * card objects, but only while the connection LiveData reports a connected device. The header is
 * fed by step data from HealthPreviewViewModel and by targets from UserInfoViewModel. Bindings and
 * adapter are built in onViewCreated before the observers in onActivityCreated and onResume use
 * them.
 */
package com.android.xbhFit.ui.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.R;
import com.android.xbhFit.data.entity.BloodSugarEntity;
import com.android.xbhFit.data.entity.TemperatureEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenDayVo;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureDayVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateDayVo;
import com.android.xbhFit.data.vo.sleep.SleepDayVo;
import com.android.xbhFit.data.vo.step.StepDayVo;
import com.android.xbhFit.ui.ContentActivity;
import com.android.xbhFit.ui.health.blood_pressure.BloodPressureFragment;
import com.android.xbhFit.ui.health.entity.MenstruationEntity;
import com.android.xbhFit.ui.health.entity.WeightEntity;
import com.android.xbhFit.ui.health.period.PeriodActivity;
import com.jieli.component.utils.ValueUtil;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CalendarUtil;
import unnamed.DebugLog;
import unnamed.DeviceManager;
import unnamed.DividerDecoration;
import unnamed.FragmentHealthBinding;
import com.google.gson.reflect.TypeToken;
import unnamed.HealthSettingFragment;
import com.google.gson.Gson;
import unnamed.LayoutHealthFootViewBinding;
import unnamed.LayoutHealthHeaderBinding;
import unnamed.SyncManager;
import unnamed.SyncTaskManager;
import unnamed.UserInfoViewModel;
import androidx.lifecycle.ViewModelProvider;
import unnamed.WatchViewModel;
import watch.Watch;

public class HealthFragment extends Fragment {

    private String TAG = HealthFragment.class.getCanonicalName();

    private LayoutHealthHeaderBinding layoutHealthHeaderBinding;
    private LayoutHealthFootViewBinding layoutHealthFootViewBinding;
    private FragmentHealthBinding mHealthBinding;
    private UserInfoViewModel userInfoViewModel;
    private WatchViewModel mWatchViewModel;
    private HealthPreviewViewModel healthPreviewViewModel;
    public static final String CODE_EDIT_CARD_KEY = "CODE_EDIT_CARD_KEY";
    /**
     * Request code (16) that tryToEditCard sends and onActivityResult matches to recognise the
     * edit-card screen's reply.
     */
    private int REQUEST_CODE_EDIT_CARD = 0x10;
    /**
     * Backing list for the grid; setHealthIndexCard and the disconnected branch in onResume clear
     * or refill it, then notify the adapter.
     */
    private ArrayList<Object> healthMultipleEntities = new ArrayList<>();
    private HealthBinderAdapter healthBinderAdapter;
    // 睡眠 心率 血氧 血压 体重 经期 体温 血糖
    private int[] healthIndex = {1, 1, 1, 1, 0, 0, 0, 0};

    /**
     * Seven header views open the same step detail screen, each by asking ContentActivity for the
     * fragment whose canonical name is passed under "fragment_tag". The settings entry uses that
     * extra to open the health settings screen instead.
     */
    private void initView() {

        layoutHealthHeaderBinding.stepProgressLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("fragment_tag", StepFragment.class.getCanonicalName());
            startActivity(intent);
        });

        layoutHealthHeaderBinding.distanceUnitText.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("fragment_tag", StepFragment.class.getCanonicalName());
            startActivity(intent);
        });

        layoutHealthHeaderBinding.distanceEntry.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("fragment_tag", StepFragment.class.getCanonicalName());
            startActivity(intent);
        });

        layoutHealthHeaderBinding.climbingUnitText.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("fragment_tag", StepFragment.class.getCanonicalName());
            startActivity(intent);
        });

        layoutHealthHeaderBinding.climbingEntry.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("fragment_tag", StepFragment.class.getCanonicalName());
            startActivity(intent);
        });

        layoutHealthHeaderBinding.calorieEntry.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("fragment_tag", StepFragment.class.getCanonicalName());
            startActivity(intent);
        });

        layoutHealthHeaderBinding.calorieLabel.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("fragment_tag", StepFragment.class.getCanonicalName());
            startActivity(intent);
        });

        layoutHealthHeaderBinding.healthSettingEntry.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("fragment_tag", HealthSettingFragment.class.getCanonicalName());
            startActivity(intent);
        });


        layoutHealthFootViewBinding.editCardButton.setOnClickListener(v -> tryToEditCard());

    }

    /**
     * Takes no arguments; card flags come from preferences once the view exists.
     */
    public static HealthFragment newInstance() {
        return new HealthFragment();
    }

    /**
     * Rebuilds the card list from the flags, in fixed slot order: sleep, heart rate, blood oxygen,
     * blood pressure, weight, menstruation, temperature, blood sugar. Only a value of exactly 1
     * adds a card, as a new empty object whose type tells the adapter and the click handler which
     * card it is. With the default flags [1,1,1,1,0,0,0,0] the grid gets four cards, sleep through
     * blood pressure. Slots past index 7 are never read.
     */
    private void setHealthIndexCard() {
        healthMultipleEntities.clear();
        if (healthIndex[0] == 1) {
            healthMultipleEntities.add(new SleepDayVo());
        }
        if (healthIndex[1] == 1) {
            healthMultipleEntities.add(new HeartRateDayVo());
        }
        if (healthIndex[2] == 1) {
            healthMultipleEntities.add(new BloodOxygenDayVo());
        }
        if (healthIndex[3] == 1) {
            healthMultipleEntities.add(new BloodPressureDayVo());
        }
        if (healthIndex[4] == 1) {
            healthMultipleEntities.add(new WeightEntity());
        }
        if (healthIndex[5] == 1) {
            healthMultipleEntities.add(new MenstruationEntity());
        }
        if (healthIndex[6] == 1) {
            healthMultipleEntities.add(new TemperatureEntity());
        }
        if (healthIndex[7] == 1) {
            healthMultipleEntities.add(new BloodSugarEntity());
        }
        healthBinderAdapter.notifyDataSetChanged();
    }

    /**
     * Hands the current flags to the edit-card screen under CODE_EDIT_CARD_KEY; the edited array
     * comes back through onActivityResult with the same key.
     */
    private void tryToEditCard() {
        Bundle bundle = new Bundle();
        bundle.putIntArray(CODE_EDIT_CARD_KEY, healthIndex);
        ContentActivity.startForResult(this, HealthEditCardFragment.class.getCanonicalName(), bundle, REQUEST_CODE_EDIT_CARD);

    }

    /**
     * Redraws the header from a day's step totals, using targets already stored in each progress
     * view as the denominators.
     */
    private void updateLayoutHealthHeader(StepDayVo stepDayVo) {

        // Rounds the distance to a whole number before dividing by 1000, so it is treated as
        // metres and shown in km. For example, 1234.6 becomes 1235 and then 1.235, displayed as
        // "1.24".
        float distance = Math.round(stepDayVo.getTotalDistance()) / 1000f;

        layoutHealthHeaderBinding.stepValueText.setText(CalendarUtil.format("%d", stepDayVo.getTotalStep()) + "/" + layoutHealthHeaderBinding.stepProgress.getTargetMaxValue());
        layoutHealthHeaderBinding.distanceValueText.setText(CalendarUtil.format("%.2f", distance) + "/" + layoutHealthHeaderBinding.distanceProgress.getTargetMaxValue());
        layoutHealthHeaderBinding.calorieValueText.setText(CalendarUtil.format("%d", stepDayVo.getTotalKcal()) + "/" + layoutHealthHeaderBinding.calorieProgress.getTargetMaxValue());

        layoutHealthHeaderBinding.stepProgress.setCurrentEndMax(layoutHealthHeaderBinding.stepProgress.getTargetMaxValue(), stepDayVo.getTotalStep());
        layoutHealthHeaderBinding.calorieProgress.setCurrentEndMax(layoutHealthHeaderBinding.calorieProgress.getTargetMaxValue(), stepDayVo.getTotalKcal());
        // The distance bar gets the truncated km value, so 1.235 km shows as 1.
        layoutHealthHeaderBinding.distanceProgress.setCurrentEndMax(layoutHealthHeaderBinding.distanceProgress.getTargetMaxValue(), (int) distance);

        layoutHealthHeaderBinding.distanceUnitText.setText(R.string.distance_km);
        layoutHealthHeaderBinding.climbingUnitText.setText(R.string.climbing_stairs_m);
        // Stores today's totals so the user-info observer can rebuild the distance text and bar
        // from them.
        XbhPreferencesHelper.putCurrentStepCalorieDistance(stepDayVo.getTotalStep(), stepDayVo.getTotalKcal(), CalendarUtil.format("%.2f", distance));
    }

    /**
     * Called after onViewCreated, so the header bindings and adapter used by these observers
     * already exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        mWatchViewModel = new ViewModelProvider(this).get(WatchViewModel.class);


        // Scoped to the activity with a factory, so other screens hosted in the same activity can
        // share this instance; it is given the fragment's card list.
        healthPreviewViewModel = new ViewModelProvider(requireActivity(), new HealthPreviewViewModel.HealthPreviewViewModelFactory(requireActivity())).get(HealthPreviewViewModel.class);
        healthPreviewViewModel.setEditCardListData(healthMultipleEntities);


        // Applies new goals to the header. It returns early on a null user or a zero step target.
        // Current step and calorie values are read back from the progress views, and current
        // distance is read from preferences, so only the maxima change.
        userInfoViewModel.userInfoLiveData.observe(getViewLifecycleOwner(), userInfo -> {
            if (userInfo == null || userInfo.getStepTarget() == 0)
                return;
            // Stores the goals so later redraws can read them from preferences.
            XbhPreferencesHelper.putMaxStepCalorieDistance(userInfo.getStepTarget(), userInfo.getCalorieTarget(), String.valueOf(userInfo.getDistanceTarget()));
            DebugLog.log(TAG, "userInfoViewModel.userInfoLiveData");

            layoutHealthHeaderBinding.stepValueText.setText(layoutHealthHeaderBinding.stepProgress.getCurrentValue() + "/" + userInfo.getStepTarget());
            layoutHealthHeaderBinding.distanceValueText.setText(XbhPreferencesHelper.getCurrentDistance() + "/" + userInfo.getDistanceTarget());
            layoutHealthHeaderBinding.calorieValueText.setText(layoutHealthHeaderBinding.calorieProgress.getCurrentValue() + "/" + userInfo.getCalorieTarget());

            layoutHealthHeaderBinding.stepProgress.setCurrentEndMax(userInfo.getStepTarget(), layoutHealthHeaderBinding.stepProgress.getCurrentValue());
            layoutHealthHeaderBinding.calorieProgress.setCurrentEndMax(userInfo.getCalorieTarget(), layoutHealthHeaderBinding.calorieProgress.getCurrentValue());
            layoutHealthHeaderBinding.distanceProgress.setCurrentEndMax(userInfo.getDistanceTarget(), (int) XbhPreferencesHelper.getCurrentDistance());
        });

        // Keeps the pull-to-refresh indicator in step with syncing: true plays the animation
        // without firing the refresh listener again, false ends it.
        SyncTaskManager.getInstance().isSyncingLiveData.observe(getViewLifecycleOwner(), state -> {
            DebugLog.log(TAG, "SyncTaskManager.getInstance().isSyncingLiveData");
            if (state) {
                mHealthBinding.refreshLayout.autoRefreshAnimationOnly();
            } else {
                mHealthBinding.refreshLayout.finishRefresh();
            }
        });

        // Each new day of step data redraws the header.
        healthPreviewViewModel.getStepEntityMutableLiveData().observe(getViewLifecycleOwner(), this::updateLayoutHealthHeader);
        // Heart-rate updates carry no card change; they only redraw the grid so the cards rebind.
        healthPreviewViewModel.heartrateLiveData().observe(getViewLifecycleOwner(), heartRateDayVo ->
                healthBinderAdapter.notifyDataSetChanged());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without data before checking the request code.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == REQUEST_CODE_EDIT_CARD) {

                DebugLog.log(TAG, "onActivityResult:" + Arrays.toString(data.getIntArrayExtra(CODE_EDIT_CARD_KEY)));
                // Replaces the flags with the edited array and rebuilds the cards at once.
                healthIndex = data.getIntArrayExtra(CODE_EDIT_CARD_KEY);
                setHealthIndexCard();

            }
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mHealthBinding = FragmentHealthBinding.inflate(inflater, container, false);
        return mHealthBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the root binding reference.
        mHealthBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads user info on each resume, which triggers the goal observer above.
        userInfoViewModel.refresh(getActivity());
        // Redraws existing cards so they rebind with current data.
        healthBinderAdapter.notifyDataSetChanged();
        DebugLog.log(TAG, "onResume");
        // Cards are built only while a device is connected. On any other status the grid is
        // emptied and the edit button is swapped for the disconnected hint. The previous resume's
        // observer is removed first, so each update reaches one observer.
        mWatchViewModel.connectionLiveData.removeObservers(getViewLifecycleOwner());
        mWatchViewModel.connectionLiveData.observe(getViewLifecycleOwner(), service -> {
            DebugLog.log(TAG, "service = " + service.toString());
            // status 2: device connected
            if (service.getStatus() == Watch.STATE_CONNECTED) {
                DebugLog.log(TAG, "设备已连接");
                // Registers both view models with the device manager on each connected update.
                DeviceManager.getInstance().addListener(mWatchViewModel);
                DeviceManager.getInstance().addListener(healthPreviewViewModel);
                setHealthIndexCard();
                layoutHealthFootViewBinding.editCardButton.setVisibility(View.VISIBLE);
                layoutHealthFootViewBinding.disconnectedHint.setVisibility(View.GONE);
            } else {
                DebugLog.log(TAG, "设备未连接");
                layoutHealthFootViewBinding.editCardButton.setVisibility(View.GONE);
                layoutHealthFootViewBinding.disconnectedHint.setVisibility(View.VISIBLE);
                // Empties the grid while no device is connected; the flags are kept, so
                // reconnecting restores the same cards.
                healthMultipleEntities.clear();
                healthBinderAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh starts a data sync and a task refresh, unless the sync LiveData already
        // reports true, in which case the gesture does nothing more. The indicator is then stopped
        // by the sync observer.
        mHealthBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            SyncTaskManager syncTaskManager = SyncTaskManager.getInstance();

            LiveData<Boolean> isSyncingLiveData = syncTaskManager.isSyncingLiveData;
            if (null != isSyncingLiveData && isSyncingLiveData.getValue() == Boolean.TRUE) {
                return;
            }

            SyncManager.getInstance().syncData();
            syncTaskManager.refreshTask();
            DebugLog.log(TAG, "smartRefreshHealth refreshTask()");
        });

        // Loads saved card flags stored as JSON under "Health_Edit_Card". When nothing is saved,
        // the default is the JSON of the current array, so the parse below yields those defaults.
        String Health_Edit_Card_Index = XbhPreferencesHelper.getSharedPreferences(HealthApplication.getAppContext()).getString("Health_Edit_Card", new Gson().toJson(healthIndex));
        // Gson needs the TypeToken to know the target is an int array.
        healthIndex = new Gson().fromJson(Health_Edit_Card_Index, new TypeToken<int[]>() {
        }.getType());

        healthBinderAdapter = new HealthBinderAdapter();
        // Header and footer are inflated against the RecyclerView without attaching, then handed
        // to the adapter, which places them around the cards.
        layoutHealthHeaderBinding = LayoutHealthHeaderBinding.inflate(getLayoutInflater(), mHealthBinding.healthRecyclerView, false);
        layoutHealthFootViewBinding = LayoutHealthFootViewBinding.inflate(getLayoutInflater(), mHealthBinding.healthRecyclerView, false);
        healthBinderAdapter.addHeaderView(layoutHealthHeaderBinding.getRoot());
        healthBinderAdapter.addFooterView(layoutHealthFootViewBinding.getRoot());
        // Two-column vertical staggered grid, separated by 12dp half-transparent dividers.
        mHealthBinding.healthRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mHealthBinding.healthRecyclerView.setAdapter(healthBinderAdapter);
        mHealthBinding.healthRecyclerView.addItemDecoration(new DividerDecoration(getContext(), 1, getResources().getColor(R.color.half_transparent), ValueUtil.dp2px(getContext(), 12)));
        // Chooses a detail screen by the clicked card's type. A menstruation card starts its own
        // activity and leaves fragmentName null, so no second screen opens; any other type opens
        // ContentActivity with the chosen fragment name.
        healthBinderAdapter.setOnItemClickListener((adapter, view1, position) -> {

            Object object = adapter.getData().get(position);
            String fragmentName = null;
            if (object instanceof SleepDayVo) {
                fragmentName = SleepFragment.class.getCanonicalName();
            } else if (object instanceof HeartRateDayVo) {
                fragmentName = HeartRateFragment.class.getCanonicalName();
            } else if (object instanceof BloodOxygenDayVo) {
                fragmentName = BloodOxygenFragment.class.getCanonicalName();
            } else if (object instanceof BloodPressureDayVo) {
                fragmentName = BloodPressureFragment.class.getCanonicalName();
            } else if (object instanceof WeightEntity) {
                fragmentName = WeightFragment.class.getCanonicalName();
            } else if (object instanceof TemperatureEntity) {
                fragmentName = TemperatureFragment.class.getCanonicalName();
            } else if (object instanceof BloodSugarEntity) {
                fragmentName = BloodSugarFragment.class.getCanonicalName();
            } else if (object instanceof MenstruationEntity) {
                startActivity(new Intent(getContext(), PeriodActivity.class));
            }
            if (fragmentName != null) {
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("fragment_tag", fragmentName);
                startActivity(intent);
            }
        });

        // Gives the adapter the shared card list; setHealthIndexCard and onResume fill it later,
        // once a connection is reported.
        healthBinderAdapter.setNewInstance(healthMultipleEntities);
        // Click listeners are set last, after the header and footer bindings exist.
        initView();
    }
}
