package com.zalbemex.burn.utils;

import android.net.Uri;

/**
 * Addresses of the studio's backend. HOME_URL is the one setting: the backend stand-in
 * (stubs/backend) listens there on this machine.
 */
public class APIUrls {

    public static final String HOME_URL = "http://127.0.0.1:8089/api/";

    public static final Uri HOME_URI = Uri.parse(HOME_URL);

    public static final String APP_ID = "<APP_ID>/";

    public static final String CONFIGURATION_URL = HOME_URL + APP_ID + "configuration";
}
