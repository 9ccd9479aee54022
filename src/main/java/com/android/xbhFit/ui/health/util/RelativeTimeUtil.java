package com.android.xbhFit.ui.health.util;

import java.util.Calendar;

/** Where a time (ms) falls in its week, month or day, and today's date parts. */
public final class RelativeTimeUtil {
    private RelativeTimeUtil() {
    }

    /** Day of the week, 1 (Sunday) to 7. */
    public static int getRelativeDayOfWeek(long ms) {
        return at(ms).get(Calendar.DAY_OF_WEEK);
    }

    /** Day of the month, 1 to 31. */
    public static int getRelativeDayOfMonth(long ms) {
        return at(ms).get(Calendar.DAY_OF_MONTH);
    }

    /** Slot of the day, counted from 0 at midnight, of {@code stepMinutes} minutes each. */
    public static int getRelativeTimeOfDay(long ms, int stepMinutes) {
        Calendar c = at(ms);
        return (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) / stepMinutes;
    }

    public static int getRelativeYear() {
        return at(System.currentTimeMillis()).get(Calendar.YEAR);
    }

    /** This month, 0 (January) to 11. */
    public static int getRelativeMonth() {
        return at(System.currentTimeMillis()).get(Calendar.MONTH);
    }

    public static int getRelativeDate() {
        return at(System.currentTimeMillis()).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar at(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c;
    }
}
