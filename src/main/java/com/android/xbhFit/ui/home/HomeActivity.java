/*
 * Hosts four tab pages in a ViewPager2 that only a RadioGroup can move, and reflects device,
 * account and restore state from HomeViewModel and UserInfoViewModel in the title bar and in
 * dialogs. onCreate builds the views first, then gets the view models and subscribes to their live
 * data. Three of those observers are registered forever and are removed again in onDestroy. Dialog
 * fields are created lazily, reused while set, and reset to null on dismissal so the next show
 * builds a new one. A receiver private to the app can ask for a reload; onDestroy then suspends
 * the view model instead of releasing it, popping every activity and stopping HealthService.
 */
package com.android.xbhFit.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xbhFit.R;
import com.android.xbhFit.data.entity.MessageEvent;
import com.android.xbhFit.data.entity.NewUserInfo;
import com.android.xbhFit.net.NetworkStateHelper;
import com.android.xbhFit.ui.ContentActivity;
import com.android.xbhFit.ui.base.BaseActivity;
import com.android.xbhFit.ui.base.DoubleClickBackExitActivity;
import com.android.xbhFit.ui.device.bean.DeviceConnectionData;
import com.android.xbhFit.ui.health.HealthFragment;
import com.android.xbhFit.ui.health.util.RelativeTimeUtil;
import com.android.xbhFit.ui.service.HealthService;
import com.android.xbhFit.ui.widget.ResultDialog;
import com.bumptech.glide.Glide;
import com.jieli.component.ActivityManager;
import com.jieli.component.utils.SystemUtil;
import com.jieli.component.utils.ToastUtil;
import com.jieli.jl_dialog.Jl_Dialog;
import com.jieli.jl_fatfs.utils.FatUtil;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddDevicePopup;
import unnamed.BottomDialog;
import unnamed.CameraPermissionDialog;
import unnamed.CameraPermissionHelper;
import unnamed.DebugLog;
import unnamed.DeviceFragment;
import unnamed.DeviceInfoFormatter;
import androidx.lifecycle.Observer;
import unnamed.DeviceManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.HelpFragment;
import unnamed.HomeBinding;
import unnamed.HomeViewModel;
import unnamed.Logger;
import unnamed.MineFragment;
import unnamed.NetworkState;
import unnamed.OtaFragment;
import unnamed.PermissionCallback;
import unnamed.PermissionDialog;
import androidx.core.app.ActivityCompat;
import unnamed.PermissionUtil;
import unnamed.RestoreResult;
import unnamed.ScanFragment;
import androidx.core.content.ContextCompat;
import unnamed.SportsFragment;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserInfoViewModel;
import androidx.lifecycle.ViewModelProvider;
import unnamed.WatchManager;

import watch.Watch;

/**
 * Home Activity
 */
public class HomeActivity extends DoubleClickBackExitActivity implements NetworkStateHelper.NetworkStateListener, CameraPermissionHelper.Host {

    /**
     * Set in onCreate before initView runs; every view update in this class goes through it, so no
     * method touching views may run before onCreate.
     */
    public HomeBinding binding;
    /**
     * 公共权限: 位置权限
     */
    public static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    public ResultDialog resultDialog;
    public BottomDialog bottomDialog;
    /**
     * Non-null only while registered; the register and unregister methods test it so the receiver
     * is never registered or unregistered twice.
     */
    public ActivityReceiver receiver;

    public Jl_Dialog notifyDialog;
    public AddDevicePopup addDevicePopup;

    /**
     * Index of the shown page, matching positions in fragments: 0 health, 1 sports, 2 device, 3
     * mine. It starts at 0, so the first switchTab(0) returns at once.
     */
    public int currentTab = 0;
    public Jl_Dialog searchDialog;

    public UserInfoViewModel userInfoViewModel;
    /**
     * Last value delivered by a MessageEvent; false until the first event. onResume and switchTab
     * read it to decide whether the add-device button shows.
     */
    public boolean hasDevice;

    /**
     * Built once per activity instance; the pager adapter hands out these same objects, and the
     * array position is the tab index.
     */
    public final Fragment[] fragments = new Fragment[]{
            HealthFragment.newInstance(),
            SportsFragment.newInstance(),
            DeviceFragment.newInstance(),
            MineFragment.newInstance()
    };
    /**
     * Raised by the reload broadcast just before recreateActivity; onDestroy reads it to choose
     * between a full shutdown and a suspend, then lowers it.
     */
    public boolean restartPending = false;

    /**
     * A single dialog reused for every location request; showLocationPermissionDialog only shows
     * it when it is not already showing.
     */
    public PermissionDialog permissionDialog = new PermissionDialog(PermissionDialog.DEFAULT_TYPE, null, 1, true);

    public HomeViewModel homeViewModel;

    /**
     * Kept in a field because observeForever does not follow the lifecycle; onDestroy must pass
     * these same instances to removeObserver.
     */
    public final Observer<BluetoothDevice> resourceUnfinishedObserver = device -> onResourceDeviceConnected(device);

    private void onConnectionDataChanged(DeviceConnectionData connectionData) {
        Logger.debug(tag, "mConnectionDataMLD >>>> " + connectionData);
        // Any status other than connected counts as disconnected, and any open upgrade prompt is
        // closed because it no longer applies to a connected device.
        if (connectionData.getStatus() != Watch.STATE_CONNECTED) {
            binding.titleBar.deviceStatusIcon.setImageResource(R.mipmap.ic_health_device_disconnect);
            dismissNotifyDialog();
        } else if (connectionData.getStatus() == Watch.STATE_CONNECTED) {
            binding.titleBar.deviceStatusIcon.setImageResource(R.mipmap.ic_health_device_connected);
        }
    }

    private void showResourceUnfinishedTips() {
        showNotifyDialog(HomeViewModel.ACTION_RESOURCE, getString(R.string.resource_unfinished_tips));
    }

    private void onResourceDeviceConnected(BluetoothDevice device) {
        // runOnUiThread runs the task at once when already on the main thread and posts it
        // otherwise, so the dialog is always shown from the main thread.
        runOnUiThread(this::showResourceUnfinishedTips);
    }

    public final Observer<BluetoothDevice> firmwareUpgradeObserver = device -> onFirmwareDeviceConnected(device);
    private void showFirmwareMandatoryUpgrade() {
        showNotifyDialog(HomeViewModel.ACTION_FIRMWARE, getString(R.string.firmware_mandatory_upgrade));
    }

    private void onFirmwareDeviceConnected(BluetoothDevice device) {
        runOnUiThread(this::showFirmwareMandatoryUpgrade);
    }

    public final Observer<DeviceConnectionData> connectionDataObserver = data -> onConnectionDataChanged(data);

    private void onSearchPhoneChanged(Boolean isSearching) {
        if (isSearching) {
            showSearchPhoneDialog();
        } else {
            dismissSearchDialog();
        }
    }

    /**
     * Closes the popup first. Action 2 goes through the location check to the scan page. Action 1
     * opens the camera, asking for the camera permission first when it is not held. Any other
     * value only closes the popup.
     */
    private void onAddDeviceOption(int action) {
        dismissAddDevicePopup();
        switch (action) {
            case 2:
                requestLocationPermission();
                break;
            case 1:
                if (PermissionUtil.hasPermission(HomeActivity.this, Manifest.permission.CAMERA)) {
                    CameraPermissionHelper.openCamera(HomeActivity.this);
                } else {
                    // requestCameraPermission also raises pendingPermissionRetry, so the next
                    // onPermissionRetry is swallowed once.
                    requestCameraPermission(new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            CameraPermissionHelper.openCamera(HomeActivity.this);
                        }
                    });
                }
                break;
        }
    }

    private void onNotifyCancel(View v, androidx.fragment.app.DialogFragment dialog) {
        dismissNotifyDialog();
        // Declining the prompt hands the view model's current action back to dispatch, leaving the
        // view model to decide what follows.
        homeViewModel.dispatch(homeViewModel.currentAction());
    }

    /**
     * The action comes from the lambda built in showNotifyDialog. Resource opens the .zip upgrade
     * and firmware opens the .ufw upgrade; any other value only closes the dialog.
     */
    private void onNotifySure(int action, View v, androidx.fragment.app.DialogFragment dialog) {
        dismissNotifyDialog();
        switch (action) {
            case HomeViewModel.ACTION_RESOURCE:
                openResourceUpgrade();
                break;
            case HomeViewModel.ACTION_FIRMWARE:
                openFirmwareUpgrade();
                break;
            default:
                break;
        }
    }

    private void onResultDismissed(int event) {
        dismissResultDialog();
        // Event 0 re-dispatches the current action the same way a declined prompt does; any other
        // event only closes the dialog.
        switch (event) {
            case 0:
                homeViewModel.dispatch(homeViewModel.currentAction());
                break;
        }
    }

    private void onSearchDialogCancel(View v, androidx.fragment.app.DialogFragment dialog) {
        // Dismisses the dialog it was given, without the checks in dismissSearchDialog, then
        // clears the field so a later search builds a new dialog. The view model is told only when
        // it exists.
        dialog.dismiss();
        searchDialog = null;
        if (null != homeViewModel) {
            homeViewModel.onSearchCanceled();
        }
    }

    public final void dismissAddDevicePopup() {
        // A popup window, not a dialog, so it is closed in onDestroy too, while the activity is
        // destroyed and finishing.
        if (null != addDevicePopup) {
            if (addDevicePopup.isShowing()) {
                addDevicePopup.dismiss();
            }
            addDevicePopup = null;
        }
    }

    public final void dismissNotifyDialog() {
        // Once the activity is finishing or destroyed this returns without touching the dialog, so
        // the field keeps its reference in that case.
        if (isDestroyed() || isFinishing()) return;
        if (null != notifyDialog) {
            if (notifyDialog.isShow()) {
                notifyDialog.dismiss();
            }
            notifyDialog = null;
        }
    }

    public final void dismissBottomDialog() {
        if (isDestroyed() || isFinishing()) return;
        if (null != bottomDialog) {
            if (bottomDialog.isShow()) {
                bottomDialog.dismiss();
            }
            bottomDialog = null;
        }
    }

    public final void dismissResultDialog() {
        if (isDestroyed() || isFinishing()) return;
        if (null != resultDialog) {
            if (resultDialog.isShow()) {
                resultDialog.dismiss();
            }
            resultDialog = null;
        }
    }

    public final void dismissSearchDialog() {
        if (null != searchDialog) {
            // Unlike the other dismiss methods this checks only isDestroyed and clears the field
            // in every case, because the dialog may live on another activity's fragment manager.
            if (searchDialog.isShow() && !isDestroyed()) {
                searchDialog.dismiss();
            }
            searchDialog = null;
        }
    }

    /**
     * Starts from the health title, so tab 0 and any value outside 1 to 3 give it; for example
     * getTabTitle(2) returns the device title and getTabTitle(7) the health title.
     */
    public final String getTabTitle(int tab) {
        String title = getString(R.string.tab_health);
        switch (tab) {
            case 1:
                title = getString(R.string.tab_sports);
                break;
            case 2:
                title = getString(R.string.tab_device);
                break;
            case 3:
                title = getString(R.string.tab_mine);
                break;
            default:
                break;
        }
        return title;
    }

    public final void onRestoreResult(RestoreResult result) {
        // Only results of type 255 are handled, and among those only op 3. Code 0 means success;
        // any other code is turned into text by FatUtil and placed in the failure message.
        if (result.getType() != 255) return;
        switch (result.getOp()) {
            case 3:
                boolean isSuccess = result.getCode() == 0;
                showResultDialog(isSuccess, isSuccess ? R.drawable.ic_success_green : R.drawable.ic_fail_yellow,
                        isSuccess ? getString(R.string.restore_watch_system_success) :
                                getString(R.string.restore_watch_system_failure,
                                        FatUtil.getFatFsErrorCodeMsg(result.getCode())));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        SystemUtil.setImmersiveStateBar(getWindow(), true);
        // The binding must exist before initView, which reads the title bar, pager and tab group
        // through it.
        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        // ViewModelProvider scoped to this activity gives the same HomeViewModel across
        // configuration changes of this instance.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        homeViewModel.restoreResult.observe(this, this::onRestoreResult);
        // These three observers stay active regardless of lifecycle state, so updates arrive even
        // while the activity is stopped, until onDestroy removes them.
        homeViewModel.resourceUnfinished.observeForever(resourceUnfinishedObserver);
        homeViewModel.firmwareUpgrade.observeForever(firmwareUpgradeObserver);
        homeViewModel.connectionData.observeForever(connectionDataObserver);
        // The view model receives device callbacks directly from DeviceManager.
        DeviceManager.getInstance().addListener(homeViewModel);
        homeViewModel.searchPhone.observe(this, this::onSearchPhoneChanged);
        // Lifecycle-bound: the avatar and nickname update only while the activity is at least
        // started.
        userInfoViewModel.userInfoLiveData.observe(this, this::onUserInfoChanged);
        registerActivityReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tear-down order: stop incoming events and broadcasts, close the popup and dialogs, then
        // detach the forever observers before deciding how to end.
        EventBus.getDefault().unregister(this);
        unregisterActivityReceiver();
        dismissAddDevicePopup();
        dismissNotifyDialog();
        dismissResultDialog();
        dismissBottomDialog();
        homeViewModel.resourceUnfinished.removeObserver(resourceUnfinishedObserver);
        homeViewModel.firmwareUpgrade.removeObserver(firmwareUpgradeObserver);
        homeViewModel.connectionData.removeObserver(connectionDataObserver);
        Logger.debug(tag, "onDestroy >>>>>>>>>>> " + restartPending);
        // A normal destroy releases the view model, pops every tracked activity and stops
        // HealthService. A reload only suspends the view model so the new instance can take over.
        if (!restartPending) {
            homeViewModel.release();
            ActivityManager.getInstance().popAllActivity();
            getApplicationContext().stopService(new Intent(getApplicationContext(), HealthService.class));
        } else {
            homeViewModel.suspend();
            restartPending = false;
        }
    }

    /**
     * Delivered on the main thread, so the button can be updated here. A device being present
     * hides the add button; none shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(MessageEvent messageEvent) {
        hasDevice = messageEvent.isHaveDevice();
        DebugLog.log("onEventMainThred", "event：" + messageEvent.isHaveDevice());
        if (messageEvent.isHaveDevice()) {
            binding.titleBar.moreButton.setVisibility(View.GONE);
        } else {
            binding.titleBar.moreButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera results are handed to CameraPermissionHelper. Request code 4096 is the location
        // request sent from showLocationPermissionDialog, and it needs at least two results.
        CameraPermissionHelper.onRequestResult(this, requestCode, grantResults);
        if (requestCode == 4096 && grantResults.length > 1) {
            // Either coarse or fine location is enough to open the scan page, matching the check
            // in requestLocationPermission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ContentActivity.start(HomeActivity.this, ScanFragment.class.getCanonicalName());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This only sets the disconnected icon; the connected icon comes solely from the
        // connection data observer.
        if (!WatchManager.getInstance().isWatchSystemOk()){
            binding.titleBar.deviceStatusIcon.setImageResource(R.mipmap.ic_health_device_disconnect);
        }

        // User info is reloaded on every resume, and the add-button visibility is reapplied from
        // hasDevice.
        userInfoViewModel.refresh(this);
        if (hasDevice) {
            binding.titleBar.moreButton.setVisibility(View.GONE);
        } else {
            binding.titleBar.moreButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On Android 13 and later the permission request goes through CameraPermissionHelper and
        // the service is not started here. Below that, the service is started on every onStart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraPermissionHelper.requestPermission(this);
        }
        else{
            startHealthService();
        }
    }

    @Override
    public void onNetworkStateChanged(NetworkState state) {
    }

    /**
     * 请求位置权限
     */
    public final void requestLocationPermission() {
        // The reason dialog is shown only when both fine and coarse are missing; holding either
        // one goes straight to the scan page.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showLocationPermissionDialog(null, true);
            return;
        }
        ContentActivity.start(HomeActivity.this, ScanFragment.class.getCanonicalName());
    }

    public void openHelpPage() {
        ContentActivity.start(HomeActivity.this, HelpFragment.class.getCanonicalName());
    }

    /**
     * The flag and path reach OtaFragment under the keys ota_flag and ota_file_path. Callers pass
     * 1 with a .ufw path for firmware and 2 with a .zip path for resources.
     */
    public final void openUpgradeFragment(int flag, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("ota_flag", flag);
        bundle.putString("ota_file_path", filePath);
        ContentActivity.startWithBundle(HomeActivity.this, OtaFragment.class.getCanonicalName(), bundle);
    }

    public final void openFirmwareUpgrade() {
        String outputDir = DeviceInfoFormatter.getDirectory(getApplicationContext(), "upgrade");
        // Asks DeviceInfoFormatter for a path ending in .ufw under the upgrade directory of the
        // app.
        String firmwareFilePath = DeviceInfoFormatter.getFilePathWithSuffix(outputDir, ".ufw");
        DebugLog.log(tag, "toUpgradeFragmentForFirmware ： " + outputDir + ", " + firmwareFilePath);
        openUpgradeFragment(1, firmwareFilePath);
    }

    public final void openResourceUpgrade() {
        String outputDir = DeviceInfoFormatter.getDirectory(getApplicationContext(), "upgrade");
        String resourceFilePath = DeviceInfoFormatter.getFilePathWithSuffix(outputDir, ".zip");
        openUpgradeFragment(2, resourceFilePath);
    }

    public final void unregisterActivityReceiver() {
        if (null != receiver) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void switchTab(int tab) {
        // Selecting the current tab again does nothing, which is why initView must lay out the
        // header itself for tab 0.
        if (currentTab == tab) {
            return;
        }
        currentTab = tab;
        // Tab 0 shows the home header with date, avatar and nickname; every other tab shows the
        // page header with a title.
        if (currentTab == 0) {
            binding.titleBar.pageTitleLayout.setVisibility(View.GONE);
            binding.titleBar.homeTitleLayout.setVisibility(View.VISIBLE);
        }else {
            binding.titleBar.pageTitleLayout.setVisibility(View.VISIBLE);
            binding.titleBar.homeTitleLayout.setVisibility(View.GONE);
            String title = getTabTitle(tab);
            // The toolbar becomes the action bar with its own title hidden, so only pageTitleText
            // shows the name.
            setSupportActionBar(binding.titleBar.toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));

            binding.titleBar.pageTitleText.setText(title);
            binding.subTitleText.setVisibility(View.GONE);
            binding.titleBar.getRoot().setVisibility(View.VISIBLE);
            binding.subTitleText.setText(title);
            // The button is hidden first, then its final visibility follows hasDevice: shown only
            // when no device is known.
            binding.titleBar.moreButton.setVisibility(View.GONE);
            if (hasDevice) {
                binding.titleBar.moreButton.setVisibility(View.GONE);
            } else binding.titleBar.moreButton.setVisibility(View.VISIBLE);
            binding.titleBar.moreButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_more, 0);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void initView() {
        // No zero padding is applied, and the month value has one added before display.
        binding.titleBar.dateText.setText(RelativeTimeUtil.getRelativeYear() + "-" +
                (RelativeTimeUtil.getRelativeMonth() + 1) + "-" + RelativeTimeUtil.getRelativeDate());

        // A limit of 4 with four pages keeps every page created, so switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) DebugLog.log(HomeActivity.class.getName(), "" + position);
            }
        });
        // Swiping is off, so pages change only through the tab group listener.
        binding.viewPager.setUserInputEnabled(false);
        binding.titleBar.moreButton.setOnClickListener(this::onAddDeviceClick);
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button maps to its tab index; switchTab updates the header and the
                // pager jumps to the page without animation.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_device:
                        switchTab(2);
                        binding.viewPager.setCurrentItem(2, false);
                        break;
                    case R.id.rb_health:
                        switchTab(0);
                        binding.viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_mine:
                        switchTab(3);
                        binding.viewPager.setCurrentItem(3, false);
                        break;
                    case R.id.rb_sports:
                        switchTab(1);
                        binding.viewPager.setCurrentItem(1, false);
                        break;
                }
            }
        });


        // currentTab is 0 here, so switchTab(0) returns early; the home header is therefore made
        // visible directly.
        if (currentTab == 0) {
            binding.titleBar.pageTitleLayout.setVisibility(View.GONE);
            binding.titleBar.homeTitleLayout.setVisibility(View.VISIBLE);
            switchTab(currentTab);
        }

        // Checking the health button fires the listener, which leaves the tab unchanged and moves
        // the pager to page 0.
        binding.tabGroup.check(R.id.rb_health);

    }

    /**
     * 显示权限申请理由对话框
     *
     * @param callback 权限申请回调
     * @param force {@code true} 强制申请权限
     */
    public final void showLocationPermissionDialog(PermissionCallback callback, boolean force) {
        // The dialog is shown before its listener is set; confirming asks for both location
        // permissions with request code 4096, handled in onRequestPermissionsResult.
        permissionDialog.setForceRequest(force);
        permissionDialog.setCancelable(true);
        if (!permissionDialog.isShow()) {
            permissionDialog.show(getSupportFragmentManager(), PermissionDialog.class.getCanonicalName());
        }
        permissionDialog.setOnPermissionListener(new PermissionDialog.PermissionListener() {
            @Override
            public void onRequest() {
                ActivityCompat.requestPermissions(HomeActivity.this, locationPermissions, 4096);
            }
        });
    }

    public final void onAddDeviceClick(View v) {
        if (isDestroyed() || isFinishing()) return;
        // Built once with the application context and reused until dismissAddDevicePopup clears
        // the field; its option choice goes to onAddDeviceOption.
        if (null == addDevicePopup) {
            addDevicePopup = new AddDevicePopup(getApplicationContext());
            addDevicePopup.setOnAddDevicePopWindowListener(this::onAddDeviceOption);
        }
        if (!addDevicePopup.isShowing()) {
            addDevicePopup.show(v);
        }
    }

    public final void onUserInfoChanged(NewUserInfo newUserInfo) {
        // With no avatar URL a built-in image is used: gender 1 gives the woman image, any other
        // value the man image. Otherwise Glide loads the URL, tied to this activity.
        if (TextUtils.isEmpty(newUserInfo.getAvatarUrl())) {
            int avatarRes = newUserInfo.getGender() == 1 ? R.drawable.ic_userinfo_avatar_woman : R.drawable.ic_userinfo_avatar_man;
            binding.titleBar.avatarView.setImageResource(avatarRes);
        } else {
                Glide.with(this).load(newUserInfo.getAvatarUrl()).into(binding.titleBar.avatarView);
        }

        String nickname = newUserInfo.getNickname();
        // An empty or null nickname is replaced by the no-nickname text.
        if (TextUtils.isEmpty(nickname)) {
            nickname = getString(R.string.no_nickname);
        }
        binding.titleBar.nicknameText.setText(nickname);
    }

    /**
     * 注册广播
     */
    public final void registerActivityReceiver() {
        if (null == receiver) {
            receiver = new ActivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.xbhFit.HOME_ACTIVITY_RELOAD");
            intentFilter.addAction("com.android.xbhFit.action.activity_class");
            // Registered as not exported, so broadcasts from other apps do not reach it.
            ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Inner class, so it acts on this activity instance and reaches its methods and context.
     */
    public class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            switch (intent.getAction()) {
                case "com.android.xbhFit.HOME_ACTIVITY_RELOAD"://重启首页
                    // The flag must be set before recreateActivity so this instance's onDestroy
                    // takes the suspend path instead of the full shutdown.
                    restartPending = true;
                    recreateActivity();
                    break;
                case "com.android.xbhFit.action.activity_class":
                    boolean isInForeground = SystemUtil.isAppInForeground(getApplicationContext());
                    Logger.debug(tag, "ACTION_ACTIVITY_CLASS >>> " + isInForeground);
                    // The app is moved to the front only when it is not already in the foreground;
                    // otherwise the broadcast only logs.
                    if (!isInForeground) {
                        runOnUiThread(this::moveToFront);
                    }
                    break;
            }
        }

        private void moveToFront() {
            SystemUtil.moveAppToFront(getApplicationContext());
        }
    }

    /**
     * 重新加载实例
     */
    public final void recreateActivity() {
        // Reuses the intent that started this activity. Transitions are turned off around both
        // finish and start, plus the no-animation flag, so the reload is not animated.
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    public void invokeCallback(PermissionCallback callback) {
        // Runs the callback at once; callback must not be null.
        callback.onGranted();
    }

    public void clickToolBar(View view) {
    }

    public void onPermissionDenied() {
        ToastUtil.showToastShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    public void onPermissionRetry() {
        // The first retry after requestCameraPermission only clears the flag; later retries show a
        // new camera dialog with no callback.
        if(pendingPermissionRetry){
            pendingPermissionRetry = false;
            return;
        }
        showCameraPermissionDialog(null);
    }
    public final void showCameraPermissionDialog(PermissionCallback callback) {
        // A new dialog on every call, given the callback; confirming opens the camera and
        // cancelling does nothing here.
        CameraPermissionDialog cameraPermissionDialog = new CameraPermissionDialog(Manifest.permission.CAMERA, callback, 1);
        cameraPermissionDialog.setCancelable(true);
        cameraPermissionDialog.show(getSupportFragmentManager(), CameraPermissionDialog.class.getCanonicalName());
        cameraPermissionDialog.setListener(new CameraPermissionDialog.Listener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                CameraPermissionHelper.openCamera(HomeActivity.this);
            }
        });

    }

    /**
     * Raised by requestCameraPermission and lowered by the next onPermissionRetry.
     */
    public boolean pendingPermissionRetry = false;

    public void requestCameraPermission(PermissionCallback callback) {
        showCameraPermissionDialog(callback);
        pendingPermissionRetry = true;

    }

    /**
     * All three restart methods simply call startHealthService.
     */
    public void restartHealthService() {
        startHealthService();
    }

    public void restartHealthServiceAfterBind() {
        startHealthService();
    }

    public void restartHealthServiceOnResume() {
        startHealthService();
    }

    public final void showResultDialog(boolean isSuccess, int img, String result) {
        if (isDestroyed() || isFinishing()) return;
        // Built only when no dialog is held, so the success flag, image and text of a later call
        // are ignored until dismissResultDialog clears the field. The result code is 1 for success
        // and 0 for failure.
        if (resultDialog == null) {
            resultDialog = new ResultDialog.Builder()
                    .setImgId(img)
                    .setResultCode(isSuccess ? 1 : 0)
                    .setResult(result)
                    .setCancel(false)
                    .setBtnText(getString(R.string.sure))
                    .create();
            resultDialog.setOnResultListener(this::onResultDismissed);
        }
        if (!resultDialog.isShow()) {
            resultDialog.show(getSupportFragmentManager(), ResultDialog.class.getSimpleName());
        }
    }

    public final void startHealthService() {
        Intent intent = new Intent(getApplicationContext(), HealthService.class);

        // From Android 8 on the service is started in the foreground, and the platform then
        // requires it to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getApplicationContext().startForegroundService(intent);
        } else {
            getApplicationContext().startService(intent);
        }
    }

    public final void showNotifyDialog(int action, String title){
        if (isDestroyed() || isFinishing()) return;
        // Built only when the field is null, so the text and the action captured for the confirm
        // button stay fixed until dismissNotifyDialog clears it.
        if (null == notifyDialog) {
            notifyDialog = Jl_Dialog.builder()
                    .width(0.9f).cancel(false)
                    .title(getString(R.string.tips))
                    .content(title)
                    .left(getString(R.string.cancel))
                    .leftColor(getResources().getColor(R.color.text_secondary_disable_color)).leftClickListener(this::onNotifyCancel)
                    .right(getString(R.string.sure))
                    .rightColor(getResources().getColor(R.color.auxiliary_error))
                    .rightClickListener((v, dialog) -> onNotifySure(action, v, dialog))
                    .build();
        }
        if (!notifyDialog.isShow()) {
            notifyDialog.show(getSupportFragmentManager(), "notify_update_resource");
        }
    }
    public final void showSearchPhoneDialog() {
        // Not cancelable; it closes only through its button, or when the view model's search state
        // turns false.
        if (null == searchDialog) {
            searchDialog = Jl_Dialog.builder()
                    .width(0.85f)
                    .content(getString(R.string.search_phone))
                    .left(getString(R.string.close_play)).leftClickListener(this::onSearchDialogCancel).cancel(false)
                    .leftColor(getResources().getColor(R.color.yellow_FF973A))
                    .build();
        }
        if (!searchDialog.isShow()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Show on the top activity when another screen is in front
            if (ActivityManager.getInstance().getTopActivity() != null
                    && !(ActivityManager.getInstance().getTopActivity() instanceof HomeActivity)) {
                supportFragmentManager = ((BaseActivity) ActivityManager.getInstance().getTopActivity()).getSupportFragmentManager();
            }
            searchDialog.show(supportFragmentManager, "search_phone");
        }
    }


}
