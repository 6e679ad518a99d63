/*
 * Builds a push message directly from a caller's data map, title and body, whereas Firebase builds
 * messages from the received push payload.
 */
package com.google.firebase.messaging;

import java.util.Map;

/** Stand-in for Firebase's RemoteMessage: a push message's data map and, unless both are null, its notification title and body. */
public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.data = data;
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
