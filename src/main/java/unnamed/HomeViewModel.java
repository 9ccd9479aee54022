/*
 * Turns device-manager callbacks into LiveData for the home screen and makes the firmware,
 * resource and restore prompts take turns. action names the prompt on screen, and waiting holds
 * the prompts behind it in arrival order. offer shows a prompt at once when none is up and queues
 * it otherwise. dispatch, given the shown action, clears it and runs the next queued prompt. Any
 * connection status other than connected empties both.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.xbhFit.ui.device.bean.DeviceConnectionData;

import java.util.ArrayDeque;

import watch.Watch;

/**
 * The home screen's view of the watch. Prompts (firmware 1, resource 2) and restore results (3)
 * are put before the user one at a time: a later one waits until dispatch is called for the one
 * in front of him (he declined it or closed it). A lost connection drops the waiting ones.
 */
public class HomeViewModel extends ViewModel implements DeviceManager.Listener {
    public static final int ACTION_NONE = 0;
    public static final int ACTION_FIRMWARE = 1;
    public static final int ACTION_RESOURCE = 2;
    public static final int ACTION_RESTORE = 3;

    public final MutableLiveData<RestoreResult> restoreResult = new MutableLiveData<>();
    public final MutableLiveData<BluetoothDevice> resourceUnfinished = new MutableLiveData<>();
    public final MutableLiveData<BluetoothDevice> firmwareUpgrade = new MutableLiveData<>();
    public final MutableLiveData<DeviceConnectionData> connectionData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchPhone = new MutableLiveData<>();

    private final ArrayDeque<Runnable> waiting = new ArrayDeque<>();
    private int action = ACTION_NONE;

    public int currentAction() {
        return action;
    }

    /**
     * The user is done with {@code action}: the next waiting one, if any, is put before him.
     */
    public void dispatch(int action) {
        // A stale or mismatched action is ignored. With firmware shown and resource queued,
        // dispatch(2) leaves both as they are; dispatch(1) clears firmware and runs the resource
        // entry, making action 2.
        if (action != this.action) return;
        this.action = ACTION_NONE;
        Runnable next = waiting.poll();
        if (next != null) next.run();
    }

    private void offer(int next, Runnable post) {
        // action is set before the value is posted, so an observer reacting to the new value
        // already sees currentAction() return it; setValue delivers to active observers
        // synchronously.
        Runnable show = () -> {
            action = next;
            post.run();
        };
        if (action == ACTION_NONE) {
            show.run();
        } else {
            // Duplicates are not merged: two firmware calls while a prompt is up queue two
            // firmware entries.
            waiting.add(show);
        }
    }

    /**
     * Like every callback here this posts with setValue, which LiveData allows only on the main
     * thread.
     */
    @Override
    public void onConnection(DeviceConnectionData data) {
        // The queued prompts and the current action are dropped, but the LiveData fields keep
        // their last values.
        if (data.getStatus() != Watch.STATE_CONNECTED) {
            waiting.clear();
            action = ACTION_NONE;
        }
        connectionData.setValue(data);
    }

    @Override
    public void onFirmwareUpgrade(BluetoothDevice device) {
        offer(ACTION_FIRMWARE, () -> firmwareUpgrade.setValue(device));
    }

    @Override
    public void onResourceUnfinished(BluetoothDevice device) {
        offer(ACTION_RESOURCE, () -> resourceUnfinished.setValue(device));
    }

    @Override
    public void onRestoreResult(RestoreResult result) {
        // Only the one the home screen shows (type 255, op 3) takes the turn.
        if (result.getType() == 255 && result.getOp() == 3) offer(ACTION_RESTORE, () -> restoreResult.setValue(result));
    }

    @Override
    public void onFindPhone(boolean ringing) {
        searchPhone.setValue(ringing);
    }

    /**
     * The user closed the find-phone dialog: the watch stops ringing the phone.
     */
    public void onSearchCanceled() {
        WatchManager.getInstance().stopFindPhone();
        searchPhone.setValue(false);
    }

    /**
     * The screen is being recreated: stop listening, keep the watch.
     */
    public void suspend() {
        DeviceManager.getInstance().removeListener(this);
    }

    /**
     * The app is closing: stop listening and let the watch go.
     */
    public void release() {
        suspend();
        WatchManager.getInstance().disconnect();
    }
}
