/*
 * Day page of the step screen: a StepDayVo, time type 0, an hour axis, and one analysis row with
 * the total steps and calories, both read from vo.
 */
package com.android.xbhFit.ui.health.step;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.step.StepBaseVo;
import com.android.xbhFit.data.vo.step.StepDayVo;
import com.android.xbhFit.ui.health.step.charts.CustomBarChart;
import com.android.xbhFit.ui.health.step.entity.AnalysisEntity;

import java.util.ArrayList;
import java.util.List;

/** The day's steps hour by hour, with the total steps and calories. */
public class StepDayFragment extends StepDataFragment {

    public static StepDayFragment newInstance() {
        return new StepDayFragment();
    }

    @Override
    public StepBaseVo createVo() {
        return new StepDayVo();
    }

    @Override
    public int getTimeType() {
        return 0;
    }

    @Override
    public void initChart(CustomBarChart barChart) {
        super.initChart(barChart);
        // Frames hours 1 to 24 with half an hour of margin on each side.
        barChart.getXAxis().setAxisMaximum(24.5f);
    }

    @Override
    public List<AnalysisEntity> getAnalysisData() {
        // One entity holds both figures; its toString prints the steps line and then the calories
        // line.
        AnalysisEntity entity = new AnalysisEntity();
        entity.setFirstAnalysisValue(String.valueOf(vo.getTotalStep()));
        entity.setFirstAnalysisUnit(getString(R.string.step));
        entity.setFirstAnalysisDescribe(getString(R.string.all_step));
        entity.setSecondAnalysisValue(String.valueOf(vo.getTotalKcal()));
        entity.setSecondAnalysisUnit(getString(R.string.detail_kcal));
        entity.setSecondAnalysisDescribe(getString(R.string.detail_total_kcal));
        List<AnalysisEntity> list = new ArrayList<>();
        list.add(entity);
        return list;
    }
}
