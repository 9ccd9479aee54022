/*
 * Shows step and activity data as three pages (day, week, month) in a ViewPager2 within the shared
 * health detail header layout. onCreateView inflates the binding, sets the tab colours and calls
 * initView, which backs the pager with the fixed mFragments array. Swiping is disabled, so
 * switchCalendarType is the only way to change pages, and calendarSelect passes a calendar
 * selection on to the page that is currently shown.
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

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.step.StepDataFragment;
import com.android.xbhFit.ui.health.step.StepDayFragment;
import com.android.xbhFit.ui.health.step.StepMonthFragment;
import com.android.xbhFit.ui.health.step.StepWeekFragment;

import unnamed.HealthDetailHeadBinding;

/**
 * 运动数据
 */
public class StepFragment extends HealthDetailHeadFragment {

    /**
     * Holds the simple name of the runtime class, so a subclass gets its own name here and not
     * StepFragment's.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Created together with this fragment; the position in the array is the pager position, so 0
     * is day, 1 is week and 2 is month.
     */
    private final Fragment[] mFragments = {
            StepDayFragment.newInstance(),
            StepWeekFragment.newInstance(),
            StepMonthFragment.newInstance(),
    };

    /**
     * Null until onCreateView runs; every method that reaches the pager depends on that call
     * having happened first.
     */
    private HealthDetailHeadBinding fragmentHealthDetailHeadBinding;

    public StepFragment() {
    }

    private void initView(){
        // Pages come from the prebuilt array rather than new instances.
        fragmentHealthDetailHeadBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the array entry itself, so the same page object is handed back on every
                // request for that position.
                return mFragments[position];
            }

            @Override
            public int getItemCount() {
                return mFragments.length;
            }
        });
        // With user input off, the pager moves only when setCurrentItem is called in code.
        fragmentHealthDetailHeadBinding.viewPager.setUserInputEnabled(false);
    }

    public static StepFragment newInstance() {
        return new StepFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentHealthDetailHeadBinding = HealthDetailHeadBinding.inflate(inflater, container, false);
        // Puts the nested header binding into the inherited field, and then the tab colours are
        // applied to it.
        mLayoutHealthDetailHeadBinding = fragmentHealthDetailHeadBinding.layoutHealthDetailHead;
        mLayoutHealthDetailHeadBinding.tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.yellow_FF973A));
        // Needs the freshly inflated binding, because it sets the adapter on that binding's pager.
        initView();
        return fragmentHealthDetailHeadBinding.getRoot();
    }

    @Override
    public void calendarSelect() {
        // The visible page.
        int currentItem = fragmentHealthDetailHeadBinding.viewPager.getCurrentItem();
        // Throws ClassCastException if the current page is not a StepDataFragment.
        StepDataFragment fragment = (StepDataFragment) shownPage(mFragments, currentItem);
        fragment.calendarSelect();
    }

    @Override
    public void switchCalendarType(int type) {
        // Turns type 1, 2 or 3 into page 0, 1 or 2 with no scroll animation; a type matching no
        // case changes nothing.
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
        // The title comes from the operation string resource.
        return getResources().getString(R.string.operation);
    }
}
