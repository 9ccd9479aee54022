package com.android.xbhFit.ui.health.weight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.xbhFit.R;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.preferences.XbhPreferencesKey;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.weight.WeightBaseVo;
import com.android.xbhFit.data.vo.weight.WeightDayVo;
import com.android.xbhFit.data.vo.weight.WeightMonthVo;
import com.android.xbhFit.data.vo.weight.WeightWeekVo;
import com.android.xbhFit.data.vo.weight.WeightYearVo;
import com.android.xbhFit.ui.health.HealthDataPageFragment;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import unnamed.CalendarUtil;
import unnamed.FragmentWeightDataBinding;

/**
 * A weight page of the day, week, month or year (its time type argument). Weights are kept in
 * the preferences: the week and month value objects read the range from there, the day value
 * object gets the day's weights (kg by second) as one record.
 */
public class WeightDataFragment extends HealthDataPageFragment<WeightBaseVo> {

    private static final String KEY_TIME_TYPE = "time_type";

    private FragmentWeightDataBinding binding;
    private MutableLiveData<WeightBaseVo> liveData;

    public static WeightDataFragment newInstance(int timeType) {
        WeightDataFragment fragment = new WeightDataFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TIME_TYPE, timeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTimeType() {
        return requireArguments().getInt(KEY_TIME_TYPE);
    }

    @Override
    public WeightBaseVo createVo() {
        switch (getTimeType()) {
            case 0:
                return new WeightDayVo();
            case 1:
                return new WeightWeekVo();
            case 2:
                return new WeightMonthVo();
            default:
                return new WeightYearVo();
        }
    }

    @Override
    protected LiveData<WeightBaseVo> createLiveData(WeightBaseVo vo) {
        return liveData = new MutableLiveData<>(vo);
    }

    @Override
    protected void refresh(long start, long end) {
        XbhPreferencesHelper.getSharedPreferences(requireContext()).edit()
                .putLong(XbhPreferencesKey.REFRESH_START_TIME_WEIGHT, start * 1000)
                .putLong(XbhPreferencesKey.REFRESH_END_TIME_WEIGHT, end * 1000).apply();
        TreeMap<Long, Integer> weights = new TreeMap<>();
        for (HealthEntity record : XbhPreferencesHelper.getDataWeightList()) {
            long second = record.getTime() / 1000;
            if (second >= start && second < end) {
                weights.put(second, record.getData()[4] & 0xFF);
            }
        }
        List<BaseDataEntity> records = new ArrayList<>();
        if (!weights.isEmpty()) {
            BaseDataEntity record = new BaseDataEntity(start, end) {{
                encodeDict(weights);
            }};
            records.add(record);
        }
        vo.setStartTime(start * 1000);
        vo.setEndTime(end * 1000);
        vo.setHealthEntities(records);
        liveData.setValue(vo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWeightDataBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void show(WeightBaseVo vo) {
        binding.dateText.setText(rangeText());
        List<BarEntry> bars = new ArrayList<>();
        for (ParseEntity entity : vo.getEntities()) {
            WeightBaseVo.WeightBarCharData slot = (WeightBaseVo.WeightBarCharData) entity;
            bars.add(new BarEntry(slot.index, (float) slot.value));
        }
        binding.barChart.setBars(bars, ContextCompat.getColor(requireContext(), R.color.yellow_FF973A));
        binding.valueText.setText(getString(R.string.detail_figures,
                CalendarUtil.format("%.1f", vo.maxVal), CalendarUtil.format("%.1f", vo.minVal), CalendarUtil.format("%.1f", vo.averageVal)));
    }
}
