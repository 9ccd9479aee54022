/*
 * Builds a steps bar page for whichever vo a subclass supplies. createLiveData makes and keeps the
 * StepLiveData, refresh reloads a start-to-end span through it, and show redraws the bars and the
 * analysis text from each vo. Subclasses set the axis maximum through initChart and supply the
 * analysis rows.
 */
package com.android.xbhFit.ui.health.step;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.step.StepBaseVo;
import com.android.xbhFit.data.vo.step.StepLiveData;
import com.android.xbhFit.ui.health.HealthDataPageFragment;
import com.android.xbhFit.ui.health.step.charts.CustomBarChart;
import com.android.xbhFit.ui.health.step.entity.AnalysisEntity;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentStepDataBinding;

/** A step page: a bar of steps per slot (hour or day) and the page's analysis figures. */
public abstract class StepDataFragment extends HealthDataPageFragment<StepBaseVo> {

    protected FragmentStepDataBinding fragmentStepDataBinding;
    /**
     * Set only in createLiveData; refresh relies on createLiveData having run first.
     */
    private StepLiveData<StepBaseVo> liveData;

    public abstract List<AnalysisEntity> getAnalysisData();

    @Override
    protected LiveData<StepBaseVo> createLiveData(StepBaseVo vo) {
        return liveData = new StepLiveData<>(vo);
    }

    @Override
    protected void refresh(long start, long end) {
        liveData.refresh(null, start, end);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentStepDataBinding = FragmentStepDataBinding.inflate(inflater, container, false);
        initChart(fragmentStepDataBinding.barChart);
        return fragmentStepDataBinding.getRoot();
    }

    public void initChart(CustomBarChart barChart) {
        // Subclasses set the maximum; at n + 0.5 the axis leaves half a slot of margin around
        // slots 1 to n.
        barChart.getXAxis().setAxisMinimum(0.5f);
    }

    @Override
    protected void show(StepBaseVo vo) {
        fragmentStepDataBinding.dateText.setText(rangeText());
        List<BarEntry> bars = new ArrayList<>();
        for (ParseEntity entity : vo.getEntities()) {
            StepBaseVo.StepChartData slot = (StepBaseVo.StepChartData) entity;
            // Unlike on the heart-rate page, every slot gets a bar, including a bar of 0.
            bars.add(new BarEntry(slot.index, slot.value));
        }
        fragmentStepDataBinding.barChart.setBars(bars, ContextCompat.getColor(requireContext(), R.color.yellow_FF973A));
        // Rows are joined with line breaks, and each row is itself two lines from
        // AnalysisEntity.toString.
        fragmentStepDataBinding.analysisText.setText(TextUtils.join("\n", getAnalysisData()));
    }
}
