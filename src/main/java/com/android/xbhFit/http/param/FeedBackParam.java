/*
 * Builds the request body for the feedback submit call, prefilled with app, phone and watch
 * details. The constructor takes the app version through the application context, and the SDK
 * level, model and OS release from Build. It reads the watch hardware and software versions from
 * the app's shared preferences, using fixed fallback strings when those keys were never stored.
 * Callers then set the user, contact, title, text, images and logs before passing the object to
 * submitFeedBackContent.
 */
package com.android.xbhFit.http.param;

import android.os.Build;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.preferences.XbhPreferencesKey;

import java.util.List;

import unnamed.AppVersionUtil;

public class FeedBackParam {

    private String appName;
    private String appVersion;
    private String phoneSystem;
    private String phoneModel;
    private String phoneSystemVersion;
    private String watchModel;
    private String watchSoftwareVersion;
    // 用户id
    private String userId;
    // 联系方式
    private String contactInfo;
    // 意见反馈内容
    private String content;
    // 意见内容
    private String title;
    /**
     * Kept as a string; the constructor sets "1" unless the caller replaces it.
     */
    private String feedbackType;
    // 图片
    private List<String> images;
    // 日志文件
    private String logs;

    /**
     * Needs HealthApplication's context to be available, because three of the defaults are read
     * through it. The content "log文件" and the type "1" are starting values that setters may
     * overwrite.
     */
    public FeedBackParam() {
        setAppName("Mimo Fit");
        setContent("log文件");
        setFeedbackType("1");
        setAppVersion(AppVersionUtil.getVersionName(HealthApplication.getAppContext()));
        // Holds the numeric API level as text, for example SDK_INT 33 becomes "33", while
        // phoneSystemVersion below holds the release string.
        setPhoneSystem(String.valueOf(Build.VERSION.SDK_INT));
        setPhoneModel(Build.MODEL);
        setPhoneSystemVersion(Build.VERSION.RELEASE);
        // When the preference key was never written, the literal fallback string is sent in place
        // of a stored value.
        setWatchModel(XbhPreferencesHelper.getSharedPreferences(HealthApplication.getAppContext()).getString(XbhPreferencesKey.HARDWARE_VERSION, "S8_0001_V1.0"));
        setWatchSoftwareVersion(XbhPreferencesHelper.getSharedPreferences(HealthApplication.getAppContext()).getString(XbhPreferencesKey.SOFTWARE_VERSION, "S8_0001_V1.3.5"));
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getContent() {
        return content;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public List<String> getImages() {
        return images;
    }

    public String getLogs() {
        return logs;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getPhoneSystem() {
        return phoneSystem;
    }

    public String getPhoneSystemVersion() {
        return phoneSystemVersion;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getWatchModel() {
        return watchModel;
    }

    public String getWatchSoftwareVersion() {
        return watchSoftwareVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up in this
     * object.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneSystem(String phoneSystem) {
        this.phoneSystem = phoneSystem;
    }

    public void setPhoneSystemVersion(String phoneSystemVersion) {
        this.phoneSystemVersion = phoneSystemVersion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWatchModel(String watchModel) {
        this.watchModel = watchModel;
    }

    public void setWatchSoftwareVersion(String watchSoftwareVersion) {
        this.watchSoftwareVersion = watchSoftwareVersion;
    }
}
