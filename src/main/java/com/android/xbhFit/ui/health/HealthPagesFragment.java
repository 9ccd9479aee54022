/*
 * Builds a tabbed detail screen on top of the header, with one ViewPager2 page per entry of
 * createPages and the header's tabs choosing the page. onCreateView inflates the layout, hands the
 * header binding to the base class, adds a year tab when the pages outnumber the tabs, and
 * installs the adapter. switchCalendarType, driven by the tabs, moves the pager, and
 * calendarSelect forwards to the page currently shown.
 */
package com.android.xbhFit.ui.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.android.xbhFit.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.HealthDetailHeadBinding;

/**
 * A detail screen whose pages are given by createPages(), in the order day, week, month (and
 * year, which gets a fourth tab). The tabs switch the page; the calendar goes to the shown page.
 */
public abstract class HealthPagesFragment extends HealthDetailHeadFragment {

    /**
     * Filled while this class's constructor runs, before a subclass's own fields are initialised,
     * so createPages must not read subclass fields.
     */
    private final BaseHealthDataFragment[] pages = createPages();
    private HealthDetailHeadBinding binding;

    protected abstract BaseHealthDataFragment[] createPages();

    /** The colour of the selected tab's text. */
    protected int selectedTabColor() {
        // Default used by screens that do not override it.
        return R.color.red_D25454;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HealthDetailHeadBinding.inflate(inflater, container, false);
        mLayoutHealthDetailHeadBinding = binding.layoutHealthDetailHead;
        TabLayout tabs = mLayoutHealthDetailHeadBinding.tabLayout;
        tabs.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.black), ContextCompat.getColor(requireContext(), selectedTabColor()));
        // Appends a single year tab when the pages outnumber the layout's tabs, however many are
        // missing.
        if (pages.length > tabs.getTabCount()) {
            tabs.addTab(tabs.newTab().setText(R.string.detail_year));
        }
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages[position];
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        // Swiping is off, so the page changes only through the tabs and the selected tab and shown
        // page stay in step.
        binding.viewPager.setUserInputEnabled(false);
        return binding.getRoot();
    }

    /**
     * Forwards to the page on screen, found through shownPage so that a restored page gets the
     * call.
     */
    @Override
    public void calendarSelect() {
        ((BaseHealthDataFragment) shownPage(pages, binding.viewPager.getCurrentItem())).calendarSelect();
    }

    @Override
    public void switchCalendarType(int type) {
        // Type 2 (week) shows item 1, and the jump is not animated.
        binding.viewPager.setCurrentItem(type - 1, false);
    }
}
