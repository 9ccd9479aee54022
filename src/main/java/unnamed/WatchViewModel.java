/*
 * Registers with DeviceManager in the constructor and unregisters in onCleared, so the listener
 * lives exactly as long as the view model. Each report replaces the LiveData value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.xbhFit.ui.device.bean.DeviceConnectionData;

import watch.Watch;

/**
 * The watch's connection as the health tab sees it (status 2 is connected). It listens to
 * DeviceManager from its creation and reads as disconnected until the watch reports.
 */
public class WatchViewModel extends ViewModel implements DeviceManager.Listener {
    public final MutableLiveData<DeviceConnectionData> connectionLiveData =
            new MutableLiveData<>(new DeviceConnectionData(null, Watch.STATE_DISCONNECTED));

    public WatchViewModel() {
        DeviceManager.getInstance().addListener(this);
    }

    @Override
    public void onConnection(DeviceConnectionData data) {
        // setValue requires the main thread, so DeviceManager's reports must arrive on it.
        connectionLiveData.setValue(data);
    }

    @Override
    protected void onCleared() {
        DeviceManager.getInstance().removeListener(this);
    }
}
