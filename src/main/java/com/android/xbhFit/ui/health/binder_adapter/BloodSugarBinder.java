/*
 * Produces the blood sugar card's text from a day vo that it builds itself.
 */
package com.android.xbhFit.ui.health.binder_adapter;

import com.android.xbhFit.R;
import com.android.xbhFit.data.entity.BloodSugarEntity;
import com.android.xbhFit.data.vo.bloodsugar.BloodSugarDayVo;

/**
 * The blood sugar card: today's latest reading.
 */
public class BloodSugarBinder extends HealthCardBinder<BloodSugarEntity> {
    public BloodSugarBinder() {
        super(R.string.card_blood_sugar);
    }

    @Override
    protected String value(BloodSugarEntity item) {
        // A new BloodSugarDayVo is parsed on every bind, and the item passed in is not read.
        BloodSugarDayVo today = new BloodSugarDayVo();
        today.parserDefault();
        if (today.lastValue <= 0) return null;
        // Shown as a bare whole number with no format string, and any fraction is dropped by the
        // cast.
        return String.valueOf((int) today.lastValue);
    }
}
