/*
 * Robolectric test that creates and starts HealthService, then reads the notification it put in
 * the foreground. The notification's tap intent must be a broadcast with the app's activity_class
 * action, rather than an intent that opens an activity directly.
 */
package com.android.xbhFit.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthServiceTest {
    @Test
    public void runsInTheForegroundAndItsNotificationBringsTheAppToTheFront() {
        // The start command is sent with flags 0 and start id 1, which is enough for the service
        // to call startForeground.
        HealthService service = Robolectric.buildService(HealthService.class).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.android.xbhFit.action.activity_class", tap.getAction());
        assertTrue(shadowOf(notification.contentIntent).isBroadcastIntent());
    }
}
