/*
 * Drives the app's first run end to end: it launches the launcher activity, accepts the agreement
 * dialog, fills each wizard page and reaches home, recording each screen on the way. After every
 * step the helpers advance the paused main looper, so posted delays finish before the next step
 * reads the views. The steps must follow the app's flow: next reads the intent the current
 * activity started, and open fails if there was none.
 */
package com.android.xbhFit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README "Start"): Robolectric plays the Android host. It creates the
 * application from the manifest, opens the manifest's launcher activity, passes the user's taps,
 * typing and drags on to the screens, opens each activity a screen starts, and writes a PNG and
 * the visible texts of every screen it reaches to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File out = new File("target/start");
    private int screens;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        // getLaunchIntentForPackage gives an intent carrying the launcher activity's component,
        // which open needs in order to load the class.
        Activity app = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        record("agreement", app);
        // The agreement is a dialog, so its accept button is found on the latest dialog rather
        // than on the activity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.agreement_accept));
        Activity wizard = open(next(app));
        ((EditText) wizard.findViewById(R.id.edit_text_name)).setText("Alex");
        tap(wizard.findViewById(R.id.cl_boy));
        record("wizard-sex-nickname", wizard);
        // This shows the birthday page. DatePicker months count from 0, so the 4 set next means
        // May.
        tap(wizard.findViewById(R.id.btn_next));
        ((DatePicker) wizard.findViewById(R.id.datePicker)).updateDate(1990, 4, 20);
        record("wizard-birthday", wizard);
        tap(wizard.findViewById(R.id.btn_next));
        // A positive dy moves the finger down by 80 px, which is 40 dp at xhdpi's density of 2.
        drag(wizard.findViewById(R.id.heightScrollView), 0, 80);
        record("wizard-height", wizard);
        tap(wizard.findViewById(R.id.btn_next));
        drag(wizard.findViewById(R.id.scale_weight_rulerView), -300, 0);
        record("wizard-weight", wizard);
        tap(wizard.findViewById(R.id.btn_next));
        record("home", open(next(wizard)));
    }

    /**
     * Advances the main looper's clock by ms and runs everything that falls due, then runs
     * whatever that work posted without further delay.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before any tap.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** The activity the given one started, once its delays have run. */
    private static Intent next(Activity from) {
        // One second lets delayed starts fire before the test asks for the started intent; the
        // result is null when nothing was started.
        idle(1000);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void tap(View view) {
        // The click runs synchronously; the idle then lets anything it posted, such as page
        // changes or dialogs, run.
        view.performClick();
        idle(1000);
    }

    /** A slow finger drag by (dx, dy) px from the view's centre, then the release and settling. */
    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves spaced 50 ms apart cover the distance in even tenths; for example, a dx of
        // -300 steps by -30 px.
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        // A 300 ms pause before ACTION_UP means the release comes after a still finger rather than
        // during motion.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(2000);
    }

    /** Writes the screen (with a shown dialog over it) as NN-name.png and its texts as NN-name.txt. */
    private void record(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The configuration gives a 360 by 640 dp screen at density 2, so the bitmap is about 720
        // by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog owned by this activity is drawn, so a dialog left over from an
        // earlier screen is ignored.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawARGB(140, 0, 0, 0);
            // Centres the dialog: a 720 px screen and a 600 px dialog give a 60 px shift.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            texts(top, texts);
        }
        String file = String.format("%02d-%s", ++screens, name);
        try (FileOutputStream png = new FileOutputStream(new File(out, file + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(out, file + ".txt"), "UTF-8")) {
            txt.print(texts);
        }
        System.out.println("screen " + file + ":\n" + texts);
    }

    private static void texts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is hidden, which prunes the whole
        // subtree.
        if (!view.isShown()) return;
        // Empty texts and views scrolled or clipped fully out of sight are skipped. The walk is
        // depth-first, so texts come out in view tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
