/*
 * Wraps a platform DatePickerDialog in a DialogFragment. The constructor keeps the start date,
 * title and listener, and onCreateDialog builds the dialog from them when the fragment is shown.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Date picker dialog under a title. It opens on the given date and hands back the picked one; the
 * month counts from 1 both ways.
 */
public class DatePickerDialogFragment extends DialogFragment {

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    private final int year;
    private final int month;
    private final int day;
    private final String title;
    private final OnDatePickedListener listener;

    public DatePickerDialogFragment(int year, int month, int day, String title, OnDatePickedListener listener) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.title = title;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(),
                (view, y, m, d) -> listener.onDatePicked(y, m + 1, d), year, month - 1, day);
        dialog.setTitle(title);
        return dialog;
    }
}
