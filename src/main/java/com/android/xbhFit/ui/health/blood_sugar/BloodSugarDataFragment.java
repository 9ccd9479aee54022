/*
 * Draws a blood sugar page whose span and vo come from the base class and a subclass.
 * createLiveData wraps the vo in BloodSugarLiveData and stores it, and refresh asks that stored
 * instance to load a start-to-end range. Each posted vo reaches show, which plots one candle per
 * slot with a reading and prints the maximum, minimum and average.
 */
package com.android.xbhFit.ui.health.blood_sugar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.bloodsugar.BloodSugarBaseVo;
import com.android.xbhFit.data.vo.bloodsugar.BloodSugarLiveData;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.ui.health.HealthDataPageFragment;
import com.github.mikephil.charting.data.CandleEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentBloodsugarDataBinding;

/** A blood sugar page: a candle from the lowest to the highest value per slot, and the maximum, minimum and average. */
public abstract class BloodSugarDataFragment extends HealthDataPageFragment<BloodSugarBaseVo> {

    protected FragmentBloodsugarDataBinding binding;
    private BloodSugarLiveData<BloodSugarBaseVo> liveData;

    @Override
    protected LiveData<BloodSugarBaseVo> createLiveData(BloodSugarBaseVo vo) {
        // Stored so refresh has the concrete live data; this must run before refresh.
        return liveData = new BloodSugarLiveData<>(vo);
    }

    @Override
    protected void refresh(long start, long end) {
        liveData.refresh(null, start, end);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBloodsugarDataBinding.inflate(inflater, container, false);
        // Sets the lower x bound only; show adjusts the upper one to the slot count.
        binding.chart.getXAxis().setAxisMinimum(0.5f);
        return binding.getRoot();
    }

    @Override
    protected void show(BloodSugarBaseVo vo) {
        binding.dateText.setText(rangeText());
        List<CandleEntry> candles = new ArrayList<>();
        for (ParseEntity entity : vo.getEntities()) {
            BloodSugarBaseVo.BloodSugarCharData slot = (BloodSugarBaseVo.BloodSugarCharData) entity;
            // A max of zero means no reading, so the slot is skipped.
            if (slot.max > 0) {
                candles.add(new CandleEntry(slot.index, slot.max, slot.min, slot.max, slot.min));
            }
        }
        // Thirty slots give an axis from 0.5 to 30.5, keeping the outer candles off the edges.
        binding.chart.getXAxis().setAxisMaximum(vo.getEntities().size() + 0.5f);
        binding.chart.setCandles(candles, ContextCompat.getColor(requireContext(), R.color.red_D25454));
        // Blank when no candle was drawn; otherwise max, min and avg are printed as String.valueOf
        // gives them.
        binding.valueText.setText(candles.isEmpty() ? "" : getString(R.string.detail_figures,
                String.valueOf(vo.max), String.valueOf(vo.min), String.valueOf(vo.avg)));
    }
}
