/*
 * Static helpers shared across screens: fonts loaded once from assets and cached, theme colours
 * and resources, one private preferences file with empty-string and false defaults, reading and
 * formatting the server's date-time text, location lookup in a ConfigurationsModel, dialogs and
 * toasts, dashboard fragment navigation and parallel request execution. The font cache is the only
 * state kept.
 */
package com.zalbemex.burn.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * App-wide helpers: fonts, theme colours, preferences, dates, dialogs, navigation and requests.
 */
public class Utility {

    /**
     * Every preference helper reads and writes this one private file, so all keys, including those
     * ConfigurationsParser stores, share a namespace.
     */
    private static final String PREFERENCES_NAME = "BurnPreferences";
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Filled on first use of each file and never cleared, so later calls reuse the same Typeface.
     */
    private static final Map<String, Typeface> sTypefaces = new HashMap<>();

    private static Typeface getTypeface(Context context, String file) {
        Typeface typeface = sTypefaces.get(file);
        if (typeface == null) {
            // Paths are relative to assets/fonts, e.g. "Oswald-Bold.ttf" loads
            // assets/fonts/Oswald-Bold.ttf.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + file);
            sTypefaces.put(file, typeface);
        }
        return typeface;
    }

    public static Typeface getOswaldLight(Context context) {
        return getTypeface(context, "Oswald-Light.ttf");
    }

    public static Typeface getOswaldRegular(Context context) {
        return getTypeface(context, "Oswald-Regular.ttf");
    }

    public static Typeface getOswaldBold(Context context) {
        return getTypeface(context, "Oswald-Bold.ttf");
    }

    public static Typeface getFontAwesomeWebFont(Context context) {
        return getTypeface(context, "fontawesome-webfont.ttf");
    }

    public static Typeface getThemeIcons(Context context) {
        return getTypeface(context, "theme_icons.ttf");
    }

    public static int getThemeColor(Context context) {
        return ContextCompat.getColor(context, R.color.theme_color);
    }

    public static int getThemeFontColor(Context context) {
        return ContextCompat.getColor(context, R.color.theme_font_color);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static String getResourcesString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedPrefStringData(Context context, String key) {
        // A missing key reads as "", so callers such as ConfigurationsParser.getMultiLocationId
        // call string methods on the result directly.
        return getPreferences(context).getString(key, "");
    }

    public static void setSharedPrefStringData(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes the file in the background, so a
        // read right after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getSharedPrefBooleanData(Context context, String key) {
        // A key never written reads as false.
        return getPreferences(context).getBoolean(key, false);
    }

    public static void setSharedPrefBooleanData(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void removeSharedPrefData(Context context, String... keys) {
        // All removals go through one editor and land in a single apply; keys not present are
        // ignored.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static boolean isValueNullOrEmpty(String value) {
        // Whitespace counts as empty: null, "" and "  " give true, " a " gives false.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager or no active network both give false.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isPhoneCallingSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static Date parseServerDate(String dateTime) {
        try {
            // A new formatter per call, since SimpleDateFormat is not thread-safe; the pattern has
            // no zone, so the text is read in the device's default time zone, and text after the
            // seconds is ignored.
            return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(dateTime);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static boolean isTimeAfterCurrentTime(String startDateTime) {
        Date start = parseServerDate(startDateTime);
        // Null or unparseable input counts as not in the future.
        return start != null && start.after(new Date());
    }

    /**
     * True when the class starts within the late-cancellation window from now.
     */
    public static boolean isLateCancellation(String startDateTime, int lateCancellationHours) {
        Date start = parseServerDate(startDateTime);
        // With a 12-hour window, a class 5 hours away gives 5h < 12h, so true; a class already
        // started also gives true because the difference is negative, and an unreadable date gives
        // false.
        return start != null && start.getTime() - System.currentTimeMillis() < TimeUnit.HOURS.toMillis(lateCancellationHours);
    }

    public static String getCurrentTime() {
        // Written in the pattern parseServerDate reads, in the device's time zone.
        return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(new Date());
    }

    private static String formatServerDate(String dateTime, String pattern) {
        Date date = parseServerDate(dateTime);
        // Input is read with the US locale, output uses the device locale; an unreadable date
        // gives "" rather than null, so text views can take the result directly.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getShortDate(String dateTime) {
        return formatServerDate(dateTime, "MM/dd/yy");
    }

    public static String getTime(String dateTime) {
        return formatServerDate(dateTime, "h:mm a");
    }

    /**
     * Ids are compared ignoring case and the first match wins; no configuration, no location list
     * or no match gives null.
     */
    public static LocationsModel getLocation(String locationId, ConfigurationsModel configurationsModel) {
        if (configurationsModel != null && configurationsModel.getLocations() != null) {
            for (LocationsModel location : configurationsModel.getLocations()) {
                if (location.getFacilitylocationid().equalsIgnoreCase(locationId)) {
                    return location;
                }
            }
        }
        return null;
    }

    public static double getLatitude(String locationId, ConfigurationsModel configurationsModel) {
        LocationsModel location = getLocation(locationId, configurationsModel);
        // Unknown location or blank latitude yields 0; a non-numeric value makes parseDouble throw
        // NumberFormatException.
        return location == null || isValueNullOrEmpty(location.getLatitude()) ? 0 : Double.parseDouble(location.getLatitude());
    }

    public static double getLongitude(String locationId, ConfigurationsModel configurationsModel) {
        LocationsModel location = getLocation(locationId, configurationsModel);
        return location == null || isValueNullOrEmpty(location.getLongitude()) ? 0 : Double.parseDouble(location.getLongitude());
    }

    public static Bitmap changeBitmapColor(Context context, int color) {
        // Each call decodes the marker again and returns a new bitmap of the same size.
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_map_marker);
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN keeps the marker's transparency and replaces its colours with the given one, so
        // only the tint changes.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    public static void setThemeColorToBackground(View view, Context context) {
        view.setBackgroundColor(getThemeColor(context));
    }

    public static void setThemeColorToImage(Context context, ImageView imageView) {
        imageView.setColorFilter(getThemeColor(context), PorterDuff.Mode.SRC_IN);
    }

    public static String addHttpsToUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return "https://" + url;
    }

    public static void showCustomOKOnlyDialog(Context context, String message) {
        showCustomOKOnlyDialog(context, message, null);
    }

    /**
     * Not cancelable, so only OK closes it; the listener, if given, then runs with a null view and
     * must not use its argument.
     */
    public static void showCustomOKOnlyDialog(Context context, String message, final View.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.str_ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClick(null);
                    }
                })
                .show();
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a message in the given two-button layout; the positive button runs the listener, both close it.
     */
    public static void showStyledDialog(Context context, String message, boolean cancelable, final View.OnClickListener positiveListener,
                                        int layoutId, int negativeId, int positiveId, int positiveLabel) {
        // The layout must hold R.id.dialogMessage and the views with positiveId and negativeId, or
        // findViewById returns null and setup fails; positiveListener must be non-null because the
        // positive button calls it.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.dialogMessage)).setText(message);
        TextView positive = dialog.findViewById(positiveId);
        positive.setText(positiveLabel);
        positive.setOnClickListener(v -> {
            dialog.dismiss();
            positiveListener.onClick(v);
        });
        dialog.findViewById(negativeId).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void requestFocusError(EditText editText, Context context) {
        editText.requestFocus();
    }

    /**
     * Shows the fragment in the dashboard's container, on the back stack.
     */
    public static void navigateDashBoardFragment(Fragment fragment, String tag, Bundle bundle, DashboardActivity activity) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // The tag names both the fragment and its back-stack entry, so Back returns to the
        // previous fragment; commitAllowingStateLoss lets this run after the activity saved its
        // state, though the change can then be lost on restore.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public static void execute(ServerJSONAsyncTask task) {
        // THREAD_POOL_EXECUTOR lets requests run at once instead of queueing on AsyncTask's serial
        // default executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void showLog(String tag, String message) {
        Log.d(tag, message);
    }
}
