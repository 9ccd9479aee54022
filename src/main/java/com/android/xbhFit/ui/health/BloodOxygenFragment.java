/*
 * Hosts three blood-oxygen pages (day, week and month) in a ViewPager2 under the shared
 * health-detail header. onCreateView inflates the layout, hands the header binding to the
 * inherited mLayoutHealthDetailHeadBinding field, colours the tabs and sets the background, then
 * attaches the adapter. The user cannot swipe between pages, so switchCalendarType is what moves
 * the pager. calendarSelect forwards the date-picker request to the page currently shown.
 */
package com.android.xbhFit.ui.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.blood_oxygen.BloodOxygenDataFragment;
import com.android.xbhFit.ui.health.blood_oxygen.BloodOxygenDayFragment;
import com.android.xbhFit.ui.health.blood_oxygen.BloodOxygenMonthFragment;
import com.android.xbhFit.ui.health.blood_oxygen.BloodOxygenWeekFragment;

import unnamed.HealthDetailHeadBinding;

public class BloodOxygenFragment extends HealthDetailHeadFragment {

    private HealthDetailHeadBinding fragmentHealthDetailHeadBinding;

    /**
     * Built once with this fragment, so the adapter hands back these same instances; positions 0,
     * 1 and 2 hold the day, week and month pages.
     */
    private final Fragment[] mFragments = {BloodOxygenDayFragment.newInstance(), BloodOxygenWeekFragment.newInstance(), BloodOxygenMonthFragment.newInstance()};


    public BloodOxygenFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment BloodOxygenFragment.
     */
    public static BloodOxygenFragment newInstance() {
        return new BloodOxygenFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentHealthDetailHeadBinding = HealthDetailHeadBinding.inflate(inflater, container, false);
        // Fills the header field declared in the base class, so it is reset every time the view is
        // created.
        mLayoutHealthDetailHeadBinding = fragmentHealthDetailHeadBinding.layoutHealthDetailHead;
        // Tabs show black text when unselected and red text when selected.
        mLayoutHealthDetailHeadBinding.tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.red_D25454));
        fragmentHealthDetailHeadBinding.healthDetailLayout.setBackground(getContext().getDrawable(R.drawable.bg_blood_oxygen_fragment));
        initView();
        return fragmentHealthDetailHeadBinding.getRoot();
    }

    @Override
    public String getFragmentTitle() {
        return getResources().getString(R.string.blood_oxygen_saturation);
    }

    @Override
    public void calendarSelect() {
        // The pager's current item selects the page. The cast assumes that page is a
        // BloodOxygenDataFragment and throws ClassCastException otherwise.
        int index = fragmentHealthDetailHeadBinding.viewPager.getCurrentItem();
        BloodOxygenDataFragment f = (BloodOxygenDataFragment) shownPage(mFragments, index);
        f.calendarSelect();
    }

    @Override
    public void switchCalendarType(int type) {
        // Types 1, 2 and 3 jump to pages 0, 1 and 2 without the scroll animation; any other type
        // leaves the page unchanged.
        switch (type) {
            case 1:
                fragmentHealthDetailHeadBinding.viewPager.setCurrentItem(0, false);
                break;
            case 2:
                fragmentHealthDetailHeadBinding.viewPager.setCurrentItem(1, false);
                break;
            case 3:
                fragmentHealthDetailHeadBinding.viewPager.setCurrentItem(2, false);
                break;
        }
    }

    private void initView() {
        // The adapter is tied to this fragment's lifecycle, and createFragment returns the stored
        // instance at the requested position instead of building a new one.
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
        // Swiping is turned off, so only switchCalendarType changes the page.
        fragmentHealthDetailHeadBinding.viewPager.setUserInputEnabled(false);
    }
}
