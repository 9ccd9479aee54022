/*
 * Week page of the blood sugar screen: it supplies a week vo and time type 1.
 */
package com.android.xbhFit.ui.health.blood_sugar;

import com.android.xbhFit.data.vo.bloodsugar.BloodSugarBaseVo;
import com.android.xbhFit.data.vo.bloodsugar.BloodSugarWeekVo;

/** The week's blood sugar, day by day. */
public class BloodSugarWeekFragment extends BloodSugarDataFragment {

    public static BloodSugarWeekFragment newInstance() {
        return new BloodSugarWeekFragment();
    }

    @Override
    public BloodSugarBaseVo createVo() {
        return new BloodSugarWeekVo();
    }

    @Override
    public int getTimeType() {
        // 1 is the week type, between day 0 and month 2.
        return 1;
    }
}
