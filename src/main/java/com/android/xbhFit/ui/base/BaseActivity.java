package com.android.xbhFit.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Log tag: the concrete activity's simple name.
     */
    public final String tag = getClass().getSimpleName();
}
