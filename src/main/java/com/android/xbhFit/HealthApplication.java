/*
 * Sets up process-wide state when the app process starts. Multidex is installed in
 * attachBaseContext, before onCreate runs. onCreate then fills the static appContext and
 * sharedComponent, starts logging, loads a map provider by reflection, and initializes the SDKs.
 * The static getters return null until onCreate has assigned their fields.
 */
package com.android.xbhFit;

import android.app.Application;
import android.content.Context;

import com.android.xbhFit.http.HttpClientUtil;
import com.android.xbhFit.map.MapConfig;
import com.jieli.component.ActivityManager;
import com.jieli.component.utils.ToastUtil;
import com.xbh.baidu.BaiduMapLoader;
import com.xbh.bluetooth.unit.BaseUnitConverter;

import java.lang.reflect.Method;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import unnamed.ActivityLifecycleTracker;
import androidx.multidex.MultiDex;
import unnamed.HttpHelper;
import unnamed.Logger;
import unnamed.NetworkConfig;
import unnamed.SdkInitializer;
import unnamed.SharedComponent;
import unnamed.UserManager;

public class HealthApplication extends Application implements HostnameVerifier {
    public static String multidexAuthority = "androidx.multidex.file.provider";

    public static int initFlag;
    /**
     * Assigned in onCreate and null before then, so getAppContext() must not be relied on from
     * attachBaseContext.
     */
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static SharedComponent sharedComponent;

    public static SharedComponent getSharedComponent() {
        return sharedComponent;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super.attachBaseContext so that classes from secondary dex files
        // can load before onCreate.
        MultiDex.install(this);
    }

    /**
     * ActivityLifecycleTracker.callbacks are registered last, after the toast, HTTP and
     * unit-system setup, so that state is in place before activity events arrive.
     */
    public final void initSdks() {
        ActivityManager.init(this);
        ToastUtil.init(this);
        HttpClientUtil.init(this);
        BaseUnitConverter.setUnitSystem(UserManager.getInstance().getUnitSystem());
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.callbacks);
    }

    //初始化地图
    public final void initMaps() {
        // Either loader class must have a public no-argument constructor and a public
        // init(Context) method. Any failure here, including a missing class, is caught and
        // printed, and startup continues without map setup.
        try {
            Class<?> mapLoaderClazz;
            if(MapConfig.INSTANCE.isBaiduMap(this)){
                mapLoaderClazz = BaiduMapLoader.class;
            }else{
                mapLoaderClazz = Class.forName("com.xbh.googlemap.GoogleMapLoader");
            }
            Object mapLoader = mapLoaderClazz.newInstance();
            Method mapLoaderInitMethod = mapLoaderClazz.getMethod("init",Context.class);
            mapLoaderInitMethod.invoke(mapLoader,getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();

        }

    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    public void initNetwork(){
        NetworkConfig.init(this);
        HttpClientUtil.BASE_URL = "https://server.example";
        new HttpHelper();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code run later in this method can use getAppContext().
        appContext = getApplicationContext();
        Logger.init();
        initMaps();
        SdkInitializer.init(this, true);
        sharedComponent = new SharedComponent(this);
        // Runs after sharedComponent is created and after SdkInitializer, following the call order
        // set here.
        initSdks();

    }

    /**
     * This method is for use in emulated process environments. It will never be
     * called on a production Android device, where processes are removed by simply
     * killing them; no user code (including this callback) is executed when doing so.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Pairs with Logger.init() in onCreate.
        Logger.release();

    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return false;
    }
}
