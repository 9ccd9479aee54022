/*
 * A PermissionDialog for a camera permission whose cancel and allow buttons first close the dialog
 * and then tell the Listener given to setListener; with none set, the buttons only close it.
 */
package unnamed;

/**
 * PermissionDialog for the camera whose buttons tell their own listener.
 */
public class CameraPermissionDialog extends PermissionDialog {

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    private Listener listener;

    public CameraPermissionDialog(String permission, PermissionCallback callback, int count) {
        super(permission, callback, count, false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCancelClick() {
        dismiss();
        if (listener != null) listener.onCancel();
    }

    @Override
    protected void onAllowClick() {
        dismiss();
        if (listener != null) listener.onConfirm();
    }
}
