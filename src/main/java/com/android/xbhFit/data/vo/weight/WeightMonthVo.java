/*
 * Reuses the week parser for a month chart, with one bar per day of startTime's month and the
 * relative day of the month as position.
 */
package com.android.xbhFit.data.vo.weight;

import com.android.xbhFit.ui.health.util.RelativeTimeUtil;

import java.util.Calendar;

import unnamed.CalendarUtil;

/**
 * 体重详解界面，月的数据VO
 */

public class WeightMonthVo extends WeightWeekVo {

    @Override
    public int getDataAllCount(long startTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // Calendar.MONTH is zero-based, hence the +1.
        return CalendarUtil.getDaysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public int getDayOfPosition(long ms) {
        return RelativeTimeUtil.getRelativeDayOfMonth(ms);
    }

}
