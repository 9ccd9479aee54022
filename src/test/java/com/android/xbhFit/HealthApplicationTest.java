/*
 * Starts the app as Robolectric does from the manifest. It checks that the application set up its
 * shared helpers and that initNetwork rebuilds the HTTP client with its base URL.
 */
package com.android.xbhFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.android.xbhFit.http.HttpClientUtil;
import com.android.xbhFit.http.param.WeatherParam;
import com.jieli.component.ActivityManager;
import com.xbh.baidu.BaiduMapLoader;
import com.xbh.bluetooth.unit.BaseUnitConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.UserManager;

/** The application as Android starts it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class HealthApplicationTest {

    @Test
    @Config(qualifiers = "zh-rCN") // the Baidu map in China
    public void startInitialisesTheAppWideHelpers() {
        // The cast holds only because the manifest names HealthApplication as the application
        // class.
        HealthApplication app = (HealthApplication) RuntimeEnvironment.getApplication();
        assertSame(app, HealthApplication.getAppContext());
        assertSame(app, HealthApplication.getSharedComponent().getApplication());
        // The converter's unit system must match UserManager's, which is 0 when none is stored.
        assertEquals(UserManager.getInstance().getUnitSystem(), BaseUnitConverter.getUnitSystem());
        assertSame(app, BaiduMapLoader.getContext());

        // Setting up a plain activity runs its lifecycle callbacks, which must leave it as the
        // activity manager's top activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, ActivityManager.getInstance().getTopActivity());
    }

    @Test
    public void initNetworkPointsTheHttpClientAtItsUrl() {
        HealthApplication app = (HealthApplication) RuntimeEnvironment.getApplication();
        HttpClientUtil.createWeatherApi(); // a client built before the agreement
        app.initNetwork();
        // request() only builds the call's request, so the URL is checked without touching the
        // network.
        String url = HttpClientUtil.createWeatherApi().getWeatherAll(new WeatherParam()).request().url().toString();
        assertEquals("https://server.example/app/weather/all", url);
    }
}
