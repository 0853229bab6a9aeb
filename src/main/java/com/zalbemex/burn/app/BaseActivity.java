package com.zalbemex.burn.app;

import android.support.v4.app.FragmentActivity;

/**
 * Common base of the app's activities.
 */
public class BaseActivity extends FragmentActivity {
}
