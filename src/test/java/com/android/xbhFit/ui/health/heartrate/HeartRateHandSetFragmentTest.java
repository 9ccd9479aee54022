/*
 * Tests the manual heart-rate entry. The screen starts at 80, and a 100 px ruler drag makes it 90.
 * The date and time are set to yesterday at 07:45. Confirming must store one Room row keyed by its
 * start second and one preferences record, then close the screen. The returned day page's figures
 * list must show the new value.
 */
package com.android.xbhFit.ui.health.heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xbhFit.R;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.ui.health.HeartRateFragment;
import com.android.xbhFit.ui.health.ManualInputScreen;
import com.android.xbhFit.ui.health.heartrate.adapter.HeartDescribeAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeartRateHandSetFragmentTest {
    /**
     * As a rule, the synchronous executor is in place before the test body builds the screen, and
     * it is removed after.
     */
    @Rule
    public final ManualInputScreen.RoomAtOnce room = new ManualInputScreen.RoomAtOnce();

    @Test
    public void rulerDateAndTimeAreSavedAsOneHeartRateRowShownOnTheDayPage() {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, -1);
        at.set(Calendar.HOUR_OF_DAY, 7);
        at.set(Calendar.MINUTE, 45);
        ManualInputScreen screen = new ManualInputScreen(HeartRateFragment.class, at);
        assertEquals(HeartRateHandSetFragment.class, screen.page.getClass());
        TextView value = screen.view(R.id.value_text);
        assertEquals("80", value.getText().toString());
        screen.dragRuler(R.id.ruler_view, 100);
        assertEquals("90", value.getText().toString());

        screen.pickDateAndTime(R.id.date_text, R.id.time_text, at);
        // %tF formats the calendar as year-month-day with dashes.
        assertEquals(String.format("%tF", at), ((TextView) screen.view(R.id.date_text)).getText().toString());
        assertEquals("07:45", ((TextView) screen.view(R.id.time_text)).getText().toString());

        screen.view(R.id.confirm_button).performClick();
        List<HeartrateEntity> rows = HealthDatabase.getInstance().HeartrateDao().getAll();
        assertEquals(1, rows.size());
        // The row's begin time is in seconds while Calendar gives milliseconds, so the assertion
        // compares both in whole minutes.
        long second = rows.get(0).getBeginTime();
        // the picked minute, with the seconds of the moment the screen opened
        assertEquals(at.getTimeInMillis() / 60000, second / 60);
        assertEquals(Integer.valueOf(90), rows.get(0).getDict().get(second));
        HealthEntity kept = XbhPreferencesHelper.getDataList().get(0);
        // The preferences record holds milliseconds, and its byte 4 carries the value after four
        // leading bytes.
        assertEquals(second, kept.getTime() / 1000);
        assertEquals(90, kept.getData()[4]);
        assertTrue(screen.activity.isFinishing());

        screen.backToDayPage();
        RecyclerView figures = screen.dayPage.requireView().findViewById(R.id.analysis_list);
        // backToDayPage has resumed the detail screen, so its list reflects the new row.
        assertEquals("90", ((HeartDescribeAdapter) figures.getAdapter()).getData().get(0).getValueString());
    }
}
