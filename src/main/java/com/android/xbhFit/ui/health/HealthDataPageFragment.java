/*
 * Turns the page's chosen day into a range in seconds and hands it to the measure through refresh.
 * onCreate must build vo before liveData, which wraps it; onViewCreated observes the live data for
 * the view's lifetime, while onResume and date picks both end in calculate.
 */
package com.android.xbhFit.ui.health;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.vo.BaseParseVo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A day, week, month or year page of a health detail screen (getTimeType() 0, 1, 2 or 3). It
 * holds the page's value object and the measure's live data over it, points that at the range
 * holding the page's day (in seconds) when the page resumes or the calendar picks a day, and shows
 * the value object each time the live data has parsed it again.
 */
public abstract class HealthDataPageFragment<V extends BaseParseVo> extends BaseHealthDataFragment {

    /**
     * Indexed by time type 0 to 3; the day and week pages share the full date pattern, and any
     * other index throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] RANGE_FORMATS = {"yyyy-MM-dd", "yyyy-MM-dd", "yyyy-MM", "yyyy"};

    /** The page's day; the week (from Sunday), month or year holding it on those pages. */
    protected final Calendar calendar = Calendar.getInstance();
    /**
     * Created once in onCreate and kept across view re-creation, so parsed results outlive the
     * view.
     */
    protected V vo;
    private LiveData<V> liveData;

    public abstract V createVo();

    /** The measure's live data over vo. */
    protected abstract LiveData<V> createLiveData(V vo);

    /** Points the live data at [start, end), in seconds. */
    protected abstract void refresh(long start, long end);

    /** Shows the parsed value object's figures and chart. */
    protected abstract void show(V vo);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // vo is created first because createLiveData is given it.
        vo = createVo();
        liveData = createLiveData(vo);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view's lifecycle rather than the fragment's, so a re-created view does not
        // leave an old observer writing to discarded views.
        liveData.observe(getViewLifecycleOwner(), value -> {
            // A value object that has not been parsed yet has null entities and is not shown.
            if (value.getEntities() != null) {
                show(value);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The live data parses vo again while the page is stopped (e.g. under the manual input
        // screen) but posts nothing then, and an unchanged range does not reload: show vo as it is.
        if (vo.getEntities() != null) show(vo);
        calculate(getTimeType());
    }

    @Override
    public Calendar getCurrentCalendar() {
        return calendar;
    }

    @Override
    public void onCalendarDialogChangeDate(int calendarDialogState, int year, int month, int day) {
        // The dialog's month is 1-based while Calendar's is 0-based, hence the - 1.
        calendar.set(year, month - 1, day);
        calculate(getTimeType());
    }

    /** Loads the day (0), week (1), month (2) or year (3) holding the page's day. */
    public void calculate(int timeType) {
        long[] range = range(calendar, timeType);
        refresh(range[0], range[1]);
    }

    /** [start, end) in seconds of the day (0), week (1), month (2) or year (3) holding the given day. */
    public static long[] range(Calendar day, int timeType) {
        // Cloned so the page's own calendar keeps its time of day and is not moved to the range
        // start.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int unit = Calendar.DAY_OF_MONTH;
        if (timeType == 1) {
            // Steps back to Sunday: a Thursday, DAY_OF_WEEK 5, moves 1 - 5 = -4 days.
            c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
            unit = Calendar.WEEK_OF_YEAR;
        } else if (timeType == 2) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            unit = Calendar.MONTH;
        } else if (timeType == 3) {
            c.set(Calendar.DAY_OF_YEAR, 1);
            unit = Calendar.YEAR;
        }
        long start = c.getTimeInMillis() / 1000;
        // Adding one unit to the start gives the exclusive end, so a month's range ends on the
        // next month's first day whatever its length.
        c.add(unit, 1);
        return new long[]{start, c.getTimeInMillis() / 1000};
    }

    /** The page's range as text, e.g. "2024-05-03", "2024-04-28 ~ 2024-05-04", "2024-05", "2024". */
    protected String rangeText() {
        int type = getTimeType();
        long[] range = range(calendar, type);
        // Locale.US keeps the digits ASCII whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat(RANGE_FORMATS[type], Locale.US);
        String text = format.format(range[0] * 1000);
        // The week's end is exclusive, so 1 ms is taken off to print the Saturday rather than the
        // following Sunday.
        return type == 1 ? text + " ~ " + format.format(range[1] * 1000 - 1) : text;
    }
}
