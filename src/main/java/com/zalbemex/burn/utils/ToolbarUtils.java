/*
 * Helpers for the activity window's status bar.
 */
package com.zalbemex.burn.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

public class ToolbarUtils {

    /**
     * Lets the screen draw behind a transparent status bar.
     */
    public static void setTranslateStatusBar(Activity activity) {
        // Before API 21 nothing changes, since setStatusBarColor exists only from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Content is laid out under the status bar, so top views need their own padding.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
