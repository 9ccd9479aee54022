/*
 * Keeps the health overview's live figures for today, plus the list of cards being edited.
 * Construction runs refreshToday, which asks the step and heart rate live data to load the span
 * from the start to the end of the current day. A connection event in the connected state runs it
 * again, so the span moves on to the new day. Observers read through the two LiveData getters, and
 * the nested factory builds the model for ViewModelProvider.
 */
package com.android.xbhFit.ui.health;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.android.xbhFit.data.vo.heart_rate.HeartRateDayVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateLiveData;
import com.android.xbhFit.data.vo.step.StepDayVo;
import com.android.xbhFit.data.vo.step.StepLiveData;
import com.android.xbhFit.ui.device.bean.DeviceConnectionData;

import java.util.List;

import unnamed.CalendarUtil;
import unnamed.DeviceManager;
import watch.Watch;

/**
 * Today's figures for the health overview, shared by the activity's pages: the step totals and
 * the heart rate, each re-posted whenever its records change. A connected watch moves them on to
 * the current day.
 */
public class HealthPreviewViewModel extends ViewModel implements DeviceManager.Listener {
    /**
     * Set through setEditCardListData, and LiveData.setValue must run on the main thread.
     */
    public final MutableLiveData<List<Object>> editCardListData = new MutableLiveData<>();
    private final StepLiveData<StepDayVo> stepLiveData = new StepLiveData<>(new StepDayVo());
    private final HeartRateLiveData<HeartRateDayVo> heartRateLiveData = new HeartRateLiveData<>(new HeartRateDayVo());

    public HealthPreviewViewModel() {
        refreshToday();
    }

    public LiveData<StepDayVo> getStepEntityMutableLiveData() {
        return stepLiveData;
    }

    public LiveData<HeartRateDayVo> heartrateLiveData() {
        return heartRateLiveData;
    }

    public void setEditCardListData(List<Object> cards) {
        editCardListData.setValue(cards);
    }

    @Override
    public void onConnection(DeviceConnectionData data) {
        // Other connection states leave the figures as they are.
        if (data.getStatus() == Watch.STATE_CONNECTED) refreshToday();
    }

    private void refreshToday() {
        // One timestamp feeds both bounds and both refreshes, so steps and heart rate cover the
        // same day even if the call runs across midnight.
        long now = System.currentTimeMillis();
        stepLiveData.refresh(null, CalendarUtil.getDayStart(now), CalendarUtil.getDayEnd(now));
        heartRateLiveData.refresh(null, CalendarUtil.getDayStart(now), CalendarUtil.getDayEnd(now));
    }

    @Override
    protected void onCleared() {
        // Detaches this model from the DeviceManager singleton so it gets no more connection
        // events once its owner is gone.
        DeviceManager.getInstance().removeListener(this);
    }

    /**
     * Makes the view model for the activity it is shared in; the model needs nothing from it.
     */
    public static class HealthPreviewViewModelFactory implements ViewModelProvider.Factory {
        /**
         * The activity is accepted but not kept.
         */
        public HealthPreviewViewModelFactory(FragmentActivity activity) {
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Class.cast throws ClassCastException if a provider asks this factory for a class
            // that HealthPreviewViewModel cannot be assigned to.
            return modelClass.cast(new HealthPreviewViewModel());
        }
    }
}
