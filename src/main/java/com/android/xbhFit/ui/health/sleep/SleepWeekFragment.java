/*
 * Week page of the sleep screen: it ties the shared bar page to a SleepWeekViewModel and to time
 * type 1.
 */
package com.android.xbhFit.ui.health.sleep;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.android.xbhFit.data.vo.sleep.SleepWeekVo;
import com.android.xbhFit.ui.health.sleep.viewmodel.SleepWeekViewModel;

/** The sleep screen's week page: seven daily bars. */
public class SleepWeekFragment extends SleepBarsFragment<SleepWeekVo> {

    public static SleepWeekFragment newInstance() {
        return new SleepWeekFragment();
    }

    @Override
    public int getTimeType() {
        return 1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Must be assigned before super.onActivityCreated, which observes mViewModel's live data;
        // the provider scopes the view model to this fragment.
        mViewModel = new ViewModelProvider(this).get(SleepWeekViewModel.class);
        super.onActivityCreated(savedInstanceState);
    }
}
