/*
 * Day sleep view model whose live data is built around a new SleepDayVo for each view model
 * instance.
 */
package com.android.xbhFit.ui.health.sleep.viewmodel;

import com.android.xbhFit.data.vo.sleep.SleepDayVo;
import com.android.xbhFit.data.vo.sleep.SleepLiveData;

public class SleepDayViewModel extends SleepBaseViewModel<SleepDayVo> {
    public SleepDayViewModel() {
        super(new SleepLiveData<>(new SleepDayVo()));
    }
}
