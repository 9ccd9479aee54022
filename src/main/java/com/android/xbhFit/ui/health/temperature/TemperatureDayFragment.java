/*
 * Day page of the temperature screen: a TemperatureDayVo, time type 0 and a manual entry button,
 * with showChart replaced so the filtered readings are drawn as one line rather than as candles.
 */
package com.android.xbhFit.ui.health.temperature;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.temperature.TemperatureBaseVo;
import com.android.xbhFit.data.vo.temperature.TemperatureDayVo;
import com.android.xbhFit.ui.ContentActivity;
import com.android.xbhFit.ui.health.temperature.charts.TemperatureLineDataSet;
import com.github.mikephil.charting.data.CandleEntry;

import java.util.ArrayList;
import java.util.List;

/** The day's temperature as a line through its readings, with the entry to the manual input screen. */
public class TemperatureDayFragment extends TemperatureDataFragment {

    public static TemperatureDayFragment newInstance() {
        return new TemperatureDayFragment();
    }

    @Override
    public TemperatureBaseVo createVo() {
        return new TemperatureDayVo();
    }

    @Override
    public int getTimeType() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // As on the heart-rate day page, only this page shows the button, which opens the hand-set
        // fragment through ContentActivity by its canonical class name.
        binding.manualInputButton.setVisibility(View.VISIBLE);
        binding.manualInputButton.setOnClickListener(v ->
                ContentActivity.start(requireContext(), TemperatureHandSetFragment.class.getCanonicalName()));
    }

    /** A minute's slot holds one reading (its lowest and highest are the same), the candle's middle. */
    @Override
    protected void showChart(List<CandleEntry> readings) {
        // The readings are copied into a new list for the line set, so the line does not share the
        // list that show built.
        TemperatureLineDataSet line = new TemperatureLineDataSet(new ArrayList<>(readings), "");
        // The same red as the candle pages.
        line.setColor(ContextCompat.getColor(requireContext(), R.color.red_D25454));
        combinedChart.setSets(line);
    }
}
