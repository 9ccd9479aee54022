/*
 * Shows body-temperature details as three pages (day, week, month) in a ViewPager2 under the
 * shared health detail header layout. onCreateView sets the static application flag, inflates the
 * binding, applies the tab colours and background, then calls initView to back the pager with
 * mFragments. Swiping is off, so switchCalendarType alone moves between the pages, and
 * calendarSelect sends a calendar pick to the page in view.
 */
package com.android.xbhFit.ui.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.temperature.TemperatureDataFragment;
import com.android.xbhFit.ui.health.temperature.TemperatureDayFragment;
import com.android.xbhFit.ui.health.temperature.TemperatureMonthFragment;
import com.android.xbhFit.ui.health.temperature.TemperatureWeekFragment;

import unnamed.HealthDetailHeadBinding;

/**
 *
 *
 * <pre>
 *     Description: 体温
 *
 * </pre>
 */

public class TemperatureFragment extends HealthDetailHeadFragment {


    /**
     * Built when this fragment object is constructed; the index is the pager position, so 0 is
     * day, 1 is week and 2 is month.
     */
    private final Fragment[] mFragments = {
            TemperatureDayFragment.newInstance(),
            TemperatureWeekFragment.newInstance(),
            TemperatureMonthFragment.newInstance(),
    };

    /**
     * Assigned in onCreateView; initView, calendarSelect and switchCalendarType use it, so they
     * must not run before the view exists.
     */
    private HealthDetailHeadBinding fragmentHealthDetailHeadBinding;

    private void initView(){
        // Pages come from the prebuilt array rather than new instances.
        fragmentHealthDetailHeadBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The position stays between 0 and getItemCount() - 1, so the lookup never leaves
                // the array.
                return mFragments[position];
            }

            @Override
            public int getItemCount() {
                return mFragments.length;
            }
        });
        // Touch dragging is disabled, so changing pages is left to setCurrentItem calls.
        fragmentHealthDetailHeadBinding.viewPager.setUserInputEnabled(false);
    }

    public static TemperatureFragment newInstance() {
        return new TemperatureFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each time the view is created, the static initFlag on HealthApplication is set to 1
        // before the layout is inflated.
        HealthApplication.initFlag = 1;
        fragmentHealthDetailHeadBinding = HealthDetailHeadBinding.inflate(inflater, container, false);
        // Copies the nested header binding into the inherited field, which the tab colour call on
        // the next line then uses.
        mLayoutHealthDetailHeadBinding = fragmentHealthDetailHeadBinding.layoutHealthDetailHead;
        mLayoutHealthDetailHeadBinding.tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.red_D25454));
        // The background drawable is set on the health detail layout of this binding.
        fragmentHealthDetailHeadBinding.healthDetailLayout.setBackground(getContext().getDrawable(R.drawable.bg_heart_rate_fragment));
        // Runs after inflation, because the adapter is set on the new binding's pager.
        initView();
        return fragmentHealthDetailHeadBinding.getRoot();
    }

    @Override
    public void calendarSelect() {
        // The visible page.
        int currentItem = fragmentHealthDetailHeadBinding.viewPager.getCurrentItem();
        // The cast fails with ClassCastException if the page at currentItem is not a
        // TemperatureDataFragment.
        TemperatureDataFragment fragment = (TemperatureDataFragment) shownPage(mFragments, currentItem);
        fragment.calendarSelect();
    }

    @Override
    public void switchCalendarType(int type) {
        // Type 1, 2 or 3 jumps without animation to page 0, 1 or 2; for any type that matches no
        // case, the current page stays.
        switch (type){
            case 1 :
                fragmentHealthDetailHeadBinding.viewPager.setCurrentItem(0,false);
                break;

            case 2 :
                fragmentHealthDetailHeadBinding.viewPager.setCurrentItem(1,false);
                break;

            case 3:
                fragmentHealthDetailHeadBinding.viewPager.setCurrentItem(2,false);
                break;

            case 4:
                fragmentHealthDetailHeadBinding.viewPager.setCurrentItem(3,false);
                break;
        }
    }

    @Override
    public String getFragmentTitle() {
        // The title is read from the temperature string resource.
        return getResources().getString(R.string.temperature);
    }
}
