/*
 * Hosts one sleep chart page and the stage figures under it. onCreateView inflates the layout,
 * colours the three stage tags and inserts the subclass's chart. onActivityCreated observes
 * mViewModel. calculate and the calendar dialog both turn currentCalendar into a range and ask
 * mViewModel to reload, which later replaces vo and redraws the chart.
 */
package com.android.xbhFit.ui.health.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.xbhFit.R;
import com.android.xbhFit.data.vo.sleep.SleepBaseVo;
import com.android.xbhFit.ui.health.BaseHealthDataFragment;
import com.android.xbhFit.ui.health.HealthDataPageFragment;
import com.android.xbhFit.ui.health.sleep.charts.day.SleepDayEntry;
import com.android.xbhFit.ui.health.sleep.viewmodel.SleepBaseViewModel;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.FragmentSleepDataBinding;
import unnamed.LayoutSleepColorTagBinding;
import unnamed.ViewLayoutUtil;

/**
 * A page of the sleep screen: its chart over the awake, light, deep and asleep times. A subclass
 * sets mViewModel before onActivityCreated runs here and loads its range with calculate; each
 * value of the view model's live data becomes vo and is drawn through getChartData.
 */
public abstract class SleepDataFragment<T extends SleepBaseVo> extends BaseHealthDataFragment {
    /**
     * Replaced by each value the view model delivers, before getChartData reads it; it is null
     * until the first value arrives.
     */
    protected T vo;
    protected Chart chart;
    /** Stage colours by stage: 0 awake, 1 light, 2 deep. */
    protected int[] colors;
    /** The selected part's time span, moved over it. */
    protected View leftTime;
    protected SleepBaseViewModel<T> mViewModel;
    protected FragmentSleepDataBinding binding;
    /**
     * The date the page's range is built around; it starts at the fragment's creation time and is
     * moved by onCalendarDialogChangeDate.
     */
    private final Calendar currentCalendar = Calendar.getInstance();

    public abstract ChartData getChartData();

    public abstract Chart getChartsView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSleepDataBinding.inflate(inflater, container, false);
        // This index order is shared by the tags below and by the stacked bars of
        // SleepBarsFragment.
        colors = new int[]{requireContext().getColor(R.color.sleep_awake),
                requireContext().getColor(R.color.sleep_light), requireContext().getColor(R.color.sleep_deep)};
        LayoutSleepColorTagBinding[] tags = {binding.awakeTag, binding.lightTag, binding.deepTag};
        int[] names = {R.string.sleep_awake, R.string.sleep_light, R.string.sleep_deep};
        for (int i = 0; i < tags.length; i++) {
            tags[i].colorView.setBackgroundColor(colors[i]);
            tags[i].nameText.setText(names[i]);
        }
        leftTime = binding.leftTime;
        chart = getChartsView();
        // Index 0 makes the chart the container's first child, so the container's other children
        // draw above it.
        binding.chartContainer.addView(chart, 0);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mViewModel must already be set by the subclass before this super call, or this line
        // throws; the view's lifecycle stops the updates once the view is destroyed.
        mViewModel.getLiveData().observe(getViewLifecycleOwner(), value -> {
            // vo must be assigned before getChartData, which builds the chart from it.
            vo = value;
            chart.setData(getChartData());
        });
    }

    @Override
    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    @Override
    public void onCalendarDialogChangeDate(int calendarDialogState, int year, int month, int day) {
        // The dialog's month counts from 1 and Calendar's counts from 0, so month 3 becomes
        // Calendar.MARCH.
        currentCalendar.set(year, month - 1, day);
        calculate(getTimeType());
    }

    /** Loads the day (0), week (1) or month (2) that holds the current date; bounds in seconds. */
    protected void calculate(int timeType) {
        long[] range = HealthDataPageFragment.range(currentCalendar, timeType);
        mViewModel.refresh(null, range[0], range[1]);
    }

    /** Shows the minutes awake, in light sleep, in deep sleep and asleep. */
    protected void calculateSleepTime(int awake, int light, int deep, int dark) {
        binding.awakeTag.timeText.setText(duration(awake));
        binding.lightTag.timeText.setText(duration(light));
        binding.deepTag.timeText.setText(duration(deep));
        binding.totalTime.setText(duration(dark));
    }

    private String duration(int minutes) {
        // 125 minutes passes 2 and 5 to the format string.
        return getString(R.string.health_value_sleep, minutes / 60, minutes % 60);
    }

    /** Shows the tapped part's start and end ("HH:mm - HH:mm") over its middle. */
    protected void updateHighLightTimeView(SleepDayEntry entry) {
        DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        binding.leftTime.setText(format.format(entry.getStartTime()) + " - " + format.format(entry.getEndTime()));
        XAxis axis = chart.getXAxis();
        // This is the part's middle in axis units: a part from x 120 to x 180 gives 150.
        float middle = (entry.getX() + SleepDayEntry.toX(entry.getEndTime())) / 2;
        // The middle is mapped to a pixel by its share of the axis span times the chart width: on
        // an axis from 0 to 600, 150 is a quarter, which is 200 px on an 800 px chart.
        float x = (middle - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * chart.getWidth();
        // Subtracting half the label's width centres the label over the part (200 - 50 = 150 for a
        // 100 px label); the last argument, the chart width less the label width, is the largest
        // offset that keeps the label inside the chart.
        ViewLayoutUtil.applyOffsetX(leftTime, x - leftTime.getWidth() / 2f, chart.getWidth() - leftTime.getWidth());
    }
}
