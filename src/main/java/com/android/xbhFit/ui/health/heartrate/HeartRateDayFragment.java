/*
 * Day page of the heart-rate screen: it supplies a HeartRateDayVo, reports time type 0, and adds a
 * button that opens the manual entry screen.
 */
package com.android.xbhFit.ui.health.heartrate;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xbhFit.data.vo.heart_rate.HeartRateBaseVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateDayVo;
import com.android.xbhFit.ui.ContentActivity;

/** The day's heart rate, minute by minute, with the entry to the manual input screen. */
public class HeartRateDayFragment extends HeartRateDataFragment {

    public static HeartRateDayFragment newInstance() {
        return new HeartRateDayFragment();
    }

    @Override
    public HeartRateBaseVo createVo() {
        return new HeartRateDayVo();
    }

    @Override
    public int getTimeType() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the day page makes this button visible; ContentActivity.start receives the hand-set
        // fragment's canonical class name to open it.
        binding.manualInputButton.setVisibility(View.VISIBLE);
        binding.manualInputButton.setOnClickListener(v ->
                ContentActivity.start(requireContext(), HeartRateHandSetFragment.class.getCanonicalName()));
    }
}
