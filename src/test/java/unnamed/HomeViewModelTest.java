/*
 * Robolectric tests of HomeViewModel fed by Watch: the view model listens to DeviceManager, and a
 * fixed device is connected before each test. They check that watch prompts reach the LiveData one
 * at a time, each next one only after dispatch(currentAction()) handles the shown one. They also
 * check that a disconnect drops prompts still waiting, and that cancelling the phone search
 * reaches the watch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import watch.Watch;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    private final HomeViewModel viewModel = new HomeViewModel();
    private final Watch watch = Watch.get();

    @Before
    public void setUp() {
        // Added before connect, so the view model hears the connection and every event after it.
        DeviceManager.getInstance().addListener(viewModel);
        watch.connect(device);
    }

    @After
    public void tearDown() {
        viewModel.release();
    }

    @Test
    public void theWatchsPromptsAndResultsComeOneAtATime() {
        watch.promptFirmwareUpgrade();
        watch.promptResourceUnfinished();
        watch.reportRestoreResult(255, 3, 0);
        assertEquals(device, viewModel.firmwareUpgrade.getValue());
        assertNull(viewModel.resourceUnfinished.getValue());

        // Handling the shown firmware prompt lets the waiting resource prompt through, while the
        // restore result still waits behind it.
        viewModel.dispatch(viewModel.currentAction());
        assertEquals(device, viewModel.resourceUnfinished.getValue());
        assertNull(viewModel.restoreResult.getValue());

        viewModel.dispatch(viewModel.currentAction());
        assertEquals(0, viewModel.restoreResult.getValue().getCode());
        viewModel.dispatch(viewModel.currentAction());
        assertEquals(HomeViewModel.ACTION_NONE, viewModel.currentAction());
    }

    @Test
    public void aLostConnectionDropsTheWaitingPrompts() {
        watch.promptFirmwareUpgrade();
        watch.promptResourceUnfinished();

        watch.disconnect();
        assertEquals(0, viewModel.connectionData.getValue().getStatus());
        // Handling the shown prompt after the disconnect must not bring the resource prompt, which
        // the lost connection dropped.
        viewModel.dispatch(viewModel.currentAction());

        assertNull(viewModel.resourceUnfinished.getValue());
    }

    @Test
    public void closingTheFindPhoneDialogStopsTheWatchRinging() {
        watch.findPhone(true);
        assertTrue(viewModel.searchPhone.getValue());

        viewModel.onSearchCanceled();

        assertFalse(watch.isRingingPhone());
        assertFalse(viewModel.searchPhone.getValue());
    }
}
