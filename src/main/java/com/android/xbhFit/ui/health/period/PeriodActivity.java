/*
 * Shows the period layout under a shared title bar with a back button.
 */
package com.android.xbhFit.ui.health.period;

import android.os.Bundle;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.base.BaseActivity;

import unnamed.LayoutBackTitleBarBinding;

/** The period screen opened by the health tab's period card: its title and a back button. */
public class PeriodActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period);
        // setContentView must come first, because the title bar is looked up inside that layout
        // and then bound from the included view.
        LayoutBackTitleBarBinding titleBar = LayoutBackTitleBarBinding.bind(findViewById(R.id.title_bar));
        titleBar.tvTitle.setText(R.string.detail_period);
        titleBar.btnBack.setOnClickListener(v -> finish());
    }
}
