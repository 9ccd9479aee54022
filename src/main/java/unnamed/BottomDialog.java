package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog that HomeActivity holds and closes; nothing in the app builds one yet.
 */
public class BottomDialog extends DialogFragment {

    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }
}
