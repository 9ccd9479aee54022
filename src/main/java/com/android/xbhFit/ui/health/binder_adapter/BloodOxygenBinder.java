/*
 * Turns today's blood oxygen vo into the card's text.
 */
package com.android.xbhFit.ui.health.binder_adapter;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenDayVo;

/**
 * The blood oxygen card: today's latest saturation.
 */
public class BloodOxygenBinder extends HealthCardBinder<BloodOxygenDayVo> {
    public BloodOxygenBinder() {
        super(R.string.card_blood_oxygen);
    }

    @Override
    protected String value(BloodOxygenDayVo item) {
        item.parserDefault();
        // lastValue is read after parserDefault. Zero or below returns null, and the base class
        // then shows its empty text.
        if (item.lastValue <= 0) return null;
        // The int cast drops any fraction before formatting.
        return getContext().getString(R.string.health_value_blood_oxygen, (int) item.lastValue);
    }
}
