package com.zalbemex.burn.fcm;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService
{
    /**
     * Called when the InstanceID token is generated or updated. Stores the token
     * and passes it on.
     */
    @Override
    public void onTokenRefresh()
    {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Stored before the broadcast so a receiver reading "DEVICE_TOKEN" from preferences sees
        // the new value.
        Utility.setSharedPrefStringData(this,"DEVICE_TOKEN",refreshedToken);
        Utility.setSharedPrefBooleanData(this, Constants.IS_DEVICE_TOKEN_SUBMITTED, false);

        Timber.d("Refreshed token: %1$s", refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Broadcasts the token locally to registered receivers.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {

        // Only receivers registered with LocalBroadcastManager for "KEY_TOKEN_RECEIVER" get this;
        // the token is under "KEY_FCM_TOKEN".
        Intent registrationComplete = new Intent("KEY_TOKEN_RECEIVER");
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);
        registrationComplete.putExtra("KEY_FCM_TOKEN", token);
        broadcaster.sendBroadcast(registrationComplete);
    }
}
