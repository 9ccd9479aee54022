/*
 * Lets the user choose which of eight health cards (sleep, heart rate, blood oxygen, blood
 * pressure, weight, menstruation, temperature, blood sugar) are picked, keeping the choice in an
 * eight-slot int array where 1 means picked and 0 means not. onCreateView inflates and binds the
 * layout. onActivityCreated then loads the array from the fragment arguments, paints the icons
 * through setHealthEditStatus, and only after that attaches the card listeners in init. Each card
 * tap flips its slot and its icon. The finish button saves the array as JSON in preferences and
 * hands it back to the calling activity with RESULT_OK, while the back button leaves without
 * setting a result.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.R;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.google.gson.Gson;

import unnamed.DebugLog;
import unnamed.FragmentHealthEditCardBinding;

public class HealthEditCardFragment extends HealthDetailHeadFragment {
    public final static String KEY_CARD_LIST = "key_card_list";
    //睡眠是否选中
    private boolean mSleepSelect = false;
    //心率是否选中
    private boolean mHeartRateSelect = false;
    //血氧是否选中
    private boolean mBloodOxygenSelect = false;
    //血压是否选中
    private boolean mBloodPressureSelect = false;
    //体重是否选中
    private boolean mWeightSelect = false;
    //压力是否选中
    private boolean mPressureSelect = false;
    //月经是否选中
    private boolean mMenstruationSelect = false;
    //体温是否选中
    private boolean mTemperatureSelect = false;
    //血糖是否选中
    private boolean mBloodSugarSelect = false;
    //viewBinder
    private FragmentHealthEditCardBinding mHealthEditCardBinding;
    /**
     * Taken from the activity's ViewModelProvider in onActivityCreated, so it is the same instance
     * any other fragment of that activity gets from that provider.
     */
    private HealthPreviewViewModel healthPreviewViewModel;
    /**
     * Slot order is sleep, heart rate, blood oxygen, blood pressure, weight, menstruation,
     * temperature, blood sugar. This default is replaced by the argument array in
     * onActivityCreated before any listener can read it.
     */
    private int[] healthIndex = new int[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Must run after setHealthEditStatus, because every listener reads its boolean flag to decide
     * which way to toggle, and those flags are only set there.
     */
    private void init() {
        mHealthEditCardBinding.titleBar.finishButton.setOnClickListener(view -> {

            // Gson writes the int array as a JSON array, e.g. [1,0,0,1,0,0,0,0] for sleep and
            // blood pressure picked, stored under the key Health_Edit_Card.
            XbhPreferencesHelper.putStringValue(HealthApplication.getAppContext(), "Health_Edit_Card", new Gson().toJson(healthIndex));
            DebugLog.log("HealthEditCardFragment healthIndex 长度--->", new Gson().toJson(healthIndex));
            Intent intent = new Intent();
            // The same array goes back in the result intent, under the key the arguments were read
            // from in onActivityCreated.
            intent.putExtra("CODE_EDIT_CARD_KEY", healthIndex);
            // The result is set before finish so the caller receives RESULT_OK with the array.
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
        });

        //睡眠
        mHealthEditCardBinding.sleepCard.setOnClickListener(v -> {
            // The flag holds the inverse of the shown state: true means the card is currently
            // unpicked, so this tap picks it. Trace: slot 0 is 0 and the flag is true; a tap gives
            // slot 1, a yellow icon and flag false; the next tap gives slot 0, a gray icon and
            // flag true.
            if (mSleepSelect) {
                healthIndex[0] = 1;
                mHealthEditCardBinding.sleepIcon.setImageResource(R.mipmap.ic_choose_yellow);
                mSleepSelect = false;
            } else {
                healthIndex[0] = 0;
                mHealthEditCardBinding.sleepIcon.setImageResource(R.mipmap.ic_no_choose_gray);
                mSleepSelect = true;
            }
        });
        //心率
        mHealthEditCardBinding.heartRateCard.setOnClickListener(v -> {
            // Same toggle as sleep, on slot 1.
            if (mHeartRateSelect) {
                healthIndex[1] = 1;
                mHealthEditCardBinding.heartRateIcon.setImageResource(R.mipmap.ic_choose_yellow);
                mHeartRateSelect = false;
            } else {
                healthIndex[1] = 0;
                mHealthEditCardBinding.heartRateIcon.setImageResource(R.mipmap.ic_no_choose_gray);
                mHeartRateSelect = true;
            }
        });

        //血氧
        mHealthEditCardBinding.bloodOxygenCard.setOnClickListener(v -> {
            // Same toggle, on slot 2.
            if (mBloodOxygenSelect) {
                healthIndex[2] = 1;
                mHealthEditCardBinding.bloodOxygenIcon.setImageResource(R.mipmap.ic_choose_yellow);
                mBloodOxygenSelect = false;
            } else {
                healthIndex[2] = 0;
                mHealthEditCardBinding.bloodOxygenIcon.setImageResource(R.mipmap.ic_no_choose_gray);
                mBloodOxygenSelect = true;
            }
        });

        //血压
        mHealthEditCardBinding.bloodPressureCard.setOnClickListener(v -> {
            // Same toggle, on slot 3.
            if (mBloodPressureSelect) {
                healthIndex[3] = 1;
                mHealthEditCardBinding.bloodPressureIcon.setImageResource(R.mipmap.ic_choose_yellow);
                mBloodPressureSelect = false;
            } else {
                healthIndex[3] = 0;
                mHealthEditCardBinding.bloodPressureIcon.setImageResource(R.mipmap.ic_no_choose_gray);
                mBloodPressureSelect = true;
            }
        });

        //体重
        mHealthEditCardBinding.weightCard.setOnClickListener(v -> {
            // Same toggle, on slot 4.
            if (mWeightSelect) {
                healthIndex[4] = 1;
                mHealthEditCardBinding.weightIcon.setImageResource(R.mipmap.ic_choose_yellow);
                mWeightSelect = false;
            } else {
                healthIndex[4] = 0;
                mHealthEditCardBinding.weightIcon.setImageResource(R.mipmap.ic_no_choose_gray);
                mWeightSelect = true;
            }
        });

        //月经
        mHealthEditCardBinding.menstruationCard.setOnClickListener(v -> {
            // Same toggle, on slot 5.
            if (mMenstruationSelect) {
                healthIndex[5] = 1;
                mHealthEditCardBinding.menstruationIcon.setImageResource(R.mipmap.ic_choose_yellow);
                mMenstruationSelect = false;
            } else {
                healthIndex[5] = 0;
                mHealthEditCardBinding.menstruationIcon.setImageResource(R.mipmap.ic_no_choose_gray);
                mMenstruationSelect = true;
            }
        });

        //体温
        mHealthEditCardBinding.temperatureCard.setOnClickListener(v -> {
            // Same toggle, on slot 6.
            if (mTemperatureSelect) {
                healthIndex[6] = 1;
                mHealthEditCardBinding.temperatureIcon.setImageResource(R.mipmap.ic_choose_yellow);
                mTemperatureSelect = false;
            } else {
                healthIndex[6] = 0;
                mHealthEditCardBinding.temperatureIcon.setImageResource(R.mipmap.ic_no_choose_gray);
                mTemperatureSelect = true;
            }
        });

        //血糖
        mHealthEditCardBinding.bloodSugarCard.setOnClickListener(v -> {
            // Same toggle, on slot 7, the last slot of the array.
            if (mBloodSugarSelect) {
                healthIndex[7] = 1;
                mHealthEditCardBinding.bloodSugarIcon.setImageResource(R.mipmap.ic_choose_yellow);
                mBloodSugarSelect = false;
            } else {
                healthIndex[7] = 0;
                mHealthEditCardBinding.bloodSugarIcon.setImageResource(R.mipmap.ic_no_choose_gray);
                mBloodSugarSelect = true;
            }
        });


    }

    /**
     * 显示健康代办卡片选择状态
     */
    private void setHealthEditStatus() {
        // Treats only 1 as picked. Each branch also sets the matching flag to the inverse of the
        // shown state, which is what the listeners in init expect.
        if (healthIndex[0] == 1) {
            mHealthEditCardBinding.sleepIcon.setImageResource(R.mipmap.ic_choose_yellow);
            healthIndex[0] = 1;
            mSleepSelect = false;
        } else {
            mHealthEditCardBinding.sleepIcon.setImageResource(R.mipmap.ic_no_choose_gray);
            // Any value other than 1 is rewritten to 0. For example, an incoming slot value of 2
            // ends up as 0 with a gray icon, so the array saved on finish holds only 0s and 1s.
            healthIndex[0] = 0;
            mSleepSelect = true;
        }

        // Slots 1 to 7 repeat the slot 0 logic, each with its own icon and flag.
        if (healthIndex[1] == 1) {
            mHealthEditCardBinding.heartRateIcon.setImageResource(R.mipmap.ic_choose_yellow);
            healthIndex[1] = 1;
            mHeartRateSelect = false;
        } else {
            mHealthEditCardBinding.heartRateIcon.setImageResource(R.mipmap.ic_no_choose_gray);
            healthIndex[1] = 0;
            mHeartRateSelect = true;
        }

        if (healthIndex[2] == 1) {
            mHealthEditCardBinding.bloodOxygenIcon.setImageResource(R.mipmap.ic_choose_yellow);
            healthIndex[2] = 1;
            mBloodOxygenSelect = false;
        } else {
            mHealthEditCardBinding.bloodOxygenIcon.setImageResource(R.mipmap.ic_no_choose_gray);
            healthIndex[2] = 0;
            mBloodOxygenSelect = true;
        }

        if (healthIndex[3] == 1) {
            mHealthEditCardBinding.bloodPressureIcon.setImageResource(R.mipmap.ic_choose_yellow);
            healthIndex[3] = 1;
            mBloodPressureSelect = false;
        } else {
            mHealthEditCardBinding.bloodPressureIcon.setImageResource(R.mipmap.ic_no_choose_gray);
            healthIndex[3] = 0;
            mBloodPressureSelect = true;
        }

        if (healthIndex[4] == 1) {
            mHealthEditCardBinding.weightIcon.setImageResource(R.mipmap.ic_choose_yellow);
            healthIndex[4] = 1;
            mWeightSelect = false;
        } else {
            mHealthEditCardBinding.weightIcon.setImageResource(R.mipmap.ic_no_choose_gray);
            healthIndex[4] = 0;
            mWeightSelect = true;
        }
        if (healthIndex[5] == 1) {
            mHealthEditCardBinding.menstruationIcon.setImageResource(R.mipmap.ic_choose_yellow);
            healthIndex[5] = 1;
            mMenstruationSelect = false;
        } else {
            mHealthEditCardBinding.menstruationIcon.setImageResource(R.mipmap.ic_no_choose_gray);
            healthIndex[5] = 0;
            mMenstruationSelect = true;
        }
        if (healthIndex[6] == 1) {
            mHealthEditCardBinding.temperatureIcon.setImageResource(R.mipmap.ic_choose_yellow);
            healthIndex[6] = 1;
            mTemperatureSelect = false;
        } else {
            mHealthEditCardBinding.temperatureIcon.setImageResource(R.mipmap.ic_no_choose_gray);
            healthIndex[6] = 0;
            mTemperatureSelect = true;
        }
        if (healthIndex[7] == 1) {
            mHealthEditCardBinding.bloodSugarIcon.setImageResource(R.mipmap.ic_choose_yellow);
            healthIndex[7] = 1;
            mBloodSugarSelect = false;
        } else {
            mHealthEditCardBinding.bloodSugarIcon.setImageResource(R.mipmap.ic_no_choose_gray);
            healthIndex[7] = 0;
            mBloodSugarSelect = true;
        }

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the parent's extras unchanged.
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化 viewModel
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(), new HealthPreviewViewModel.HealthPreviewViewModelFactory(requireActivity()));
        healthPreviewViewModel = viewModelProvider.get(HealthPreviewViewModel.class);
        // The observer only logs the list size and does not change healthIndex or the icons. It is
        // bound to the view lifecycle, so it stops when the view is destroyed.
        healthPreviewViewModel.editCardListData.observe(getViewLifecycleOwner(), cardList -> {
            DebugLog.log("HealthEditCardFragment healthPreviewViewModel  改变的长度--->", "" + cardList.size());
        });

        // Requires arguments containing an int array of at least eight entries under
        // CODE_EDIT_CARD_KEY; setHealthEditStatus reads indexes 0 to 7 directly.
        healthIndex = getArguments().getIntArray("CODE_EDIT_CARD_KEY");
        // Icons and flags are set first, then init attaches the listeners that rely on those
        // flags.
        setHealthEditStatus();
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the container adds the view itself; the binding is kept for the
        // listeners set up later in onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_health_edit_card, container, false);
        mHealthEditCardBinding = FragmentHealthEditCardBinding.bind(view);
        //设置 text
        mHealthEditCardBinding.titleBar.titleText.setText(R.string.edit_card);
        mHealthEditCardBinding.titleBar.finishButton.setText(R.string.finish);
//设置监听
        mHealthEditCardBinding.titleBar.backButton.setOnClickListener(view1 -> requireActivity().onBackPressed());
        return mHealthEditCardBinding.getRoot();
    }

    @Override
    public String getFragmentTitle() {
        // Returns no title for this screen.
        return null;
    }

    @Override
    public void calendarSelect() {

    }

    @Override
    public void switchCalendarType(int calendarType) {

    }
}
