/*
 * Month page of the blood oxygen screen: it supplies a month vo and time type 2.
 */
package com.android.xbhFit.ui.health.blood_oxygen;

import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenBaseVo;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenMonthVo;

/** The month's blood oxygen, day by day. */
public class BloodOxygenMonthFragment extends BloodOxygenDataFragment {

    public static BloodOxygenMonthFragment newInstance() {
        return new BloodOxygenMonthFragment();
    }

    @Override
    public BloodOxygenBaseVo createVo() {
        return new BloodOxygenMonthVo();
    }

    @Override
    public int getTimeType() {
        // 2 is the month type, after day 0 and week 1.
        return 2;
    }
}
