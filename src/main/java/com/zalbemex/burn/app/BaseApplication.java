package com.zalbemex.burn.app;

import android.app.Application;

import com.zalbemex.burn.geofencing.GeofenceHelper;

import java.util.Locale;

/**
 * Keeps the device language for the User-Agent header; at start, registers the home geofence again.
 */
public class BaseApplication extends Application {

    public static String LOCALE = Locale.getDefault().getLanguage();

    @Override
    public void onCreate() {
        super.onCreate();
        LOCALE = Locale.getDefault().getLanguage();
        GeofenceHelper.INSTANCE.reregisterGeofence(this);
    }
}
