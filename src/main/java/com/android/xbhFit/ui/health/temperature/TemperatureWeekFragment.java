package com.android.xbhFit.ui.health.temperature;

import com.android.xbhFit.data.vo.temperature.TemperatureBaseVo;
import com.android.xbhFit.data.vo.temperature.TemperatureWeekVo;

/** The week's temperature, day by day. */
public class TemperatureWeekFragment extends TemperatureDataFragment {

    public static TemperatureWeekFragment newInstance() {
        return new TemperatureWeekFragment();
    }

    @Override
    public TemperatureBaseVo createVo() {
        return new TemperatureWeekVo();
    }

    @Override
    public int getTimeType() {
        return 1;
    }
}
