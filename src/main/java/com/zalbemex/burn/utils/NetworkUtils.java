/*
 * Builds the User-Agent text once and caches it in a static field, so later calls return the same
 * string. The text fills a fixed template with an app name, a version label, the Android release,
 * the locale from BaseApplication and a device name from getDeviceName.
 */
package com.zalbemex.burn.utils;

import android.os.Build;

import com.zalbemex.burn.app.BaseApplication;

import java.util.Locale;

public class NetworkUtils {

    private static String userAgent;

    private static final String USER_AGENT_TEMPLATE= "%s/%s (Linux; Android %s; %s; %s) ZalbeMex";


    /**
     * Return the User Agent string
     */
    public static String getUserAgent() {

        // Built only on the first call: the locale read here is fixed into the cached string, so a
        // later change to BaseApplication.LOCALE does not appear until the process restarts.
        if(userAgent == null) {
            String appName = "YOUR_APP_ID";

            // Produces "3.19.6 Build 3190600"; Locale.US keeps the digits from being written in
            // another locale's number style.
            String appVersion = String.format(Locale.US,"%1$s Build %2$d", "3.19.6", 3190600);
            String osVersion = Build.VERSION.RELEASE;
            String language = BaseApplication.LOCALE;

            String deviceName = getDeviceName();

            userAgent = String.format(USER_AGENT_TEMPLATE,
                    !appName.isEmpty() ? appName : "",
                    appVersion,
                    osVersion,
                    language,
                    deviceName);
        }
        return userAgent;
    }

    /**
     * Returns the device model name in a standard format
     * @return Device model name
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // If MODEL already begins with MANUFACTURER, the model is used alone; otherwise the two
        // are joined by a space. The check is case-sensitive, so a prefix that differs only in
        // letter case still produces the joined form.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return String.format(Locale.US,"%1$s %2$s",manufacturer,model);
        }
    }
}
