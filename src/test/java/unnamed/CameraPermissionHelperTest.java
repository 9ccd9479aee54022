/*
 * Robolectric tests for the static CameraPermissionHelper, driven from a bare activity that
 * records the Host callbacks it receives. The notification request must end in a service restart
 * whatever the user answers. The camera request must either report the refusal or open the
 * image-capture activity, and results carrying other request codes must be ignored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraPermissionHelperTest {

    /**
     * A minimal host whose callbacks only append a tag to a list. The tests assert on that list,
     * in the order the tags were added.
     */
    public static class HostActivity extends Activity implements CameraPermissionHelper.Host {
        final List<String> calls = new ArrayList<>();
        public void restartHealthService() { calls.add("service"); }
        public void onPermissionDenied() { calls.add("denied"); }
        public void onPermissionRetry() { calls.add("retry"); }
    }

    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};

    @Test
    public void serviceStartsAfterTheNotificationAnswerWhateverItIs() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        CameraPermissionHelper.requestPermission(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Asking for the permission alone triggers no host callback; the service starts only once
        // the result arrives.
        assertEquals(List.of(), activity.calls);

        CameraPermissionHelper.onRequestResult(activity, 4096, GRANTED); // the location code: not ours
        // A denied notification result still restarts the service, exactly once.
        CameraPermissionHelper.onRequestResult(activity, request.requestCode, DENIED);
        assertEquals(List.of("service"), activity.calls);
    }

    @Test
    public void cameraIsAskedForThenOpenedOrTheRefusalReported() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        CameraPermissionHelper.openCamera(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        CameraPermissionHelper.onRequestResult(activity, request.requestCode, DENIED);
        // A refused camera request reaches the host as onPermissionDenied, not as a retry.
        assertEquals(List.of("denied"), activity.calls);

        // The grant is also recorded on the application, so the permission state matches the
        // GRANTED result reported next.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPermissionHelper.onRequestResult(activity, request.requestCode, GRANTED);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
