/*
 * Month sleep view model whose live data is built around a new SleepMonthVo for each view model
 * instance.
 */
package com.android.xbhFit.ui.health.sleep.viewmodel;

import com.android.xbhFit.data.vo.sleep.SleepLiveData;
import com.android.xbhFit.data.vo.sleep.SleepMonthVo;

public class SleepMonthViewModel extends SleepBaseViewModel<SleepMonthVo> {
    public SleepMonthViewModel() {
        super(new SleepLiveData<>(new SleepMonthVo()));
    }
}
