/*
 * Starts NotificationExtenderBareBonesExample as a Robolectric service with a push payload in its
 * "json_payload" extra and reads the notification it posts through the shadow NotificationManager.
 * The checks cover title and text taken from the payload, a content intent aimed at MainActivity
 * with Constants.ACTION_NOTIFICATION, and MainActivity opening on its first page when that intent
 * is sent. A picture URL the server cannot serve still gives a notification, only without
 * EXTRA_PICTURE.
 */
package com.telvivo.grid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * A push as OneSignal hands it to the app's NotificationExtenderService: the app posts its own
 * notification, and tapping it opens MainActivity.
 */
@RunWith(AppTestRunner.class)
public class NotificationExtenderBareBonesExampleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void pushBuildsANotificationWhoseTapOpensMain() throws Exception {
        // The payload's "title" and "alert" become the content title and content text.
        Notification notification = receive(new JSONObject().put("title", "New templates").put("alert", "Fresh frames are in"));
        assertEquals("New templates", shadowOf(notification).getContentTitle());
        assertEquals("Fresh frames are in", shadowOf(notification).getContentText());

        // getSavedIntent gives the intent wrapped in the PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Constants.ACTION_NOTIFICATION, tap.getAction());

        // Sending records an activity start on the application's shadow; Host.start then creates
        // that activity.
        notification.contentIntent.send();
        Activity opened = Host.start(shadowOf(app).getNextStartedActivity());
        assertTrue(opened instanceof MainActivity);
        // The tap opens the pager on its first page, index 0.
        assertEquals(0, ((MainActivity) opened).binding.viewPager.getCurrentItem());
    }

    @Test
    public void pushWhosePictureCannotBeFetchedStillNotifies() throws Exception {
        Notification notification = receive(new JSONObject().put("title", "Sale").put("alert", "Premium packs")
                .put("bicon", StubServer.shared().domain() + "pictures/missing.png"));
        assertEquals("Sale", shadowOf(notification).getContentTitle());
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(Constants.ACTION_NOTIFICATION, shadowOf(notification.contentIntent).getSavedIntent().getAction());
    }

    /** Starts the extender service with the payload as OneSignal delivers it; returns the posted notification. */
    private Notification receive(JSONObject payload) {
        Intent push = new Intent(app, NotificationExtenderBareBonesExample.class).putExtra("json_payload", payload.toString());
        // startCommand(0, 1) delivers the push with no flags and start id 1.
        Robolectric.buildService(NotificationExtenderBareBonesExample.class, push).create().startCommand(0, 1);
        // Waits until exactly one notification is posted, so get(0) below is the one this push
        // made.
        Host.idleUntil(() -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }
}
