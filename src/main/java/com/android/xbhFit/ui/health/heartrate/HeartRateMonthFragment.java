/*
 * Month page of the heart-rate screen: HeartRateMonthVo gives the day-by-day slots and time type 2
 * names the month span.
 */
package com.android.xbhFit.ui.health.heartrate;

import com.android.xbhFit.data.vo.heart_rate.HeartRateBaseVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateMonthVo;

/** The month's heart rate, day by day. */
public class HeartRateMonthFragment extends HeartRateDataFragment {

    public static HeartRateMonthFragment newInstance() {
        return new HeartRateMonthFragment();
    }

    @Override
    public HeartRateBaseVo createVo() {
        return new HeartRateMonthVo();
    }

    @Override
    public int getTimeType() {
        return 2;
    }
}
