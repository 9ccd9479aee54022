package com.android.xbhFit.ui.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.xbhFit.ui.ContentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Test steps shared by the manual input screens: open, drag the ruler, pick a date and a time. */
public final class ManualInputScreen {
    public final ContentActivity activity;
    public final Fragment page;

    /** Opened as a day page opens it: ContentActivity with "fragment_tag" = the class name. */
    public ManualInputScreen(Class<? extends Fragment> pageClass) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("fragment_tag", pageClass.getName());
        activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        page = activity.getSupportFragmentManager().getFragments().get(0);
    }

    public <V extends View> V view(int id) {
        return page.requireView().findViewById(id);
    }

    /** A slow drag of the ruler to the left by px (10 px a tick at density 1). */
    public void dragRuler(int id, int px) {
        View ruler = view(id);
        long t = 0;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, t, action, action == MotionEvent.ACTION_DOWN ? 300 : 300 - px, 10, 0);
            ruler.dispatchTouchEvent(event);
            event.recycle();
            t += 1000;
        }
    }

    /** Clicks the date text, then the time text, and picks the given moment in both dialogs. */
    public void pickDateAndTime(int dateId, int timeId, Calendar at) {
        view(dateId).performClick();
        DatePickerDialog date = (DatePickerDialog) shownDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        confirm(date);
        view(timeId).performClick();
        TimePickerDialog time = (TimePickerDialog) shownDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        confirm(time);
    }

    private Dialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            Dialog dialog = ((DialogFragment) child).getDialog();
            if (dialog != null && dialog.isShowing()) return dialog;
        }
        throw new AssertionError("no dialog shown");
    }

    private static void confirm(android.app.AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
