/*
 * Week page of the blood oxygen screen: it supplies a week vo and time type 1.
 */
package com.android.xbhFit.ui.health.blood_oxygen;

import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenBaseVo;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenWeekVo;

/** The week's blood oxygen, day by day. */
public class BloodOxygenWeekFragment extends BloodOxygenDataFragment {

    public static BloodOxygenWeekFragment newInstance() {
        return new BloodOxygenWeekFragment();
    }

    @Override
    public BloodOxygenBaseVo createVo() {
        return new BloodOxygenWeekVo();
    }

    @Override
    public int getTimeType() {
        // 1 is the week type, between day 0 and month 2.
        return 1;
    }
}
