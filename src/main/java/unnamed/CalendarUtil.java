/*
 * Turns an instant in milliseconds into local-calendar boundaries. Day, week and month edges all
 * come from midnight, which zeroes the time of day and then steps whole calendar days. The week
 * and month methods only work out how many days the wanted day lies from the day of ms. Each End
 * is its Start one day later.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Local-calendar helpers of the health screens. The day helpers give seconds (the unit of the
 * stored records); the week and month helpers give milliseconds, which their callers divide by 1000.
 * A range is [start, end): an end is the next day's midnight.
 */
public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** The local midnight that begins the day holding {@code ms}, in seconds. */
    public static long getDayStart(long ms) {
        return midnight(ms, 0) / 1000;
    }

    /** The local midnight that ends the day holding {@code ms}, in seconds. */
    public static long getDayEnd(long ms) {
        return midnight(ms, 1) / 1000;
    }

    /**
     * Midnight (ms) of day {@code dayOffset} (0 = first) of the week holding {@code ms}, a week
     * beginning on {@code firstDayOfWeek} (Calendar.SUNDAY = 1).
     */
    public static long getWeekStart(long ms, int firstDayOfWeek, int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        // Days since the week began: with Monday (2) first, a Wednesday (4) gives (4 - 2 + 7) % 7
        // = 2. The + 7 keeps a Sunday (1) at (1 - 2 + 7) % 7 = 6 instead of -1.
        int intoWeek = (c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        return midnight(ms, dayOffset - intoWeek);
    }

    /** The end (ms) of that day: the next midnight. */
    public static long getWeekEnd(long ms, int firstDayOfWeek, int dayOffset) {
        return getWeekStart(ms, firstDayOfWeek, dayOffset + 1);
    }

    /** Midnight (ms) of day {@code dayOffset + 1} of the month holding {@code ms}; the int in between is not used. */
    public static long getMonthStart(long ms, int unused, int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        // On the 15th with dayOffset 0 the step is 0 + 1 - 15 = -14, which lands on midnight of
        // the 1st. A dayOffset past the month's last day runs into the next month.
        return midnight(ms, dayOffset + 1 - c.get(Calendar.DAY_OF_MONTH));
    }

    /** The end (ms) of that day: the next midnight. */
    public static long getMonthEnd(long ms, int unused, int dayOffset) {
        return getMonthStart(ms, unused, dayOffset + 1);
    }

    /** Days in {@code month} (1 to 12) of {@code year}. */
    public static int getDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Clearing first drops the current time and other fields, so only year, month and day 1
        // are set; February 2024 gives 29.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The local hour (0 to 23) of {@code ms}. */
    public static int getHourIndex(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /** The local zone's offset from UTC now, in whole hours. */
    public static int getZoneOffsetHours() {
        // The integer division drops the fraction, so an offset of +5:30 (19800000 ms) gives 5.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
    }

    /** Start (ms) of the current week, from Sunday. */
    public static long getDefaultStartTime() {
        return getWeekStart(System.currentTimeMillis(), Calendar.SUNDAY, 0);
    }

    /** End (ms) of the current week. */
    public static long getDefaultEndTime() {
        // Day 6 from Sunday is Saturday, and its end is the midnight that begins the next Sunday,
        // so the range covers the whole week.
        return getWeekEnd(System.currentTimeMillis(), Calendar.SUNDAY, 6);
    }

    /** {@code ms} moved by {@code days} calendar days (same wall-clock time). */
    public static long getTimeAt(long ms, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        // Adding to DAY_OF_MONTH carries into month and year, so 31 January plus 1 day is 1
        // February.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** {@code ms} as local "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    /** String.format with a fixed locale, so that numbers read back with a '.' decimal point. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** The current time in ms. */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    private static long midnight(long ms, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The days are added after the time is zeroed, and through Calendar rather than as
        // 86400000 ms steps, so the result stays on a local midnight even across a daylight-saving
        // change.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }
}
