/*
 * Robolectric test that walks the manual temperature entry from the temperature page to the day
 * page. A value is set on the ruler, a date and time are picked, and the entry is saved. The test
 * then reads the single stored row back from the database and checks the figures the day page
 * shows for it.
 */
package com.android.xbhFit.ui.health.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.xbhFit.R;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.TemperatureEntity;
import com.android.xbhFit.ui.health.ManualInputScreen;
import com.android.xbhFit.ui.health.TemperatureFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemperatureHandSetFragmentTest {
    @Rule
    public final ManualInputScreen.RoomAtOnce room = new ManualInputScreen.RoomAtOnce();

    @Test
    public void rulerDateAndTimeAreSavedAsOneTemperatureRowShownOnTheDayPage() {
        // The moment is two days back at 23:05, but its seconds come from the current clock, so
        // later checks compare at minute precision only.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, -2);
        at.set(Calendar.HOUR_OF_DAY, 23);
        at.set(Calendar.MINUTE, 5);
        ManualInputScreen screen = new ManualInputScreen(TemperatureFragment.class, at);
        assertEquals(TemperatureHandSetFragment.class, screen.page.getClass());
        TextView value = screen.view(R.id.tv_temperature);
        assertEquals("35.0", value.getText().toString());
        // The test expects a drag of 20 on the ruler to move the shown value from 35.0 to 37.0.
        screen.dragRuler(R.id.ruler_view, 20);
        assertEquals("37.0", value.getText().toString());

        screen.pickDateAndTime(R.id.tv_date, R.id.tv_time, at);
        assertEquals(String.format("%tF", at), ((TextView) screen.view(R.id.tv_date)).getText().toString());
        assertEquals("23:05", ((TextView) screen.view(R.id.tv_time)).getText().toString());

        screen.view(R.id.btn_save).performClick();
        List<TemperatureEntity> rows = HealthDatabase.getInstance().TemperatureDao().getAll();
        assertEquals(1, rows.size());
        long second = rows.get(0).getBeginTime();
        // Here getBeginTime is treated as seconds, so both sides are reduced to whole minutes. For
        // example, 23:05:41 in milliseconds and a stored 23:05:00 in seconds give the same minute
        // count.
        assertEquals(at.getTimeInMillis() / 60000, second / 60);
        // The row's map is keyed by that same begin second and holds the whole-number value 37.
        assertEquals(Integer.valueOf(37), rows.get(0).getDict().get(second));
        assertTrue(screen.activity.isFinishing());

        screen.backToDayPage();
        TextView figures = screen.dayPage.requireView().findViewById(R.id.value_text);
        // With only one saved row, the maximum, minimum and average shown on the day page are all
        // 37.
        assertEquals("Max 37 · Min 37 · Avg 37", figures.getText().toString());
    }
}
