package com.zalbemex.burn.app;

import android.app.Application;

import java.util.Locale;

/**
 * Keeps the device language for the User-Agent header.
 */
public class BaseApplication extends Application {

    public static String LOCALE = Locale.getDefault().getLanguage();

    @Override
    public void onCreate() {
        super.onCreate();
        LOCALE = Locale.getDefault().getLanguage();
    }
}
