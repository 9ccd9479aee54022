package com.android.xbhFit.ui.health.heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.xbhFit.R;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.ui.health.ManualInputScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeartRateHandSetFragmentTest {

    @Test
    public void rulerDateAndTimeAreSavedAsOneHeartRateRowAndTheScreenCloses() {
        ManualInputScreen screen = new ManualInputScreen(HeartRateHandSetFragment.class);
        TextView value = screen.view(R.id.value_text);
        assertEquals("80", value.getText().toString());
        screen.dragRuler(R.id.ruler_view, 100);
        assertEquals("90", value.getText().toString());

        Calendar at = Calendar.getInstance();
        at.set(2024, Calendar.MARCH, 5, 7, 45, 0);
        screen.pickDateAndTime(R.id.date_text, R.id.time_text, at);
        assertEquals("2024-03-05", ((TextView) screen.view(R.id.date_text)).getText().toString());
        assertEquals("07:45", ((TextView) screen.view(R.id.time_text)).getText().toString());

        screen.view(R.id.confirm_button).performClick();
        List<HeartrateEntity> rows = HealthDatabase.getInstance().HeartrateDao().getAll();
        assertEquals(1, rows.size());
        long second = rows.get(0).getBeginTime();
        // the picked minute, with the seconds of the moment the screen opened
        assertEquals(at.getTimeInMillis() / 60000, second / 60);
        assertEquals(Integer.valueOf(90), rows.get(0).getDict().get(second));
        HealthEntity kept = XbhPreferencesHelper.getDataList().get(0);
        assertEquals(second, kept.getTime() / 1000);
        assertEquals(90, kept.getData()[4]);
        assertTrue(screen.activity.isFinishing());
    }
}
