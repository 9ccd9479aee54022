/*
 * Draws a blood oxygen page for a span that the base page fragment chooses. createLiveData builds
 * the live data around the subclass's vo and keeps it, so refresh, which reloads a start-to-end
 * range, works only after createLiveData has run. Each posted vo reaches show, which draws one
 * candle per slot with a reading, fits the x axis to the slot count and prints the figures.
 */
package com.android.xbhFit.ui.health.blood_oxygen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenBaseVo;
import com.android.xbhFit.data.vo.blood_oxygen.BloodOxygenLiveData;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.ui.health.HealthDataPageFragment;
import com.github.mikephil.charting.data.CandleEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentBloodOxygenDataBinding;

/** A blood oxygen page: a candle from the lowest to the highest value per slot, and the maximum, minimum and average. */
public abstract class BloodOxygenDataFragment extends HealthDataPageFragment<BloodOxygenBaseVo> {

    protected FragmentBloodOxygenDataBinding binding;
    private BloodOxygenLiveData<BloodOxygenBaseVo> liveData;

    @Override
    protected LiveData<BloodOxygenBaseVo> createLiveData(BloodOxygenBaseVo vo) {
        // The reference is kept because refresh needs the concrete type's refresh method.
        return liveData = new BloodOxygenLiveData<>(vo);
    }

    @Override
    protected void refresh(long start, long end) {
        liveData.refresh(null, start, end);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBloodOxygenDataBinding.inflate(inflater, container, false);
        // Only the lower bound is fixed here; show sets the upper one each time.
        binding.chart.getXAxis().setAxisMinimum(0.5f);
        return binding.getRoot();
    }

    @Override
    protected void show(BloodOxygenBaseVo vo) {
        binding.dateText.setText(rangeText());
        List<CandleEntry> candles = new ArrayList<>();
        for (ParseEntity entity : vo.getEntities()) {
            BloodOxygenBaseVo.BloodOxygenBarCharData slot = (BloodOxygenBaseVo.BloodOxygenBarCharData) entity;
            // Slots whose max is zero have no reading and are left out, which leaves a gap rather
            // than a candle at zero.
            if (slot.max > 0) {
                // High and open are the max, low and close are the min, so the body spans the
                // whole range.
                candles.add(new CandleEntry(slot.index, slot.max, slot.min, slot.max, slot.min));
            }
        }
        // With seven slots the axis runs from 0.5 to 7.5, leaving half a unit beyond x 1 and x 7.
        binding.chart.getXAxis().setAxisMaximum(vo.getEntities().size() + 0.5f);
        binding.chart.setCandles(candles, ContextCompat.getColor(requireContext(), R.color.red_D25454));
        // The figures are blank when no slot had a reading.
        binding.valueText.setText(candles.isEmpty() ? "" : getString(R.string.detail_figures,
                String.valueOf(vo.max), String.valueOf(vo.min), String.valueOf(vo.avg)));
    }
}
