/*
 * Gives the stress card its title and no figure.
 */
package com.android.xbhFit.ui.health.binder_adapter;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.entity.PressureEntity;

/**
 * The stress card; the app keeps no stress readings, so it shows no figure.
 */
public class PressureBinder extends HealthCardBinder<PressureEntity> {
    public PressureBinder() {
        super(R.string.card_pressure);
    }

    @Override
    protected String value(PressureEntity item) {
        // Always null, so the card shows the empty text.
        return null;
    }
}
