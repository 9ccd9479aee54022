/*
 * Holds step, kilocalorie and distance totals for a view: sumTotals sets them from an array of
 * bars, and getAvgStep divides the step total by the number of bars that have steps.
 */
package com.android.xbhFit.data.vo.step;

import com.android.xbhFit.data.vo.BaseParseVo;
import com.android.xbhFit.data.vo.parse.ParseEntity;

/**
 * Steps, kilocalories and distance (metres) of a day, week or month, and their chart bars.
 */
public abstract class StepBaseVo extends BaseParseVo {
    public int highLightIndex;
    protected int totalStep;
    protected int totalKcal;
    protected float totalDistance;

    public int getTotalStep() {
        return totalStep;
    }

    public int getTotalKcal() {
        return totalKcal;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    /** The total divided by the number of bars that have steps (0 when none has). */
    public int getAvgStep() {
        int days = 0;
        if (getEntities() != null)
            for (ParseEntity bar : getEntities()) if (((StepChartData) bar).value > 0) days++;
        // For example, with totalStep 10000 and only two bars holding steps, the result is 5000;
        // integer division drops any remainder.
        return days == 0 ? 0 : totalStep / days;
    }

    /** Sets the totals to the sum of the bars. */
    protected void sumTotals(StepChartData[] bars) {
        // Zeroed first so that summing again replaces the earlier totals instead of adding to
        // them.
        totalStep = 0;
        totalKcal = 0;
        totalDistance = 0;
        for (StepChartData bar : bars) {
            // The compound assignment casts back to int after every bar, so each bar's fractional
            // steps and kilocalories are dropped as it is added.
            totalStep += bar.value;
            totalKcal += bar.valueKcal;
            totalDistance += bar.valueDistance;
        }
    }

    /** One bar: its 1-based position and its steps, kilocalories and distance. */
    public static class StepChartData extends ParseEntity {
        public int index, indexKcal, indexDistance;
        public float value, valueKcal, valueDistance;
    }
}
