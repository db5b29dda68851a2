/*
 * Stand-in for Firebase's message: a data map and an optional notification body.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    static final String KEY_BODY = "notification.body";
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * Firebase builds a RemoteMessage from a Bundle, while this stub takes a data map and a body
     * directly.
     */
    public RemoteMessage(Map<String, String> data, String body) {
        this.data = data;
        this.notification = body == null ? null : new Notification(body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
