/*
 * Holds the running figures shared by the blood pressure day, week and month views: the highest
 * systolic value (max), the lowest diastolic value (min), the two averages and the chart point to
 * highlight. max starts at the bottom of the 0–220 range and min starts at the top, so the first
 * reading folded in by a greater-than or less-than check replaces both. isEmpty tests for that
 * untouched pair, and reset restores it before each parse.
 */
package com.android.xbhFit.data.vo.blood_pressure;

import com.android.xbhFit.data.vo.BaseParseVo;
import com.android.xbhFit.data.vo.parse.ParseEntity;

public abstract class BloodPressureBaseVo extends BaseParseVo {
    public int highLightIndex;//高亮的点下标

    //圆点信息
    public static class BloodPressureCharData extends ParseEntity {
        /**
         * One chart point, with a 1-based slot index. A max of 0 marks a slot with no reading: day
         * slots start at 0/0, and an empty day in the week or month view carries 0/220.
         */
        public BloodPressureCharData(int index, float max, float min) {
            this.index = index;
            this.max = max;
            this.min = min;
        }

        public int index;
        public float max;
        public float min;
    }

    //收缩压
    protected int high_avg;
    //舒张压
    protected int low_avg;

    public int getHighAvg() {
        return high_avg;
    }

    public int getLowAvg() {
        return low_avg;
    }

    public void setHighAvg(int value) {
        high_avg = value;
    }

    public void setLowAvg(int value) {
        low_avg = value;
    }

    protected int VALUE_MAX = 220;//循环最大值
    protected int VALUE_MIN = 0;//循环最小值

    protected int max = VALUE_MIN;
    protected int min = VALUE_MAX;

    /**
     * 最大值
     *
     * @param value
     */
    public void setMax(int value) {
        max = value;
    }

    /**
     * 最小值
     *
     * @param value
     */
    public void setMin(int value) {
        min = value;
    }

    /**
     * 是否为空
     *
     * @return
     */
    public Boolean isEmpty() {
        // The comparisons in the parsers are strict, so a lone reading of exactly 0 systolic and
        // 220 diastolic would leave both bounds untouched and still count as empty.
        if (max == VALUE_MIN && min == VALUE_MAX) {
            return true;
        }
        return false;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    //重置最大值最小
    public void reset() {
        // Averages go back to 0 so that a parse which finds no readings reports 0 rather than the
        // previous window's values. highLightIndex is left as it is.
        max = VALUE_MIN;
        min = VALUE_MAX;
        high_avg = 0;
        low_avg = 0;
    }
}
