/*
 * Supplies the blood pressure screen's three pages and title to HealthPagesFragment.
 */
package com.android.xbhFit.ui.health.blood_pressure;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.BaseHealthDataFragment;
import com.android.xbhFit.ui.health.HealthPagesFragment;

/** The blood pressure screen: day, week and month pages. */
public class BloodPressureFragment extends HealthPagesFragment {

    @Override
    protected BaseHealthDataFragment[] createPages() {
        // Time types 0, 1 and 2 match the tab positions, so the day, week and month tabs show the
        // matching page. Three pages add no year tab.
        return new BaseHealthDataFragment[]{BloodPressureDataFragment.newInstance(0),
                BloodPressureDataFragment.newInstance(1), BloodPressureDataFragment.newInstance(2)};
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.detail_blood_pressure);
    }
}
