/*
 * Draws a heart-rate range page and its three summary rows for whichever vo a subclass supplies.
 * createLiveData builds the HeartRateLiveData and keeps it, and refresh asks that same object to
 * reload a start-to-end span. show turns each delivered vo into candles and rows. onCreateView
 * must run before show, since show writes into the binding it inflates.
 */
package com.android.xbhFit.ui.health.heartrate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.heart_rate.HeartRateBaseVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateLiveData;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.ui.health.HealthDataPageFragment;
import com.android.xbhFit.ui.health.heartrate.adapter.HeartDescribeAdapter;
import com.android.xbhFit.ui.health.heartrate.entity.HeartDescribeEntity;
import com.github.mikephil.charting.data.CandleEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentHeartRateDataBinding;

/** A heart-rate page: a candle from the lowest to the highest rate per slot, and the maximum, minimum and average. */
public abstract class HeartRateDataFragment extends HealthDataPageFragment<HeartRateBaseVo> {

    protected FragmentHeartRateDataBinding binding;
    /**
     * Assigned only in createLiveData, so refresh would throw a NullPointerException if it ran
     * first.
     */
    private HeartRateLiveData<HeartRateBaseVo> liveData;
    private final HeartDescribeAdapter adapter = new HeartDescribeAdapter();

    @Override
    protected LiveData<HeartRateBaseVo> createLiveData(HeartRateBaseVo vo) {
        return liveData = new HeartRateLiveData<>(vo);
    }

    @Override
    protected void refresh(long start, long end) {
        liveData.refresh(null, start, end);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHeartRateDataBinding.inflate(inflater, container, false);
        // With the maximum that show sets, the axis runs from 0.5 to the slot count plus 0.5,
        // which leaves half a slot of margin around slots numbered 1 to n: 24 slots give 0.5 to
        // 24.5.
        binding.chart.getXAxis().setAxisMinimum(0.5f);
        binding.analysisList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.analysisList.setAdapter(adapter);
        // The listener does nothing but mark the tapped row as selected in the adapter.
        adapter.setOnItemClickListener((a, v, position) -> adapter.setSelectedItem(position));
        return binding.getRoot();
    }

    @Override
    protected void show(HeartRateBaseVo vo) {
        binding.dateText.setText(rangeText());
        List<CandleEntry> candles = new ArrayList<>();
        for (ParseEntity entity : vo.getEntities()) {
            HeartRateBaseVo.HeartRateCharData slot = (HeartRateBaseVo.HeartRateCharData) entity;
            // A slot whose max is 0 has no readings and gets no candle, so it leaves a gap rather
            // than a bar down to zero.
            if (slot.max > 0) {
                // Open equals the high and close equals the low, so the body and the shadow both
                // span min to max: a slot of 58 to 112 draws one candle from 58 up to 112.
                candles.add(new CandleEntry(slot.index, slot.max, slot.min, slot.max, slot.min));
            }
        }
        binding.chart.getXAxis().setAxisMaximum(vo.getEntities().size() + 0.5f);
        binding.chart.setCandles(candles, ContextCompat.getColor(requireContext(), R.color.red_D25454));
        // With no candle at all, every row shows the empty-card text instead of the vo's max, min
        // and avg.
        boolean empty = candles.isEmpty();
        String none = getString(R.string.health_card_empty);
        adapter.setList(Arrays.asList(
                new HeartDescribeEntity(R.drawable.ic_heart_rate_max, R.string.detail_max, empty ? none : String.valueOf(vo.max)),
                new HeartDescribeEntity(R.drawable.ic_heart_rate_min, R.string.detail_min, empty ? none : String.valueOf(vo.min)),
                new HeartDescribeEntity(R.drawable.ic_heart_rate_average, R.string.detail_average, empty ? none : String.valueOf(vo.avg))));
    }
}
