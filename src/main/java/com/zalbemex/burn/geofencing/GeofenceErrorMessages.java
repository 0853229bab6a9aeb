package com.zalbemex.burn.geofencing;

import android.content.Context;

public class GeofenceErrorMessages {

    public static String getErrorString(Context context, Exception e) {
        return e == null ? "Unknown geofence error" : e.getMessage();
    }
}
