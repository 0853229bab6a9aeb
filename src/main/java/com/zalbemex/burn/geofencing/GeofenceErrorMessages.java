package com.zalbemex.burn.geofencing;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.GeofenceStatusCodes;

public class GeofenceErrorMessages {

    /** The name of a Play services failure's status code, else the exception's message. */
    public static String getErrorString(Context context, Exception e) {
        if (e instanceof ApiException) {
            return GeofenceStatusCodes.getStatusCodeString(((ApiException) e).getStatusCode());
        }
        return e == null ? "Unknown geofence error" : e.getMessage();
    }
}
