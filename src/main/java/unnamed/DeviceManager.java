/*
 * A single instance, made by getInstance, registers itself as the Watch callback and relays every
 * watch event to the listeners on the main thread. It keeps the latest connection so that a
 * listener added later hears it at once. It posts a MessageEvent only when the connected state
 * flips.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.android.xbhFit.data.entity.MessageEvent;
import com.android.xbhFit.ui.device.bean.DeviceConnectionData;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import watch.Watch;

/**
 * Hands what the watch reports to the app's listeners, on the main thread, and posts a
 * MessageEvent through EventBus when a device comes (connects) or goes.
 */
public final class DeviceManager implements Watch.Callback {

    /**
     * A listener takes what it needs; connection status 2 is connected.
     */
    public interface Listener {
        default void onConnection(DeviceConnectionData data) {
        }

        default void onResourceUnfinished(BluetoothDevice device) {
        }

        default void onFirmwareUpgrade(BluetoothDevice device) {
        }

        default void onFindPhone(boolean ringing) {
        }

        default void onRestoreResult(RestoreResult result) {
        }
    }

    private static DeviceManager instance;

    /**
     * Copy-on-write, so a listener may add or remove listeners while an event loop is running
     * without disturbing that loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DeviceConnectionData connection;

    private DeviceManager() {
        // a watch that connected before this manager listened is taken as it is
        if (Watch.get().getDevice() != null) connection = new DeviceConnectionData(Watch.get().getDevice(), Watch.get().getState());
    }

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
            // The callback is set only after the constructor has read any already connected
            // device, so the first event lands on a ready instance.
            Watch.get().setCallback(instance);
        }
        return instance;
    }

    /**
     * A new listener is told the current connection at once, if there is one.
     */
    public void addListener(Listener listener) {
        // A listener added twice is kept once and is not told the connection again.
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        // This call runs on the caller's thread, not through onMain.
        if (connection != null) listener.onConnection(connection);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onConnectionChanged(BluetoothDevice device, int state) {
        onMain(() -> {
            // Only a flip of connectedness posts a MessageEvent. Two STATE_CONNECTED reports in a
            // row post one event, with true, and a later non-connected state posts false.
            boolean had = connection != null && connection.getStatus() == Watch.STATE_CONNECTED;
            connection = new DeviceConnectionData(device, state);
            boolean has = state == Watch.STATE_CONNECTED;
            if (had != has) EventBus.getDefault().post(new MessageEvent(has));
            for (Listener listener : listeners) listener.onConnection(connection);
        });
    }

    @Override
    public void onResourceUnfinished(BluetoothDevice device) {
        onMain(() -> {
            for (Listener listener : listeners) listener.onResourceUnfinished(device);
        });
    }

    @Override
    public void onFirmwareUpgrade(BluetoothDevice device) {
        onMain(() -> {
            for (Listener listener : listeners) listener.onFirmwareUpgrade(device);
        });
    }

    @Override
    public void onFindPhone(boolean ringing) {
        onMain(() -> {
            for (Listener listener : listeners) listener.onFindPhone(ringing);
        });
    }

    @Override
    public void onRestoreResult(int type, int op, int code) {
        RestoreResult result = new RestoreResult(type, op, code);
        onMain(() -> {
            for (Listener listener : listeners) listener.onRestoreResult(result);
        });
    }

    private void onMain(Runnable runnable) {
        // On the main thread the work runs at once, which keeps the order of events from that
        // thread; otherwise it is queued to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
