/*
 * Shows the heart-rate card from the activity's shared view model rather than from the bound item.
 */
package com.android.xbhFit.ui.health.binder_adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.heart_rate.HeartRateDayVo;
import com.android.xbhFit.ui.health.HealthPreviewViewModel;

/**
 * The heart-rate card: today's latest heart rate, from the activity's HealthPreviewViewModel.
 */
public class HeartRateBinder extends HealthCardBinder<HeartRateDayVo> {
    public HeartRateBinder() {
        super(R.string.card_heart_rate);
    }

    @Override
    protected String value(HeartRateDayVo item) {
        // The adapter's context must be a FragmentActivity, or this cast throws.
        FragmentActivity activity = (FragmentActivity) getContext();
        // ViewModelProvider hands back the instance already stored for this activity, and the
        // factory builds one only the first time.
        HeartRateDayVo today = new ViewModelProvider(activity, new HealthPreviewViewModel.HealthPreviewViewModelFactory(activity))
                .get(HealthPreviewViewModel.class).heartrateLiveData().getValue();
        // getValue is null until something has been posted, and a zero or negative rate also
        // counts as no reading.
        if (today == null || today.lastValue <= 0) return null;
        return getContext().getString(R.string.health_value_heart_rate, (int) today.lastValue);
    }
}
