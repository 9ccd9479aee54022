/*
 * Hosts three blood-sugar pages (day, week and month) in a ViewPager2 under the shared
 * health-detail header. onCreateView sets a shared application flag, inflates the layout, hands
 * the header binding to the inherited mLayoutHealthDetailHeadBinding field, styles the tabs and
 * background, then attaches the adapter. Swiping is off, so switchCalendarType is what moves the
 * pager. calendarSelect passes the date-picker request to the page currently shown.
 */
package com.android.xbhFit.ui.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.blood_sugar.BloodSugarDataFragment;
import com.android.xbhFit.ui.health.blood_sugar.BloodSugarDayFragment;
import com.android.xbhFit.ui.health.blood_sugar.BloodSugarMonthFragment;
import com.android.xbhFit.ui.health.blood_sugar.BloodSugarWeekFragment;

import unnamed.HealthDetailHeadBinding;

public class BloodSugarFragment extends HealthDetailHeadFragment {

    private HealthDetailHeadBinding fragmentHealthDetailHeadBinding;

    /**
     * Created once with this fragment and returned by the adapter as they are; positions 0, 1 and
     * 2 hold the day, week and month pages.
     */
    private final Fragment[] mFragments = {BloodSugarDayFragment.newInstance(), BloodSugarWeekFragment.newInstance(), BloodSugarMonthFragment.newInstance()};


    public BloodSugarFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment BloodSugarFragment.
     */
    public static BloodSugarFragment newInstance() {
        return new BloodSugarFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Writes 1 to the static HealthApplication.initFlag each time this view is created, before
        // anything is inflated.
        HealthApplication.initFlag = 1;
        // Inflate the layout for this fragment
        fragmentHealthDetailHeadBinding = HealthDetailHeadBinding.inflate(inflater, container, false);
        // Fills the header field declared in the base class, so it is reset every time the view is
        // created.
        mLayoutHealthDetailHeadBinding = fragmentHealthDetailHeadBinding.layoutHealthDetailHead;
        mLayoutHealthDetailHeadBinding.tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.red_D25454));
        // The background uses the heart-rate drawable, while the tabs use the same black/red
        // colours as the blood-oxygen screen.
        fragmentHealthDetailHeadBinding.healthDetailLayout.setBackground(getContext().getDrawable(R.drawable.bg_heart_rate_fragment));
        initView();
        return fragmentHealthDetailHeadBinding.getRoot();
    }

    @Override
    public String getFragmentTitle() {
        return getResources().getString(R.string.bloodsugar);


    }

    @Override
    public void calendarSelect() {
        // The pager's current item picks the page. The cast assumes it is a BloodSugarDataFragment
        // and throws ClassCastException otherwise.
        int index = fragmentHealthDetailHeadBinding.viewPager.getCurrentItem();
        BloodSugarDataFragment f = (BloodSugarDataFragment) shownPage(mFragments, index);
        f.calendarSelect();
    }

    @Override
    public void switchCalendarType(int type) {
        // Types 1 to 3 jump to pages 0 to 2 without animation. With only three pages, type 4 asks
        // for index 3, which ViewPager2 clamps to the last page, 2. Other types change nothing.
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
            case 4:
                fragmentHealthDetailHeadBinding.viewPager.setCurrentItem(3, false);
                break;
        }
    }

    private void initView() {
        // Bound to this fragment's lifecycle; createFragment returns the stored page for the
        // position, so the page count always equals the array length of three.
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
        // User swiping is disabled, so pages change only through switchCalendarType.
        fragmentHealthDetailHeadBinding.viewPager.setUserInputEnabled(false);
    }
}
