/*
 * Shows one day of sleep as a chart of timed segments. getChartsView builds and styles the chart.
 * getChartData turns the entities of the current vo into SleepDayEntry segments and sets the x
 * range through the static SleepDayEntry.minTime and maxTime. Tapping a segment passes it to
 * updateHighLightTimeView. The view model is created in onActivityCreated, and onResume calls
 * calculate(0) every time the fragment resumes.
 */
package com.android.xbhFit.ui.health.sleep;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.ViewGroup;

import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.sleep.SleepDayVo;
import com.android.xbhFit.ui.health.sleep.charts.day.ISleepDayDataSet;
import com.android.xbhFit.ui.health.sleep.charts.day.SleepDayChart;
import com.android.xbhFit.ui.health.sleep.charts.day.SleepDayData;
import com.android.xbhFit.ui.health.sleep.charts.day.SleepDayDataSet;
import com.android.xbhFit.ui.health.sleep.charts.day.SleepDayEntry;
import com.android.xbhFit.ui.health.sleep.charts.formatter.DayValueFormatter;
import com.android.xbhFit.ui.health.sleep.viewmodel.SleepDayViewModel;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarUtil;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import unnamed.ViewLayoutUtil;
import androidx.lifecycle.ViewModelProvider;

public class SleepDayFragment extends SleepDataFragment<SleepDayVo> {

    /**
     * Sums each entity's length in whole minutes, truncating start and end to minutes separately,
     * so an entity from 119,900 ms to 120,100 ms counts as 1 minute. Returns 0 when vo is null,
     * and the long total is cast to int.
     */
    private int getTotalSleepTime() {
        long sleepTotalTime = 0;
        if (vo != null) {

            for (ParseEntity entity : vo.getEntities()) {
                sleepTotalTime += (entity.getEndTime() / 1000 / 60) - (entity.getStartTime() / 1000 / 60);
            }
        }
        return (int) sleepTotalTime;
    }


    /**
     * 获得一个Fragment的初始化方法
     */
    public static SleepDayFragment newInstance() {
        return new SleepDayFragment();
    }


    @Override
    public ChartData getChartData() {
        List<SleepDayEntry> entries = new ArrayList<>();
        // With entities present, the range runs from the first entity's start to the last entity's
        // end, so the list must already be in time order.
        if (vo != null && vo.getEntities() != null && vo.getEntities().size() > 0) {

            List<ParseEntity> datas = vo.getEntities();
            long minTime = datas.get(0).getStartTime();
            long maxTime = datas.get(vo.getEntities().size() - 1).getEndTime();

            // The range is kept in static fields of SleepDayEntry, so it is shared across
            // instances and each later call replaces it; it is set before the entries are built
            // and the axis limits computed.
            SleepDayEntry.minTime = minTime;
            SleepDayEntry.maxTime = maxTime;
            for (ParseEntity data : datas) {
                // The entity value is both the stage stored in the entry and the index into
                // colors, so it must lie within that array's bounds.
                SleepDayEntry entry = new SleepDayEntry(data.getStartTime(), data.getEndTime(), (int) data.getValue(), colors[(int) data.getValue()]);
                entries.add(entry);
            }
            chart.getXAxis().setAxisMinimum(SleepDayEntry.toX(minTime));
            chart.getXAxis().setAxisMaximum(SleepDayEntry.toX(maxTime));
        } else {

            // With no data the axis spans 8 hours (8*60*60*1000 = 28,800,000 ms) from the start of
            // the current calendar day, and entries stays empty; the result of getDayStart is
            // multiplied by 1000 to turn seconds into milliseconds.
            long minTime = CalendarUtil.getDayStart(getCurrentCalendar().getTimeInMillis()) * 1000;
            long maxTime = minTime + 8 * 60 * 60 * 1000;


            SleepDayEntry.minTime = minTime;
            SleepDayEntry.maxTime = maxTime;

            chart.getXAxis().setAxisMinimum(SleepDayEntry.toX(minTime));
            chart.getXAxis().setAxisMaximum(SleepDayEntry.toX(maxTime));
        }


        SleepDayDataSet sleepDayDataSet = new SleepDayDataSet(entries, "sleep");
        ChartData<ISleepDayDataSet> data = new SleepDayData();
        data.addDataSet(sleepDayDataSet);

        ViewLayoutUtil.applyOffsetX(leftTime, 0f, 0);
        ViewLayoutUtil.applyOffsetY(leftTime, 0f, 0);
        calculateSleepTime(vo.awakeTime, vo.lightSleepTime, vo.deepSleepTime, vo.darkSleepTime);
        return data;
    }

    @Override
    public Chart getChartsView() {
        SleepDayChart chart = new SleepDayChart(requireContext());
        chart.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //不能缩放
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setNoDataText("");
        //设置左轴
        chart.getAxisLeft().setAxisMaximum(6.7f);
        chart.getAxisLeft().setAxisMinimum(-0.2f);
        chart.getAxisLeft().setDrawLabels(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setSpaceTop(0f);
        chart.getAxisLeft().setSpaceBottom(0f);

        //绘制基线
        LimitLine ll1 = new LimitLine(6f, null);
        ll1.setLineWidth(1f);
        ll1.setEnabled(true);
        ll1.setLineColor(Color.parseColor("#6f6f6f"));
        ll1.enableDashedLine(10f, 5f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        chart.getAxisLeft().addLimitLine(ll1);

        //隐藏右轴
        chart.getAxisRight().setAxisMaximum(6.7f);
        chart.getAxisRight().setAxisMinimum(-0.8f);
        chart.getAxisRight().setEnabled(false);

        //设置x轴
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        //网格
        chart.getXAxis().setGridColor(Color.argb(25, 255, 255, 255));
        chart.getXAxis().setGridLineWidth(1f);
        chart.getXAxis().setGridDashedLine(new DashPathEffect(new float[]{10f, 5f}, 0f));
        //刻度
        chart.getXAxis().setYOffset(10f);
        chart.getXAxis().setValueFormatter(new DayValueFormatter());
        chart.invalidate();
        chart.setDescription(null);

        //删除图例
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend is disabled, so the alignment and spacing set around it are not drawn.
        l.setEnabled(false);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0);
        l.setYOffset(0f);

//		点击效果
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The cast works because getChartData only ever adds SleepDayEntry objects to the
                // chart.
                SleepDayEntry entry = (SleepDayEntry) e;
                updateHighLightTimeView(entry);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        return chart;
    }

    @Override
    public int getTimeType() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The view model is assigned before calling super, so it is already set when the
        // superclass's onActivityCreated runs.
        mViewModel = new ViewModelProvider(this).get(SleepDayViewModel.class);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes with 0 on every resume, so returning to the fragment refreshes its data.
        calculate(0);
    }
}
