/*
 * Test helper shared by the manual input screen tests. The constructor opens a detail screen in a
 * ContentActivity, moves its day page to a chosen date, clicks the manual input button and opens
 * the started intent as a second activity. Its first fragment becomes page. The detail activity is
 * stopped meanwhile, and backToDayPage restarts it after the input screen finishes. RoomAtOnce is
 * a JUnit rule that runs Room and live-data work synchronously, and it must be in force before the
 * constructor runs.
 */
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

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.ContentActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/**
 * Test steps shared by the manual input screens: open one from its detail screen's day page, drag
 * the ruler, pick a date and a time, go back to the day page.
 */
public final class ManualInputScreen {
    /**
     * Kept so backToDayPage can bring the stopped detail screen back.
     */
    private final ActivityController<ContentActivity> detail;
    /** The detail screen's day page, under the manual input screen. */
    public final Fragment dayPage;
    public final ContentActivity activity;
    /**
     * The manual input screen's own fragment, the first one in its activity.
     */
    public final Fragment page;

    /**
     * Opens the detail screen as the health tab does, moves its day page to the day of {@code at}
     * (as the calendar does), then opens the day page's manual input entry.
     */
    /** Room's queries and the live data's posts run at once, on the calling thread. */
    public static final class RoomAtOnce extends ExternalResource {
        @Override
        protected void before() {
            ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
                @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
                @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
                @Override public boolean isMainThread() { return true; }
            });
        }

        @Override
        protected void after() {
            // Restores the default executor, so later tests get background Room work again.
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }

    public ManualInputScreen(Class<? extends Fragment> detailScreen, Calendar at) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("fragment_tag", detailScreen.getName());
        detail = Robolectric.buildActivity(ContentActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail screen is the activity's first fragment, and its pager's page at position 0
        // is tagged "f0".
        dayPage = detail.get().getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("f0");
        ((BaseHealthDataFragment) dayPage).onCalendarDialogChangeDate(1, at.get(Calendar.YEAR),
                at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH));
        dayPage.requireView().findViewById(R.id.manual_input_button).performClick();
        Intent next = shadowOf(detail.get()).getNextStartedActivity();
        // The detail activity is paused and stopped as it would be when another activity covers
        // it, so the later restart and resume replay the return.
        detail.pause().stop();
        activity = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        page = activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The detail screen comes back once the manual input screen has closed. */
    public void backToDayPage() {
        // The idle lets whatever the day page queues on resume, such as reloading its list, finish
        // before a test reads it.
        detail.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The result is cast to the caller's type, so a wrong type only fails at the caller's use.
     */
    public <V extends View> V view(int id) {
        return page.requireView().findViewById(id);
    }

    /** A slow drag of the ruler to the left by px (10 px a tick at density 1). */
    public void dragRuler(int id, int px) {
        View ruler = view(id);
        long t = 0;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at x 300, then move and up at 300 minus px, each 1000 ms apart. For example, px
            // 100 moves 100 px over two seconds, which is ten ticks at density 1.
            MotionEvent event = MotionEvent.obtain(0, t, action, action == MotionEvent.ACTION_DOWN ? 300 : 300 - px, 10, 0);
            ruler.dispatchTouchEvent(event);
            event.recycle();
            t += 1000;
        }
    }

    /** Clicks the date text, then the time text, and picks the given moment in both dialogs. */
    public void pickDateAndTime(int dateId, int timeId, Calendar at) {
        // The date dialog is handled before the time dialog, since each click opens its own dialog
        // fragment that must be confirmed first.
        view(dateId).performClick();
        DatePickerDialog date = (DatePickerDialog) shownDialog();
        // DatePickerDialog takes a 0-based month, the same as Calendar, so no adjustment is
        // needed.
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        confirm(date);
        view(timeId).performClick();
        TimePickerDialog time = (TimePickerDialog) shownDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        confirm(time);
    }

    private Dialog shownDialog() {
        // The idle commits the dialog fragment's transaction. Every child fragment of the page is
        // then cast to DialogFragment.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            Dialog dialog = ((DialogFragment) child).getDialog();
            if (dialog != null && dialog.isShowing()) return dialog;
        }
        throw new AssertionError("no dialog shown");
    }

    private static void confirm(android.app.AlertDialog dialog) {
        // Date and time picker dialogs are both AlertDialogs, so one positive-button click
        // confirms either. The idle runs what the listener posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
