/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (old firebase-iid, not served;
 * the served firebase-iid 20.0.1 keeps FirebaseInstanceId, whose getToken() the app uses, but not
 * this class). A plain Service that calls onTokenRefresh() when it is started with the
 * INSTANCE_ID_EVENT action (or with no action), then stops itself. The call is made on the thread
 * that delivers onStartCommand (the main thread).
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** The action the system uses to tell the service that the token changed. */
    public static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    /** Called when the token is created or changed; the current token is FirebaseInstanceId.getInstance().getToken(). */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null || ACTION_INSTANCE_ID_EVENT.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
