/*
 * Robolectric tests for how DeviceManager follows the Watch connection. An EventBus subscriber
 * records the device-present flag of every MessageEvent posted, and a DeviceManager.Listener
 * records the connection data it is given. Both tests go through the Watch singleton. tearDown
 * disconnects the watch and unregisters the subscriber so the next test starts from no device.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.android.xbhFit.data.entity.MessageEvent;
import com.android.xbhFit.ui.device.bean.DeviceConnectionData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import watch.Watch;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    public static class Events {
        final List<Boolean> present = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            // Only the present flag is kept, so the test can compare the whole sequence of events
            // in one assertion.
            present.add(event.isHaveDevice());
        }
    }

    private final Events events = new Events();
    private final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

    @After
    public void tearDown() {
        Watch.get().disconnect();
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void postsMessageEventWhenTheDeviceComesOrGoesOnly() {
        // The manager is created before any Watch change so it is already listening. The
        // disconnect before registering keeps an earlier state change out of the recorded list.
        DeviceManager.getInstance();
        Watch.get().disconnect();
        EventBus.getDefault().register(events);

        Watch.get().connect(device);
        Watch.get().connect(device);
        Watch.get().disconnect();
        Watch.get().disconnect();

        // Repeated connects and disconnects post nothing, so only the two changes of state are
        // recorded.
        assertEquals(List.of(true, false), events.present);
    }

    @Test
    public void aNewListenerIsToldTheCurrentConnection() {
        DeviceManager.getInstance();
        Watch.get().connect(device);
        List<DeviceConnectionData> seen = new ArrayList<>();
        DeviceManager.Listener listener = new DeviceManager.Listener() {
            @Override
            public void onConnection(DeviceConnectionData data) {
                seen.add(data);
            }
        };

        // Adding the listener alone must call it once with the current connection, before any new
        // Watch event.
        DeviceManager.getInstance().addListener(listener);
        DeviceManager.getInstance().removeListener(listener);

        assertEquals(1, seen.size());
        // The test expects status 2 together with the device connected above.
        assertEquals(2, seen.get(0).getStatus());
        assertEquals(device, seen.get(0).getDevice());
    }
}
