/*
 * Supplies four weight pages and the screen title to HealthPagesFragment.
 */
package com.android.xbhFit.ui.health;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.weight.WeightDataFragment;

/** The weight screen: day, week, month and year pages. */
public class WeightFragment extends HealthPagesFragment {

    /**
     * One WeightDataFragment per index 0 to 3, in tab order. The fourth page makes
     * HealthPagesFragment add the year tab.
     */
    @Override
    protected BaseHealthDataFragment[] createPages() {
        return new BaseHealthDataFragment[]{WeightDataFragment.newInstance(0), WeightDataFragment.newInstance(1),
                WeightDataFragment.newInstance(2), WeightDataFragment.newInstance(3)};
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.detail_weight);
    }
}
