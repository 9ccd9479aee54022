/*
 * Runs a temperature page through a TemperatureViewModel. createLiveData builds the view model
 * with the vo and hands back its vo live data. refresh pushes the range text and reloads; show
 * draws candles and publishes the figures text; onViewCreated copies both text live data into the
 * layout. showChart is the hook the day page overrides to draw a line instead.
 */
package com.android.xbhFit.ui.health.temperature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.temperature.TemperatureBaseVo;
import com.android.xbhFit.ui.health.HealthDataPageFragment;
import com.android.xbhFit.ui.health.blood_oxygen.chart.CandleStickChart;
import com.github.mikephil.charting.data.CandleEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTemperatureDataBinding;

/**
 * A temperature page over its TemperatureViewModel: the shown range and the maximum, minimum and
 * average come through the view model's time-interval live data; the chart draws a candle from the
 * lowest to the highest temperature per slot.
 */
public abstract class TemperatureDataFragment extends HealthDataPageFragment<TemperatureBaseVo> {

    protected FragmentTemperatureDataBinding binding;
    protected CandleStickChart combinedChart;
    /**
     * Created in createLiveData; refresh, onViewCreated and show all dereference it, so
     * createLiveData must run before any of them.
     */
    private TemperatureViewModel viewModel;

    @Override
    protected LiveData<TemperatureBaseVo> createLiveData(TemperatureBaseVo vo) {
        // Scoped to this fragment; the factory receives the vo the view model starts with.
        viewModel = new ViewModelProvider(this, new TemperatureViewModel.Factory(vo)).get(TemperatureViewModel.class);
        return viewModel.getVo();
    }

    @Override
    protected void refresh(long start, long end) {
        String interval = rangeText();
        // The range text goes out twice: once to the date label through timeIntervalLiveData, and
        // once as the first argument of refresh.
        viewModel.timeIntervalLiveData.setValue(interval);
        viewModel.refresh(interval, start, end);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTemperatureDataBinding.inflate(inflater, container, false);
        combinedChart = binding.chart;
        initChart(combinedChart);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view's lifecycle stops the updates once the view is destroyed.
        viewModel.timeIntervalLiveData.observe(getViewLifecycleOwner(), binding.dateText::setText);
        viewModel.timeIntervalTemperatureValueLiveData.observe(getViewLifecycleOwner(), binding.valueText::setText);
    }

    public void initChart(CandleStickChart chart) {
        chart.getXAxis().setAxisMinimum(0.5f);
    }

    /** The x axis ends half a slot after the last of the given number of slots. */
    public void updateChartSetting(int days) {
        combinedChart.getXAxis().setAxisMaximum(days + 0.5f);
    }

    @Override
    protected void show(TemperatureBaseVo vo) {
        List<CandleEntry> candles = new ArrayList<>();
        for (ParseEntity entity : vo.getEntities()) {
            TemperatureBaseVo.TemperatureCharData slot = (TemperatureBaseVo.TemperatureCharData) entity;
            // A slot whose max is 0 gets no candle, as on the heart-rate page.
            if (slot.max > 0) {
                candles.add(new CandleEntry(slot.index, slot.max, slot.min, slot.max, slot.min));
            }
        }
        // The axis grows with the slot count: 7 slots end it at 7.5.
        updateChartSetting(vo.getEntities().size());
        showChart(candles);
        // Without candles the figures text is cleared to an empty string; otherwise max, min and
        // avg fill the detail_figures format in that order.
        viewModel.timeIntervalTemperatureValueLiveData.setValue(candles.isEmpty() ? "" : getString(R.string.detail_figures,
                String.valueOf(vo.max), String.valueOf(vo.min), String.valueOf(vo.avg)));
    }

    protected void showChart(List<CandleEntry> candles) {
        combinedChart.setCandles(candles, ContextCompat.getColor(requireContext(), R.color.red_D25454));
    }
}
