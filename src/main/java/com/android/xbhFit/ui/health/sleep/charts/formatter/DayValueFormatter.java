/*
 * Reverses SleepDayEntry.toX to print axis labels: position 90 becomes minTime plus 5,400,000 ms,
 * formatted as hours and minutes.
 */
package com.android.xbhFit.ui.health.sleep.charts.formatter;

import com.android.xbhFit.ui.health.sleep.charts.day.SleepDayEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Labels the sleep day chart's x axis with the clock time ("HH:mm") of a position. */
public class DayValueFormatter extends ValueFormatter {
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());

    @Override
    public String getFormattedValue(float value) {
        // Math.round turns the double back into the nearest whole millisecond rather than
        // truncating it.
        return format.format(SleepDayEntry.minTime + Math.round(value * 60000d));
    }
}
