package com.zalbemex.burn.customviews;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.Utility;

/**
 * Posts the app's notifications, only while the member allows push notifications ("PUSHALLOWED").
 */
public class NotificationPublisher {

    public static final String DEFAULT_CHANNEL_ID = "burn_notifications";

    /**
     * Posts a notification with the collapsed and expanded layouts that opens pendingIntent when
     * tapped, on channelId (the app's channel when null), which is created when missing.
     */
    public static void sendNotification(Context context, PendingIntent pendingIntent, RemoteViews collapsed, RemoteViews expanded, String channelId) {
        if (!Utility.getSharedPrefBooleanData(context, "PUSHALLOWED")) {
            return;
        }
        if (channelId == null) {
            channelId = DEFAULT_CHANNEL_ID;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setCustomContentView(collapsed)
                .setCustomBigContentView(expanded)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
