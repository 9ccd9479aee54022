package com.android.xbhFit.ui.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.sleep.SleepDataFragment;
import com.android.xbhFit.ui.health.sleep.SleepDayFragment;
import com.android.xbhFit.ui.health.sleep.SleepMonthFragment;
import com.android.xbhFit.ui.health.sleep.SleepWeekFragment;

import unnamed.HealthDetailHeadBinding;

/** The sleep screen, opened from the sleep card: day, week and month pages under the header. */
public class SleepFragment extends HealthDetailHeadFragment {

    /** Day, week, month: page index = switchCalendarType's type - 1. */
    private final Fragment[] mFragments = {
            SleepDayFragment.newInstance(),
            SleepWeekFragment.newInstance(),
            SleepMonthFragment.newInstance(),
    };

    private HealthDetailHeadBinding fragmentHealthDetailHeadBinding;

    public static SleepFragment newInstance() {
        return new SleepFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentHealthDetailHeadBinding = HealthDetailHeadBinding.inflate(inflater, container, false);
        mLayoutHealthDetailHeadBinding = fragmentHealthDetailHeadBinding.layoutHealthDetailHead;
        mLayoutHealthDetailHeadBinding.tabLayout.setTabTextColors(requireContext().getColor(android.R.color.black),
                requireContext().getColor(R.color.sleep_tab_selected));
        fragmentHealthDetailHeadBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragments[position];
            }

            @Override
            public int getItemCount() {
                return mFragments.length;
            }
        });
        fragmentHealthDetailHeadBinding.viewPager.setUserInputEnabled(false);
        return fragmentHealthDetailHeadBinding.getRoot();
    }

    @Override
    public void calendarSelect() {
        ((SleepDataFragment<?>) mFragments[fragmentHealthDetailHeadBinding.viewPager.getCurrentItem()]).calendarSelect();
    }

    @Override
    public void switchCalendarType(int type) {
        if (type >= 1 && type <= mFragments.length) {
            fragmentHealthDetailHeadBinding.viewPager.setCurrentItem(type - 1, false);
        }
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.sleep_title);
    }
}
