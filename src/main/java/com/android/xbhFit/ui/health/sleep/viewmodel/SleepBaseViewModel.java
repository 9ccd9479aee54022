/*
 * Holds one SleepLiveData of a sleep value object T so the day, week and month screens share the
 * same expose-and-refresh logic, kept across configuration changes by the ViewModel.
 */
package com.android.xbhFit.ui.health.sleep.viewmodel;

import com.android.xbhFit.data.vo.sleep.SleepBaseVo;
import com.android.xbhFit.data.vo.sleep.SleepLiveData;

import androidx.lifecycle.ViewModel;

public class SleepBaseViewModel<T extends SleepBaseVo> extends ViewModel {
    private SleepLiveData<T> liveData;

    public SleepBaseViewModel(SleepLiveData<T> liveData) {
        this.liveData = liveData;
    }

    public SleepLiveData<T> getLiveData() {
        return liveData;
    }

    /**
     * Passes the date and time range straight to the live data, which does any loading and
     * publishing.
     */
    public void refresh(String date, long startTime, long endTime) {
        liveData.refresh(date, startTime, endTime);
    }
}
