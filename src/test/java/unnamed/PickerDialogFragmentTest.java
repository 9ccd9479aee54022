/*
 * Shows the date and time picker dialog fragments in a ContentActivity and checks what they hand
 * back. Each test picks a value in the dialog, presses its positive button and reads what the
 * callback recorded. The date fragment takes and gives months counted from 1, while the platform
 * DatePicker counts from 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogFragmentTest {

    /**
     * A ContentActivity hosting an empty Fragment, used only to get a fragment manager the dialogs
     * can be shown in.
     */
    private static FragmentManager host() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("fragment_tag", Fragment.class.getCanonicalName());
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get().getSupportFragmentManager();
    }

    @Test
    public void datePickerOpensOnTheGivenDateAndGivesBackThePickedOneMonthFromOne() {
        List<String> picked = new ArrayList<>();
        DatePickerDialogFragment fragment = new DatePickerDialogFragment(2024, 2, 29, "Date",
                (y, m, d) -> picked.add(y + "-" + m + "-" + d));
        fragment.show(host(), "date");
        // show commits its fragment transaction asynchronously; idling the main looper runs it, so
        // getDialog no longer gives null.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();

        assertEquals(1, dialog.getDatePicker().getMonth()); // February, counted from 0
        // 11 is December in the platform's 0-based months, so the callback should get 12.
        dialog.updateDate(2023, 11, 31);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the click posted before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2023-12-31"), picked);
    }

    @Test
    public void timePickerGivesBackThePickedHourAndMinute() {
        List<String> picked = new ArrayList<>();
        TimePickerDialogFragment fragment = new TimePickerDialogFragment(7, 5, R.string.permission_title,
                (h, m) -> picked.add(h + ":" + m));
        fragment.show(host(), "time");
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog dialog = (TimePickerDialog) fragment.getDialog();

        dialog.updateTime(21, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("21:30"), picked);
    }
}
