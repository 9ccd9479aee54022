/*
 * Produces the temperature card's text from a day vo that it builds itself.
 */
package com.android.xbhFit.ui.health.binder_adapter;

import com.android.xbhFit.R;
import com.android.xbhFit.data.entity.TemperatureEntity;
import com.android.xbhFit.data.vo.temperature.TemperatureDayVo;

/**
 * The temperature card: today's latest body temperature.
 */
public class TemperatureBinder extends HealthCardBinder<TemperatureEntity> {
    public TemperatureBinder() {
        super(R.string.card_temperature);
    }

    @Override
    protected String value(TemperatureEntity item) {
        // A fresh TemperatureDayVo is parsed on every bind, and the item passed in is not read.
        TemperatureDayVo today = new TemperatureDayVo();
        today.parserDefault();
        if (today.lastValue <= 0) return null;
        // The int cast drops any fraction before the value goes into the format string.
        return getContext().getString(R.string.health_value_temperature, (int) today.lastValue);
    }
}
