/*
 * Day page of the blood sugar screen: it supplies a day vo and time type 0.
 */
package com.android.xbhFit.ui.health.blood_sugar;

import com.android.xbhFit.data.vo.bloodsugar.BloodSugarBaseVo;
import com.android.xbhFit.data.vo.bloodsugar.BloodSugarDayVo;

/** The day's blood sugar, minute by minute. */
public class BloodSugarDayFragment extends BloodSugarDataFragment {

    public static BloodSugarDayFragment newInstance() {
        return new BloodSugarDayFragment();
    }

    @Override
    public BloodSugarBaseVo createVo() {
        return new BloodSugarDayVo();
    }

    @Override
    public int getTimeType() {
        // 0 is the day type, matching the day, week, month order of 0, 1, 2.
        return 0;
    }
}
