/*
 * Runs the permission steps of an activity that must implement Host. openCamera and
 * requestPermission either act at once or ask the system. The activity passes the system's answer
 * to onRequestResult, which finishes the step through the Host. The camera loop repeats through
 * openCamera, which checks the permission again.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

/**
 * The camera (asked for before it is opened) and, from Android 13, the notification permission
 * that the health service's notification needs. Results come back through onRequestResult, which
 * tells the activity (a Host) what to do next.
 */
public final class CameraPermissionHelper {
    /**
     * These codes tell the two requests apart in onRequestResult, which ignores any other code.
     */
    public static final int REQUEST_CAMERA = 4097;
    public static final int REQUEST_NOTIFICATIONS = 4098;

    /**
     * The activity that asks.
     */
    public interface Host {
        void restartHealthService();

        void onPermissionDenied();

        void onPermissionRetry();
    }

    private CameraPermissionHelper() {
    }

    /**
     * Opens the camera, or asks for it first.
     */
    public static void openCamera(Activity activity) {
        if (!PermissionUtil.hasPermission(activity, Manifest.permission.CAMERA)) {
            // Returns without opening; the camera opens later from onRequestResult once the
            // permission is granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        try {
            // The capture intent is only started, with no request code, so no photo result comes
            // back here.
            activity.startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } catch (ActivityNotFoundException ignored) {
            // no camera app
        }
    }

    /**
     * Android 13 and later: asks for the notification permission, then the service is started
     * (at once when it is already held).
     */
    public static void requestPermission(Activity activity) {
        // Casting to Host throws ClassCastException if the activity does not implement it.
        if (PermissionUtil.hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            ((Host) activity).restartHealthService();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATIONS);
        }
    }

    /**
     * The service starts whatever the notification answer. A granted camera opens; a refused one
     * asks again while the system still lets it, else reports the refusal. Other codes are not ours.
     */
    public static void onRequestResult(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_NOTIFICATIONS) {
            ((Host) activity).restartHealthService();
        } else if (requestCode == REQUEST_CAMERA) {
            // An empty result array, as when the request is cancelled, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera(activity);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                ((Host) activity).onPermissionRetry();
            } else {
                ((Host) activity).onPermissionDenied();
            }
        }
    }
}
