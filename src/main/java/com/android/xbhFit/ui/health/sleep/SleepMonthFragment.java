/*
 * Month page of the sleep screen: it ties the shared bar page to a SleepMonthViewModel and to time
 * type 2.
 */
package com.android.xbhFit.ui.health.sleep;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.android.xbhFit.data.vo.sleep.SleepMonthVo;
import com.android.xbhFit.ui.health.sleep.viewmodel.SleepMonthViewModel;

/** The sleep screen's month page: a bar for each day of the month. */
public class SleepMonthFragment extends SleepBarsFragment<SleepMonthVo> {

    public static SleepMonthFragment newInstance() {
        return new SleepMonthFragment();
    }

    @Override
    public int getTimeType() {
        return 2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Must be assigned before super.onActivityCreated, which observes mViewModel's live data;
        // the provider scopes the view model to this fragment.
        mViewModel = new ViewModelProvider(this).get(SleepMonthViewModel.class);
        super.onActivityCreated(savedInstanceState);
    }
}
