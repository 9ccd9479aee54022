/*
 * Shows the weight card from the weight list stored in preferences.
 */
package com.android.xbhFit.ui.health.binder_adapter;

import com.android.xbhFit.R;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.ui.health.entity.WeightEntity;

import java.util.List;

/**
 * The weight card: the last weight kept (kilograms in byte 4 of the record).
 */
public class WeightBinder extends HealthCardBinder<WeightEntity> {
    public WeightBinder() {
        super(R.string.card_weight);
    }

    @Override
    protected String value(WeightEntity item) {
        // Read on every bind, and the list's last entry is taken as the latest.
        List<HealthEntity> weights = XbhPreferencesHelper.getDataWeightList();
        // No stored records means null and the empty text.
        if (weights.isEmpty()) return null;
        // Masking with 0xFF reads the byte as 0 to 255, so a stored byte of -56 shows as 200.
        return getContext().getString(R.string.health_value_weight, weights.get(weights.size() - 1).getData()[4] & 0xFF);
    }
}
