/*
 * Turns today's blood pressure vo into the card's two-pressure text.
 */
package com.android.xbhFit.ui.health.binder_adapter;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureDayVo;

/**
 * The blood pressure card: today's latest systolic and diastolic pressure.
 */
public class BloodPressureBinder extends HealthCardBinder<BloodPressureDayVo> {
    public BloodPressureBinder() {
        super(R.string.card_blood_pressure);
    }

    @Override
    protected String value(BloodPressureDayVo item) {
        item.parserDefault();
        // Only the systolic value decides whether there is a reading. Zero or below yields null
        // and the empty text.
        if (item.lastSystolic <= 0) return null;
        // Both pressures go into one formatted string, systolic first.
        return getContext().getString(R.string.health_value_blood_pressure, item.lastSystolic, item.lastDiastolic);
    }
}
