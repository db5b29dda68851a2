/*
 * Handles incoming Firebase Cloud Messaging messages. Each message has its data and notification
 * parts logged, and a local notification is always posted, built from the data map. On Android O
 * and later it first registers a low-importance channel under NOTIFICATION_CHANNEL_ID, which the
 * builder also names, because notifications there must belong to an existing channel. Tapping the
 * notification brings MainActivity forward. Every message uses notification ID 0, so each one
 * replaces the one before.
 */
package com.dordaza.app.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dordaza.app.R;
import com.dordaza.app.view.activity.MainActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The value under this data key becomes the notification title; the value under "content"
     * supplies both the text and the subtext.
     */
    public static final String KEY_MSG = "message";
    private static final String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID";
    private static final String TAG = "MyFirebaseMsgService";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // This runs even when the data map is empty, in which case Map.get returns null for the
        // title and the text.
        sendNotification(remoteMessage.getData());
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM messages body received.
     */
    private void sendNotification(Map<String, String> messageBody) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This is called for every message; registering a channel ID that already exists does
            // not create a second channel.
            createNotificationChannel();
        }
        Intent intent = new Intent(this, MainActivity.class);
        // SINGLE_TOP together with CLEAR_TOP reuses a running MainActivity and removes the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The fixed request code 0 with FLAG_UPDATE_CURRENT makes every notification update the
        // same PendingIntent rather than create a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, /* Request code */ 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(messageBody.get(KEY_MSG))
                .setContentText(messageBody.get("content"))
                .setSubText(messageBody.get("content"))
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(/* ID of notification */ 0, notificationBuilder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The user-visible name of the channel.
        CharSequence name = "Media playback";
        // The user-visible description of the channel.
        String description = "Media playback controls";
        // On O and later a LOW importance channel plays no sound, so the builder's setSound only
        // takes effect on older versions.
        int importance = NotificationManager.IMPORTANCE_LOW;
        // This must be the same ID string the builder in sendNotification uses, or the
        // notification is posted to a channel that was never created.
        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
        // Configure the notification channel.
        mChannel.setDescription(description);
        mChannel.setShowBadge(false);
        mNotificationManager.createNotificationChannel(mChannel);
    }
}
