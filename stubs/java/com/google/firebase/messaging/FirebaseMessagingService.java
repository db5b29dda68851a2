/*
 * Stand-in for Firebase's messaging service (Firebase can't be had here): an Android Service that
 * hands each message it is started with to onMessageReceived. The start intent's string extras are
 * the message's data; the extra "notification.body" is its notification body.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet())
                if (!RemoteMessage.KEY_BODY.equals(key)) data.put(key, extras.getString(key));
        }
        onMessageReceived(new RemoteMessage(data, extras == null ? null : extras.getString(RemoteMessage.KEY_BODY)));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
