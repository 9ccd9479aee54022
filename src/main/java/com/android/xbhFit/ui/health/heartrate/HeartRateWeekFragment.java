/*
 * Week page of the heart-rate screen: HeartRateWeekVo gives the daily slots and time type 1 names
 * the week span.
 */
package com.android.xbhFit.ui.health.heartrate;

import com.android.xbhFit.data.vo.heart_rate.HeartRateBaseVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateWeekVo;

/** The week's heart rate, day by day. */
public class HeartRateWeekFragment extends HeartRateDataFragment {

    public static HeartRateWeekFragment newInstance() {
        return new HeartRateWeekFragment();
    }

    @Override
    public HeartRateBaseVo createVo() {
        return new HeartRateWeekVo();
    }

    @Override
    public int getTimeType() {
        return 1;
    }
}
