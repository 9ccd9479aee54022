/*
 * Draws a blood pressure page for day, week or month from one class, chosen by the time type
 * stored in its arguments. createVo picks the vo subclass from that type, and createLiveData wraps
 * it and keeps the live data for refresh. show turns each posted vo into candles, fits the x axis
 * to the slot count and fills the summary text from the vo's getters.
 */
package com.android.xbhFit.ui.health.blood_pressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureBaseVo;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureDayVo;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureLiveData;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureMonthVo;
import com.android.xbhFit.data.vo.blood_pressure.BloodPressureWeekVo;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.ui.health.HealthDataPageFragment;
import com.github.mikephil.charting.data.CandleEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentBloodPressureDataBinding;

/**
 * A blood pressure page of the day, week or month (its time type argument): a candle from the
 * diastolic to the systolic pressure per slot, the highest systolic, lowest diastolic and averages.
 */
public class BloodPressureDataFragment extends HealthDataPageFragment<BloodPressureBaseVo> {

    private static final String KEY_TIME_TYPE = "time_type";

    private FragmentBloodPressureDataBinding binding;
    private BloodPressureLiveData<BloodPressureBaseVo> liveData;

    /**
     * The type goes in the arguments Bundle, so it survives the fragment being recreated by the
     * system.
     */
    public static BloodPressureDataFragment newInstance(int timeType) {
        BloodPressureDataFragment fragment = new BloodPressureDataFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TIME_TYPE, timeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTimeType() {
        // requireArguments throws IllegalStateException for an instance not made through
        // newInstance.
        return requireArguments().getInt(KEY_TIME_TYPE);
    }

    @Override
    public BloodPressureBaseVo createVo() {
        int type = getTimeType();
        // 0 gives day, 1 gives week, and any other value gives month, so 2 and 3 both build a
        // month vo.
        return type == 0 ? new BloodPressureDayVo() : type == 1 ? new BloodPressureWeekVo() : new BloodPressureMonthVo();
    }

    @Override
    protected LiveData<BloodPressureBaseVo> createLiveData(BloodPressureBaseVo vo) {
        // Kept so refresh can reach it; refresh before this has run would find it null.
        return liveData = new BloodPressureLiveData<>(vo);
    }

    @Override
    protected void refresh(long start, long end) {
        liveData.refresh(null, start, end);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBloodPressureDataBinding.inflate(inflater, container, false);
        // Only the lower bound is set here; show sets the upper one as each vo arrives.
        binding.chart.getXAxis().setAxisMinimum(0.5f);
        return binding.getRoot();
    }

    @Override
    protected void show(BloodPressureBaseVo vo) {
        binding.dateText.setText(rangeText());
        List<CandleEntry> candles = new ArrayList<>();
        for (ParseEntity entity : vo.getEntities()) {
            BloodPressureBaseVo.BloodPressureCharData slot = (BloodPressureBaseVo.BloodPressureCharData) entity;
            // Slots with no systolic reading (max zero) draw no candle.
            if (slot.max > 0) {
                // The candle body runs from the min up to the max, with open at the max and close
                // at the min.
                candles.add(new CandleEntry(slot.index, slot.max, slot.min, slot.max, slot.min));
            }
        }
        // Twelve slots give an axis from 0.5 to 12.5, half a unit past x 1 and x 12.
        binding.chart.getXAxis().setAxisMaximum(vo.getEntities().size() + 0.5f);
        binding.chart.setCandles(candles, ContextCompat.getColor(requireContext(), R.color.red_D25454));
        // Unlike the candle check, the figures are blanked on vo.isEmpty. Otherwise the highest,
        // lowest and the two averages fill the string in that order.
        binding.valueText.setText(vo.isEmpty() ? "" : getString(R.string.detail_pressure_figures,
                vo.getMax(), vo.getMin(), vo.getHighAvg(), vo.getLowAvg()));
    }
}
