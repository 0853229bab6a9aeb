package com.zalbemex.burn.customviews;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Posts the app's notifications.
 */
public class NotificationPublisher {

    public static void sendNotification(Context context, PendingIntent pendingIntent, RemoteViews collapsed, RemoteViews expanded, String channelId) {
    }
}
