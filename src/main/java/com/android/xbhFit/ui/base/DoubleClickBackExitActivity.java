/*
 * Keeps one timestamp between back presses to decide whether a press confirms the exit.
 */
package com.android.xbhFit.ui.base;

import android.os.SystemClock;
import android.widget.Toast;

import com.android.xbhFit.R;

/**
 * Back shows a hint; a second back within two seconds closes the activity.
 */
public class DoubleClickBackExitActivity extends BaseActivity {
    public static final long EXIT_INTERVAL_MS = 2000;
    /**
     * Time of the back press that showed the hint; 0 before any.
     */
    private long hintTime;

    @Override
    public void onBackPressed() {
        // uptimeMillis is not moved by wall-clock changes, so changing the clock can neither skip
        // nor stretch the window.
        long now = SystemClock.uptimeMillis();
        if (hintTime != 0 && now - hintTime <= EXIT_INTERVAL_MS) {
            finish();
        } else {
            // A late press restarts the window: presses 2.5 s apart each just show the hint again.
            hintTime = now;
            Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
        }
    }
}
