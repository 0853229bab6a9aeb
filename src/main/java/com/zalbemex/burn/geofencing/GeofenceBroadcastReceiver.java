/*
 * Handles two kinds of broadcast: boot completion and geofence events. On boot, onReceive hands
 * re-registration to GeofenceHelper.INSTANCE and returns at once. Any other intent is decoded as a
 * GeofencingEvent. An error is only logged through Timber. Of the transitions, only ENTER does
 * anything; exit and dwell are ignored. showNotification builds a tap target for
 * DashboardActivity, fills two RemoteViews layouts with the same message and passes both to
 * NotificationPublisher. Nothing is kept between broadcasts.
 */
package com.zalbemex.burn.geofencing;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.customviews.NotificationPublisher;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Receives the geofence transitions of the home location: entering it shows a notification that
 * opens the app. After a reboot, which drops all geofences, it registers the geofence again.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The boot check runs first so that a boot intent is never passed to
        // GeofencingEvent.fromIntent.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            GeofenceHelper.INSTANCE.reregisterGeofence(context);
            return;
        }
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // When the event has an error its transition is not read, so a failed event never posts a
        // notification.
        if (event.hasError()) {
            Timber.e("Geofence event failed: %s", GeofenceStatusCodes.getStatusCodeString(event.getErrorCode()));
        } else if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER) {
            showNotification(context);
        }
    }

    private void showNotification(Context context) {
        Intent intent = new Intent(context, DashboardActivity.class);
        // With SINGLE_TOP, a DashboardActivity already on top of its task is reused instead of a
        // second copy being stacked on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is the low 32 bits of the current time in milliseconds, so each
        // notification gets its own PendingIntent instead of replacing an earlier one.
        // FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE stops the receiver of the
        // PendingIntent from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String message = context.getString(R.string.geofence_enter_message);

        RemoteViews outerDesign = new RemoteViews(context.getPackageName(), R.layout.notification);
        outerDesign.setTextViewText(R.id.mtxtTitle_one, message);
        // The "hh:mm a" pattern uses a 12-hour clock in the default locale, so 14:05 shows as
        // "02:05 PM".
        outerDesign.setTextViewText(R.id.mTxtDate_one, new SimpleDateFormat("hh:mm a").format(new Date()));

        RemoteViews innerDesign = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        innerDesign.setTextViewText(R.id.txt_expanded_text, message);
        innerDesign.setTextViewText(R.id.txt_bottom_heading, context.getString(R.string.notification_label_more_details));
        // Hides the instructor image, since this message is not about a class.
        innerDesign.setViewVisibility(R.id.img_instructor, View.GONE);
        NotificationPublisher.sendNotification(context, pendingIntent, outerDesign, innerDesign, null);
    }
}
