/*
 * Single-method callback run once a permission has been granted.
 */
package unnamed;

/**
 * Told that a permission is granted.
 */
public interface PermissionCallback {
    void onGranted();
}
