/*
 * Formats a sleep day vo as the sleep card's text.
 */
package com.android.xbhFit.ui.health.binder_adapter;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.sleep.SleepDayVo;

/**
 * The sleep card: last night's sleep (light and deep) in hours and minutes.
 */
public class SleepBinder extends HealthCardBinder<SleepDayVo> {
    public SleepBinder() {
        super(R.string.card_sleep);
    }

    @Override
    protected String value(SleepDayVo item) {
        item.parserDefault();
        // Only darkSleepTime is read after parsing, and zero or below gives the empty text.
        if (item.darkSleepTime <= 0) return null;
        // Split by 60: a value of 135 becomes 2 and 15.
        return getContext().getString(R.string.health_value_sleep, item.darkSleepTime / 60, item.darkSleepTime % 60);
    }
}
