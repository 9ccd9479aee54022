package com.android.xbhFit.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // HealthApplication does not compile yet
public class HealthServiceTest {
    @Test
    public void runsInTheForegroundAndItsNotificationBringsTheAppToTheFront() {
        HealthService service = Robolectric.buildService(HealthService.class).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.android.xbhFit.action.activity_class", tap.getAction());
        assertTrue(shadowOf(notification.contentIntent).isBroadcastIntent());
    }
}
