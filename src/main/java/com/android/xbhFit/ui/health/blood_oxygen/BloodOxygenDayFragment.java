/*
 * Day page of the blood oxygen screen: it supplies a day vo and time type 0.
 */
package com.android.xbhFit.ui.health.blood_oxygen;

import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenBaseVo;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenDayVo;

/** The day's blood oxygen, half hour by half hour. */
public class BloodOxygenDayFragment extends BloodOxygenDataFragment {

    public static BloodOxygenDayFragment newInstance() {
        return new BloodOxygenDayFragment();
    }

    @Override
    public BloodOxygenBaseVo createVo() {
        return new BloodOxygenDayVo();
    }

    @Override
    public int getTimeType() {
        // 0 is the day type, matching the 0, 1, 2 order of day, week and month.
        return 0;
    }
}
