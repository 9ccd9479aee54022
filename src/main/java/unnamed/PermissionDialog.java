/*
 * The permission type and force flag are given at construction, and forceRequest may still be
 * changed until the view is built. The listener is the only way a click reaches the caller, and
 * isShow reports whether the dialog window is up.
 */
package unnamed;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.android.xbhFit.R;

/**
 * Tells why a permission is needed before it is asked for. Allow closes the dialog and tells the
 * listener to make the request; Cancel, hidden when the request is forced, only closes it.
 */
public class PermissionDialog extends DialogFragment {

    public interface PermissionListener {
        void onRequest();
    }

    public static final String DEFAULT_TYPE = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * The permission explained: the camera gets the camera text, any other the location text.
     */
    protected final String type;
    /**
     * Read only in onCreateView, so changing it after the view exists does not show or hide Cancel
     * on the open dialog.
     */
    private boolean forceRequest;
    private PermissionListener listener;

    /**
     * The callback and the number are not used: the dialog acts through its listeners only.
     */
    public PermissionDialog(String type, PermissionCallback callback, int count, boolean forceRequest) {
        this.type = type;
        this.forceRequest = forceRequest;
    }

    public void setForceRequest(boolean forceRequest) {
        this.forceRequest = forceRequest;
    }

    public void setOnPermissionListener(PermissionListener listener) {
        this.listener = listener;
    }

    public boolean isShow() {
        // getDialog is null before the dialog is created and after it is torn down, which reads as
        // not shown.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Anything but the camera permission, null included, gets the location text, because
        // equals is called on the camera constant.
        View view = inflater.inflate(R.layout.dialog_permission, container, false);
        ((TextView) view.findViewById(R.id.permission_message)).setText(Manifest.permission.CAMERA.equals(type)
                ? R.string.permission_camera_desc : R.string.permission_location_desc);
        View cancel = view.findViewById(R.id.permission_cancel);
        cancel.setVisibility(forceRequest ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> onCancelClick());
        view.findViewById(R.id.permission_allow).setOnClickListener(v -> onAllowClick());
        return view;
    }

    protected void onCancelClick() {
        dismiss();
    }

    protected void onAllowClick() {
        dismiss();
        // Dismissing first closes the dialog before the request starts; with no listener set,
        // Allow only closes it.
        if (listener != null) listener.onRequest();
    }
}
