/*
 * Gives the menstrual period card its title and no figure.
 */
package com.android.xbhFit.ui.health.binder_adapter;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.entity.MenstruationEntity;

/**
 * The menstrual period card; the app keeps no period records, so it shows no figure.
 */
public class MenstruationBinder extends HealthCardBinder<MenstruationEntity> {
    public MenstruationBinder() {
        super(R.string.card_menstruation);
    }

    @Override
    protected String value(MenstruationEntity item) {
        // Null always makes HealthCardBinder show its empty text.
        return null;
    }
}
