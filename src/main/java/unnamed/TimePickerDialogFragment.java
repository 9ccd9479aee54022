/*
 * Builds a TimePickerDialog from the hour, minute, title resource and listener given to the
 * constructor, and forwards the picked time straight to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 24-hour time picker dialog under a title. It opens on the given time and hands back the picked
 * hour and minute.
 */
public class TimePickerDialogFragment extends DialogFragment {

    /**
     * Receives the hour in 0..23 and the minute in 0..59 once the user confirms.
     */
    public interface OnTimePickedListener {
        void onTimePicked(int hourOfDay, int minute);
    }

    private final int hourOfDay;
    private final int minute;
    private final int titleRes;
    private final OnTimePickedListener listener;

    public TimePickerDialogFragment(int hourOfDay, int minute, int titleRes, OnTimePickedListener listener) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.titleRes = titleRes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The last argument, true, selects the 24-hour view; the listener is called only from the
        // dialog's time-set callback.
        TimePickerDialog dialog = new TimePickerDialog(requireContext(),
                (view, h, m) -> listener.onTimePicked(h, m), hourOfDay, minute, true);
        dialog.setTitle(titleRes);
        return dialog;
    }
}
