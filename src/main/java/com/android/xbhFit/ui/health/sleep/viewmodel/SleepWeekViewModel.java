/*
 * Week sleep view model whose live data is built around a new SleepWeekVo for each view model
 * instance.
 */
package com.android.xbhFit.ui.health.sleep.viewmodel;

import com.android.xbhFit.data.vo.sleep.SleepLiveData;
import com.android.xbhFit.data.vo.sleep.SleepWeekVo;

public class SleepWeekViewModel extends SleepBaseViewModel<SleepWeekVo> {
    public SleepWeekViewModel() {
        super(new SleepLiveData<>(new SleepWeekVo()));
    }
}
