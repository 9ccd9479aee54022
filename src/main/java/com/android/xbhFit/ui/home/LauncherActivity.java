/*
 * Launch screen that shows the agreement dialog until the user accepts it, then hands start-up to
 * LaunchViewModel. Accepting marks the agreement, initializes the app network layer and starts the
 * view model; a value on navigateResult then leads, after a short delay, to the next screen.
 * Rejecting closes the screen.
 */
package com.android.xbhFit.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.R;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.ui.base.BaseActivity;
import com.jieli.component.utils.SystemUtil;

import unnamed.AgreementDialog;
import unnamed.AgreementUtil;
import unnamed.LaunchViewModel;
import unnamed.Logger;
import androidx.lifecycle.ViewModelProvider;

/**
 * 启动界面
 */
public final class LauncherActivity extends BaseActivity implements AgreementDialog.AgreementDialogListener {

    public LaunchViewModel launchViewModel;

    /**
     * Bound to the main looper so the delayed start runs on the main thread and can be cancelled
     * in onDestroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void launchIntent(Intent intent) {
        startActivity(intent);
        finish();
    }

    /**
     * The saved base user info flag picks the target: true opens HomeActivity, false or absent
     * opens BaseInfoSettingActivity. The start runs 800 ms later, and this screen then finishes.
     */
    private void navigateToNext(Boolean navigate) {
        boolean userInfoFlag = XbhPreferencesHelper.getSharedPreferences(HealthApplication.getAppContext())
                .getBoolean("Base_User_Info_Setting", false);
        Intent intent =  userInfoFlag ? new Intent(this, HomeActivity.class) : new Intent(this, BaseInfoSettingActivity.class);

        mainHandler.postDelayed(() -> launchIntent(intent), 800L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setImmersiveStateBar(getWindow(), true);
        setContentView(R.layout.activity_launcher);
        launchViewModel = new ViewModelProvider(this).get(LaunchViewModel.class);
        launchViewModel.navigateResult.observe(this, this::navigateToNext);
        Logger.info(tag, "APP Version : " + SystemUtil.getVersioName(getApplicationContext()));
        checkAgreement();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A start still pending is dropped with the screen.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity triggers the agreement check again before the superclass handling
        // runs.
        checkAgreement();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAgreementAccepted(androidx.fragment.app.DialogFragment dialog) {
        // The dialog argument is unused, so checkAgreement can pass null when the agreement is
        // already recorded.
        launchViewModel.setAgreed(true);
        ((HealthApplication) getApplication()).initNetwork();
        launchViewModel.start(this);
    }

    @Override
    public void onAgreementRejected(androidx.fragment.app.DialogFragment dialog) {
        finish();
    }

    @Override
    public void onPrivacyPolicyClick() {
        AgreementUtil.openWebPage(LauncherActivity.this, getString(R.string.privacy_policy), getString(R.string.app_privacy_policy));
    }

    @Override
    public void onUserAgreementClick() {
        AgreementUtil.openWebPage(LauncherActivity.this, getString(R.string.user_agreement), getString(R.string.user_agreement_url));
    }

    /**
     * 检查协议是否同意
     */
    public final void checkAgreement() {
        // An earlier acceptance skips the dialog and goes straight into start-up.
        if (launchViewModel.isAgreed()) {
            onAgreementAccepted(null);
        } else {
            showAgreementDialog();
        }
    }

    public final void showAgreementDialog() {
        AgreementDialog dialog = new AgreementDialog();
        // Not cancelable, so only accepting or rejecting closes it; rejecting finishes this
        // screen.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), AgreementDialog.class.getCanonicalName());
        dialog.setOnUserServiceListener(this);
    }
}
