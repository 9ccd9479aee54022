/*
 * Presses back three times on DoubleClickBackExitActivity while moving Robolectric's system clock.
 * It checks that a press finishes the activity only when it comes within two seconds of the press
 * before it, and that otherwise the press shows the press-again hint.
 */
package com.android.xbhFit.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.android.xbhFit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DoubleClickBackExitActivityTest {

    @Test
    public void secondBackWithinTwoSecondsExits() {
        DoubleClickBackExitActivity activity = Robolectric.buildActivity(DoubleClickBackExitActivity.class).setup().get();

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());

        ShadowSystemClock.advanceBy(Duration.ofMillis(2500)); // too late: this press only hints again
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // This press comes 1500 ms after the second press, which started a new window, so it
        // finishes the activity.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
