/*
 * Starts each Firebase service the way the platform does, by building it with an intent and
 * calling startCommand. The messaging test checks that the extras become one notification on a
 * registered channel whose tap opens MainActivity, and that a second message replaces the first.
 * The token test points RequestManager at a StubServer and waits for the server to log the
 * refreshed token. It then registers an empty token and expects onError with the server's "missing
 * token" refusal.
 */
package com.dordaza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dordaza.app.fcm.MyFirebaseInstanceIDService;
import com.dordaza.app.fcm.MyFirebaseMessagingService;
import com.dordaza.app.modelmanager.RequestManager;
import com.dordaza.app.network.ApiManager;
import com.dordaza.app.network.ApiResponse;
import com.dordaza.app.view.activity.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages and the device token, started as the SDK starts the services. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    private void receive(String message, String content) {
        // The "message" extra becomes the notification title and "content" the body text.
        Intent intent = new Intent().putExtra("message", message).putExtra("content", content);
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void messagePostsOneNotificationThatOpensMain() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        receive("New chapter", "Chapter 3 is out");
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New chapter", shadowOf(notification).getContentTitle());
        assertEquals("Chapter 3 is out", shadowOf(notification).getContentText());
        // The channel id the notification carries must name a channel that the service has
        // created.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        receive("Second", "Chapter 4 is out");
        // Still one notification: the second message takes the place of the first instead of
        // adding another.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Second", shadowOf(shadowOf(manager).getNotification(0)).getContentTitle());
    }

    @Test
    public void tokenRefreshRegistersTheTokenAndARefusalIsAnError() throws Exception {
        try (StubServer server = new StubServer(0)) {
            // baseUrl is static, so every request the service makes goes to this server until
            // something changes it.
            RequestManager.baseUrl = server.url();
            Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent()).create().startCommand(0, 1);
            String token = FirebaseInstanceId.getInstance().getToken();
            StubServer.waitFor(() -> server.logged("registered token " + token));

            // A one-element array lets the anonymous listener write the outcome back; waitFor
            // polls it because the request completes asynchronously.
            String[] result = new String[1];
            RequestManager.registerDevice("", new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    result[0] = "success";
                }

                @Override
                public void onError(String message) {
                    result[0] = message;
                }
            });
            StubServer.waitFor(() -> result[0] != null);
            assertEquals("missing token", result[0]);
        }
    }
}
