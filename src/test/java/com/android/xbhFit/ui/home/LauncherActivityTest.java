/*
 * Robolectric tests for the first-run flow: the agreement dialog on the launcher, then the profile
 * wizard. Accepting starts a delayed hand-off, and the flag "Base_User_Info_Setting" decides
 * whether it leads to the wizard or to HomeActivity. The wizard tests go page by page with the
 * next button, covering nickname, gender, birthday, height and weight. They then check the
 * refusals shown as toasts, the saved NewUserInfo row, the preferences written and the final start
 * of HomeActivity.
 */
package com.android.xbhFit.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.R;
import com.android.xbhFit.data.db.HealthDataDbHelper;
import com.android.xbhFit.data.entity.NewUserInfo;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.ui.widget.customerView.HeightScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.AgreementDialog;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The main looper is idled so the agreement dialog, which is shown through the fragment
        // manager, is in place before it is looked up.
        idle();
        return launcher;
    }

    private static DialogFragment agreement(LauncherActivity launcher) {
        return (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag(AgreementDialog.class.getCanonicalName());
    }

    /** Accepts the shown agreement and returns what the launcher opens 800 ms later. */
    private static String accept(LauncherActivity launcher) {
        agreement(launcher).getDialog().findViewById(R.id.agreement_accept).performClick();
        idle();
        // Nothing may start right after acceptance. The hand-off only happens once the clock is
        // moved 800 ms forward, and the launcher is then finishing.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    private static BaseInfoSettingActivity wizard() {
        Intent intent = new Intent(HealthApplication.getAppContext(), BaseInfoSettingActivity.class);
        // Reaching the wizard needs a fresh profile flag, so this helper only works in tests that
        // have not set "Base_User_Info_Setting".
        assertEquals(intent.getComponent().getClassName(), accept(launch()));
        BaseInfoSettingActivity wizard = Robolectric.buildActivity(BaseInfoSettingActivity.class, intent).setup().get();
        idle();
        return wizard;
    }

    private static void next(BaseInfoSettingActivity wizard, int expectedPage) {
        wizard.binding.btnNext.performClick();
        idle();
        // Each step checks which pager page is shown after the click. A refused step is checked by
        // expecting the page to stay the same.
        assertEquals(expectedPage, wizard.binding.viewPager.getCurrentItem());
    }

    @Test
    public void rejectClosesTheApp() {
        LauncherActivity launcher = launch();
        agreement(launcher).getDialog().findViewById(R.id.agreement_reject).performClick();
        assertTrue(launcher.isFinishing());
        // Rejecting finishes the launcher without starting any activity.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void linksOpenThePolicyAndTheAgreement() {
        LauncherActivity launcher = launch();
        // Pairs of a link view and the string resource its chooser's wrapped intent must open as
        // data.
        int[][] links = {{R.id.agreement_privacy_policy, R.string.app_privacy_policy}, {R.id.agreement_user_agreement, R.string.user_agreement_url}};
        for (int[] link : links) {
            agreement(launcher).getDialog().findViewById(link[0]).performClick();
            Intent chooser = shadowOf(launcher).getNextStartedActivity();
            assertEquals(launcher.getString(link[1]), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        }
    }

    @Test
    public void acceptOpensTheWizardOnAFirstRunAndIsKept() {
        assertEquals(BaseInfoSettingActivity.class.getName(), accept(launch()));

        LauncherActivity again = launch();
        // Acceptance persists, so a second launch shows no dialog. It still lands on the wizard
        // because the profile flag was never set.
        assertNull(agreement(again));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(BaseInfoSettingActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptOpensHomeOnceTheProfileIsSet() {
        XbhPreferencesHelper.putBooleanValue(HealthApplication.getAppContext(), "Base_User_Info_Setting", true);
        assertEquals(HomeActivity.class.getName(), accept(launch()));
    }

    @Test
    public void emptyNicknameIsRefused() {
        BaseInfoSettingActivity wizard = wizard();
        ((EditText) wizard.findViewById(R.id.edit_text_name)).setText("   ");
        next(wizard, 0);
        assertEquals(wizard.getString(R.string.hint_input_nickname), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heightShownWhileDraggingIsTheRulersCentreTick() {
        BaseInfoSettingActivity wizard = wizard();
        HeightScrollView ruler = wizard.heightScrollView;
        ruler.scrollBy(0, 200);
        // The expected text is worked out from the item the snap helper treats as centred,
        // converted with the ruler's own toValue.
        int centre = ruler.layoutManager.getPosition(ruler.snapHelper.findSnapView(ruler.layoutManager));
        assertEquals(wizard.getString(R.string.format_height, (int) ruler.toValue(centre)), wizard.heightValueText.getText().toString());
    }

    @Test
    public void finishedWizardSavesTheProfileAndOpensHome() {
        BaseInfoSettingActivity wizard = wizard();
        ((EditText) wizard.findViewById(R.id.edit_text_name)).setText(" Alex ");
        wizard.findViewById(R.id.cl_girl).performClick();
        next(wizard, 1);
        // The second next is refused because no birthday has been picked yet: the page stays at 1
        // and a toast asks for one.
        next(wizard, 1);
        assertEquals(wizard.getString(R.string.please_select_birthday), ShadowToast.getTextOfLatestToast());
        ((DatePicker) wizard.findViewById(R.id.datePicker)).updateDate(1990, 4, 20);
        next(wizard, 2);
        wizard.heightScrollView.setValue(182);
        idle();
        next(wizard, 3);
        // Back returns one page, and the height already chosen must survive the round trip to page
        // 3.
        wizard.binding.btnBack.performClick();
        assertEquals(2, wizard.binding.viewPager.getCurrentItem());
        next(wizard, 3);
        // The test expects ruler position 655 to be saved as a weight of 65, both in the row and
        // in the "User_Weight" preference.
        wizard.weightRuler.setCurrentPosition(655);
        // No idle follows this last click, so the save and the start of HomeActivity are expected
        // to happen within the click itself.
        wizard.binding.btnNext.performClick();

        NewUserInfo saved = HealthDataDbHelper.getInstance().getNewUserInfoDao().findNewUserInfoId(UserManager.getInstance().getUserId());
        assertEquals("Alex", saved.getNickname());
        assertEquals(1, saved.getGender());
        assertEquals(1990 * 10000 + 5 * 100 + 20, saved.getBirthYear() * 10000 + saved.getBirthMonth() * 100 + saved.getBirthDay());
        assertEquals(182, saved.getHeight());
        assertEquals(65, saved.getWeight());
        SharedPreferences prefs = XbhPreferencesHelper.getSharedPreferences(wizard);
        assertTrue(prefs.getBoolean("Base_User_Info_Setting", false));
        assertEquals(65f, prefs.getFloat("User_Weight", 0), 0);
        assertEquals(HomeActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
    }
}
