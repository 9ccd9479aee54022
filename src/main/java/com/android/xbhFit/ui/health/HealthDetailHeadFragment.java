/*
 * Wires the shared header of the health detail screens to abstract hooks that each screen fills
 * in. A subclass inflates its view and sets the header binding in onCreateView, and onViewCreated,
 * which the fragment framework calls after that, reads the binding to set the title and attach the
 * listeners. The binding must therefore be set before onViewCreated runs. Tab taps reach
 * switchCalendarType and the calendar button reaches calendarSelect, while shownPage lets a pager
 * screen find the page fragment actually on screen.
 */
package com.android.xbhFit.ui.health;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import unnamed.LayoutHealthDetailHeadBinding;

/**
 * Base of the health detail screens. A subclass that shows the header assigns
 * mLayoutHealthDetailHeadBinding in onCreateView; the header then shows getFragmentTitle(), the back
 * button finishes the activity, the calendar button calls calendarSelect() and the tab at position p
 * calls switchCalendarType(p + 1) (1 day, 2 week, 3 month, 4 year). Screens without the header leave
 * the binding null.
 */
public abstract class HealthDetailHeadFragment extends Fragment {

    protected LayoutHealthDetailHeadBinding mLayoutHealthDetailHeadBinding;

    /**
     * Read once in onViewCreated, so the text it returns must be ready by then.
     */
    public abstract String getFragmentTitle();

    public abstract void calendarSelect();

    public abstract void switchCalendarType(int type);

    /**
     * The page the pager shows at position: after a recreation the one it restored (tagged "f" +
     * position), not the one in the array.
     */
    protected Fragment shownPage(Fragment[] pages, int position) {
        // FragmentStateAdapter tags each page it adds with "f" plus its item id, which by default
        // is the position. A page restored after recreation is found this way, whereas the array
        // entry may be a fresh instance the pager never attached.
        Fragment restored = getChildFragmentManager().findFragmentByTag("f" + position);
        return restored != null ? restored : pages[position];
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the subclass inflated no header there is nothing to wire, and the hooks are never
        // called from here.
        if (mLayoutHealthDetailHeadBinding == null) {
            return;
        }
        mLayoutHealthDetailHeadBinding.titleText.setText(getFragmentTitle());
        mLayoutHealthDetailHeadBinding.backButton.setOnClickListener(v -> requireActivity().finish());
        mLayoutHealthDetailHeadBinding.calendarButton.setOnClickListener(v -> calendarSelect());
        mLayoutHealthDetailHeadBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions are zero-based and types one-based: the first tab, position 0, sends
                // type 1.
                switchCalendarType(tab.getPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
