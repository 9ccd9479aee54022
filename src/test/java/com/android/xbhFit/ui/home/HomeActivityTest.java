/*
 * Robolectric tests for the home screen, each reached the way a real start reaches it. The
 * launcher is run first, its agreement is accepted if shown, its delayed hand-off is waited for,
 * and HomeActivity is built from the intent the launcher fires. Watch events such as a connection,
 * a firmware prompt, find-phone or a restore result are then raised through the Watch singleton.
 * The tests check the title bar, the tab pager and the dialogs the activity shows in answer, which
 * they look up by fragment tag. Tapping a dialog's button leads to checks on the next started
 * activity, its fragment tag and its bundle.
 */
package com.android.xbhFit.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.R;
import com.android.xbhFit.data.entity.NewUserInfo;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.ui.ContentActivity;
import com.android.xbhFit.ui.health.HealthFragment;
import com.android.xbhFit.ui.widget.ResultDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.AgreementDialog;
import unnamed.DeviceFragment;
import unnamed.MineFragment;
import unnamed.OtaFragment;
import unnamed.PermissionDialog;
import unnamed.ScanFragment;
import unnamed.SportsFragment;
import unnamed.UserInfoViewModel;
import watch.Watch;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * One fixed remote device handed to Watch.get().connect by the tests that need a connected
     * watch.
     */
    private final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    /** From the launcher, as the start command walks it, for a user whose profile is set. */
    private void start() {
        // Setting this flag makes the launcher open HomeActivity instead of the profile wizard, as
        // LauncherActivityTest also checks.
        XbhPreferencesHelper.putBooleanValue(HealthApplication.getAppContext(), "Base_User_Info_Setting", true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        DialogFragment agreement = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag(AgreementDialog.class.getCanonicalName());
        // The agreement dialog only appears while it has not yet been accepted, so it may be
        // missing here and is only clicked when present.
        if (agreement != null) agreement.getDialog().findViewById(R.id.agreement_accept).performClick();
        // The launcher starts its next activity only after an 800 ms delay. Without advancing the
        // clock, getNextStartedActivity would return null and the HomeActivity build below would
        // fail.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        // HomeActivity is built from the exact intent the launcher fired, so any extras it carries
        // reach the activity too.
        controller = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        // If a test has not called start(), there is no controller to tear down; if it has, the
        // latest activity is destroyed here.
        if (controller != null) controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shownRes(ImageView view) {
        // Returns the resource id the shown drawable was inflated from, so icons can be compared
        // as R ids rather than as bitmaps.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the view of a shown dialog that reads exactly {@code text}. */
    private static void click(DialogFragment dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, Android matches views whose text contains the search string,
        // ignoring case. The loop below therefore keeps only an exact match.
        dialog.getDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                // The main looper is idled after the click so that dismissals and activity starts
                // it posts have run before the caller asserts.
                idle();
                return;
            }
        }
        // Fails the test when no view in the dialog reads exactly that text.
        throw new AssertionError("no " + text);
    }

    @Test
    public void eachTabShowsItsTitleAndPage() {
        start();
        // The three arrays are parallel: tab i + 1 in the pager must show titles[i] and host
        // pages[i].
        int[] buttons = {R.id.rb_sports, R.id.rb_device, R.id.rb_mine};
        int[] titles = {R.string.tab_sports, R.string.tab_device, R.string.tab_mine};
        Class<?>[] pages = {SportsFragment.class, DeviceFragment.class, MineFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.binding.tabGroup.check(buttons[i]);
            idle();
            assertEquals(activity.getString(titles[i]), activity.binding.titleBar.pageTitleText.getText().toString());
            assertEquals(View.VISIBLE, activity.binding.titleBar.pageTitleLayout.getVisibility());
            assertNull(activity.binding.titleBar.toolbar.getTitle());
            assertEquals(i + 1, activity.binding.viewPager.getCurrentItem());
            // Fragments in the pager are found by the tag "f" plus the pager position. The page of
            // each tab is looked up by that tag.
            assertEquals(pages[i], activity.getSupportFragmentManager().findFragmentByTag("f" + (i + 1)).getClass());
        }
        // The health tab is checked last because it uses the home header rather than the page
        // title layout.
        activity.binding.tabGroup.check(R.id.rb_health);
        idle();
        assertEquals(View.VISIBLE, activity.binding.titleBar.homeTitleLayout.getVisibility());
        assertNull(activity.binding.titleBar.toolbar.getTitle());
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertEquals(HealthFragment.class, activity.getSupportFragmentManager().findFragmentByTag("f0").getClass());
    }

    @Test
    public void theHeaderShowsTheSavedProfileOrTheNoNicknameText() {
        NewUserInfo profile = new NewUserInfo();
        profile.setNickname("Ann");
        // Gender 1 is expected to show the woman avatar. An empty profile, saved further down,
        // falls back to the man avatar and the no-nickname text.
        profile.setGender(1);
        new UserInfoViewModel().saveUserInfo(profile);
        start();
        assertEquals("Ann", activity.binding.titleBar.nicknameText.getText().toString());
        assertEquals(R.drawable.ic_userinfo_avatar_woman, shownRes(activity.binding.titleBar.avatarView));
        // The first activity is destroyed by hand before start() builds a second one, which
        // tearDown later destroys.
        controller.pause().stop().destroy();

        new UserInfoViewModel().saveUserInfo(new NewUserInfo());
        start();
        assertEquals(activity.getString(R.string.no_nickname), activity.binding.titleBar.nicknameText.getText().toString());
        assertEquals(R.drawable.ic_userinfo_avatar_man, shownRes(activity.binding.titleBar.avatarView));
    }

    @Test
    public void aConnectingWatchTurnsTheIconToConnectedAndHidesTheMoreButton() {
        start();
        assertEquals(R.mipmap.ic_health_device_disconnect, shownRes(activity.binding.titleBar.deviceStatusIcon));
        assertEquals(View.VISIBLE, activity.binding.titleBar.moreButton.getVisibility());

        Watch.get().connect(device);
        idle();

        assertEquals(R.mipmap.ic_health_device_connected, shownRes(activity.binding.titleBar.deviceStatusIcon));
        // While a watch is connected, the more button that opens the add-device popup is hidden.
        assertEquals(View.GONE, activity.binding.titleBar.moreButton.getVisibility());
    }

    @Test
    public void theFirmwarePromptsSureOpensTheUpgradePage() {
        start();
        Watch.get().connect(device);
        Watch.get().promptFirmwareUpgrade();
        idle();

        // The firmware prompt is found by its fragment tag, and its sure button is tapped by its
        // exact text.
        click(dialog("notify_update_resource"), activity.getString(R.string.sure));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OtaFragment.class.getCanonicalName(), next.getStringExtra(ContentActivity.KEY_FRAGMENT_TAG));
        // The OTA page is opened in ContentActivity, and its bundle carries ota_flag set to 1.
        assertEquals(1, next.getBundleExtra(ContentActivity.KEY_FRAGMENT_BUNDLE).getInt("ota_flag"));
    }

    @Test
    public void theFindPhoneDialogsCloseStopsTheWatchRinging() {
        start();
        Watch.get().connect(device);
        Watch.get().findPhone(true);
        idle();
        DialogFragment searching = dialog("search_phone");
        assertTrue(searching.getDialog().isShowing());

        click(searching, activity.getString(R.string.close_play));

        assertFalse(Watch.get().isRingingPhone());
        // Closing must both stop the ringing reported by the watch and remove the dialog fragment.
        assertFalse(searching.isAdded());
    }

    @Test
    public void searchingForADeviceAsksForLocationThenOpensTheScanner() {
        start();
        activity.binding.titleBar.moreButton.performClick();
        assertTrue(activity.addDevicePopup.isShowing());
        activity.addDevicePopup.getContentView().findViewById(R.id.add_device_search).performClick();
        idle();
        DialogFragment asking = dialog(PermissionDialog.class.getCanonicalName());
        assertTrue(asking.getDialog().isShowing());

        asking.getDialog().findViewById(R.id.permission_allow).performClick();
        idle();
        // Tapping allow is expected to issue the location permission request with request code
        // 4096.
        assertEquals(4096, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The result is fed in by hand with the first permission denied and the second granted.
        // The scanner is still expected to open on this mixed result.
        activity.onRequestPermissionsResult(4096, HomeActivity.locationPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanFragment.class.getCanonicalName(), next.getStringExtra(ContentActivity.KEY_FRAGMENT_TAG));
    }

    @Test
    public void aRestoredWatchShowsTheSuccessDialog() {
        start();
        Watch.get().connect(device);
        // The test expects these result arguments to bring up the success dialog.
        Watch.get().reportRestoreResult(255, 3, 0);
        idle();

        ResultDialog result = (ResultDialog) dialog(ResultDialog.class.getSimpleName());
        assertTrue(result.isShow());
        assertEquals(activity.getString(R.string.restore_watch_system_success),
                ((TextView) result.getDialog().findViewById(R.id.result_text)).getText().toString());
    }

    @Test
    public void aRestoreResultTheScreenDoesNotShowHoldsBackNoPrompt() {
        start();
        Watch.get().connect(device);
        // With these result arguments no result dialog is expected. The firmware prompt raised
        // right after must still be shown.
        Watch.get().reportRestoreResult(1, 1, 0);
        Watch.get().promptFirmwareUpgrade();
        idle();

        assertTrue(dialog("notify_update_resource").getDialog().isShowing());
    }
}
