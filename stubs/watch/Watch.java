// Stands in for the watch and its Bluetooth SDK: a plain device that the app's DeviceManager,
// WatchManager (and SyncManager) talk to. It holds no data of its own: what it reports is only
// what a test's or a try's own call gave it. The app names record types 3 (heart rate) and 32
// (temperature) only; the TYPE_ constants below for the other kinds are this stand-in's own.
package watch;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

public final class Watch {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 2;
    /** An hour of movement: steps, calories and distance (metres) in bytes 4-5, 6-7 and 8-9. */
    public static final int TYPE_STEP = 1;
    /** Sleep: stage in byte 0, start (seconds) in bytes 1-4, minutes in bytes 5-6. */
    public static final int TYPE_SLEEP = 2;
    /** Blood oxygen (%) in byte 4. */
    public static final int TYPE_SPO2 = 4;
    /** Systolic and diastolic pressure in bytes 4 and 5. */
    public static final int TYPE_BLOOD_PRESSURE = 5;
    /** Blood sugar in byte 4. */
    public static final int TYPE_BLOOD_SUGAR = 6;
    /** Weight (kg) in byte 4. */
    public static final int TYPE_WEIGHT = 7;

    /**
     * What the watch reports to the phone.
     */
    public interface Callback {
        void onConnectionChanged(BluetoothDevice device, int state);

        void onResourceUnfinished(BluetoothDevice device);

        void onFirmwareUpgrade(BluetoothDevice device);

        void onFindPhone(boolean ringing);

        void onRestoreResult(int type, int op, int code);
    }

    /**
     * A health record as the watch keeps it: its type, the time (ms) it was measured and its raw
     * bytes (numbers big-endian).
     */
    public static final class HealthRecord {
        public final int type;
        public final long time;
        public final byte[] data;

        public HealthRecord(int type, long time, byte[] data) {
            this.type = type;
            this.time = time;
            this.data = data;
        }
    }

    private static final Watch INSTANCE = new Watch();

    /**
     * The health records the watch holds, filled by a test or a try.
     */
    public final List<HealthRecord> healthRecords = new ArrayList<>();
    /**
     * Whether the watch stamps records with local wall-clock time instead of UTC.
     */
    public boolean localTimeRecords;

    private Callback callback;
    private BluetoothDevice device;
    private int state = STATE_DISCONNECTED;
    private boolean ringingPhone;

    private Watch() {
    }

    public static Watch get() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getState() {
        return state;
    }

    public boolean isRingingPhone() {
        return ringingPhone;
    }

    // The watch's side: a test or a try makes the watch do these.

    public void connect(BluetoothDevice device) {
        this.device = device;
        setState(STATE_CONNECTED);
    }

    public void promptResourceUnfinished() {
        if (callback != null) callback.onResourceUnfinished(device);
    }

    public void promptFirmwareUpgrade() {
        if (callback != null) callback.onFirmwareUpgrade(device);
    }

    public void findPhone(boolean ringing) {
        ringingPhone = ringing;
        if (callback != null) callback.onFindPhone(ringing);
    }

    public void reportRestoreResult(int type, int op, int code) {
        if (callback != null) callback.onRestoreResult(type, op, code);
    }

    // The phone's side.

    public void disconnect() {
        setState(STATE_DISCONNECTED);
    }

    public void stopFindPhone() {
        ringingPhone = false;
    }

    private void setState(int state) {
        this.state = state;
        if (callback != null) callback.onConnectionChanged(device, state);
    }
}
