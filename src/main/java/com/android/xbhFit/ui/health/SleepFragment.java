/*
 * Supplies the sleep screen's three pages, selected-tab colour and title to HealthPagesFragment.
 */
package com.android.xbhFit.ui.health;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.sleep.SleepDayFragment;
import com.android.xbhFit.ui.health.sleep.SleepMonthFragment;
import com.android.xbhFit.ui.health.sleep.SleepWeekFragment;

/** The sleep screen, opened from the sleep card: day, week and month pages under the header. */
public class SleepFragment extends HealthPagesFragment {

    /**
     * The order fixes the tabs: position 0 is day, 1 is week and 2 is month. Three pages add no
     * year tab.
     */
    @Override
    protected BaseHealthDataFragment[] createPages() {
        return new BaseHealthDataFragment[]{
                SleepDayFragment.newInstance(),
                SleepWeekFragment.newInstance(),
                SleepMonthFragment.newInstance(),
        };
    }

    /**
     * Replaces the default red for the selected tab's text.
     */
    @Override
    protected int selectedTabColor() {
        return R.color.sleep_deep;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.sleep_title);
    }
}
