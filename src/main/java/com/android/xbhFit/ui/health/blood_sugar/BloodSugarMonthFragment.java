/*
 * Month page of the blood sugar screen: it supplies a month vo and time type 2.
 */
package com.android.xbhFit.ui.health.blood_sugar;

import com.android.xbhFit.data.vo.bloodsugar.BloodSugarBaseVo;
import com.android.xbhFit.data.vo.bloodsugar.BloodSugarMonthVo;

/** The month's blood sugar, day by day. */
public class BloodSugarMonthFragment extends BloodSugarDataFragment {

    public static BloodSugarMonthFragment newInstance() {
        return new BloodSugarMonthFragment();
    }

    @Override
    public BloodSugarBaseVo createVo() {
        return new BloodSugarMonthVo();
    }

    @Override
    public int getTimeType() {
        // 2 is the month type, after day 0 and week 1.
        return 2;
    }
}
