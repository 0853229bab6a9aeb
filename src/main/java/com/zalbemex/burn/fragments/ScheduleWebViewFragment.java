package com.zalbemex.burn.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * Shows a schedule page (a booking to edit, an appointment to book) named by its arguments.
 */
public class ScheduleWebViewFragment extends Fragment {

    public static String TAG = "ScheduleWebViewFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getPageUrl());
        return webView;
    }

    /**
     * The page of the arguments: with FROM = BOOK_APPOINTMENT, the location's appointment page
     * (WEB_VIEW_URL).
     */
    String getPageUrl() {
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        if (Constants.BOOK_APPOINTMENT.equals(arguments.getString(Constants.FROM))) {
            return arguments.getString(Constants.WEB_VIEW_URL, "");
        }
        if ("PROFILE_EDIT".equals(arguments.getString(Constants.FROM))) {
            return getBookingUrl(arguments);
        }
        return "";
    }

    /**
     * A booking to edit (FROM = PROFILE_EDIT): the APPSCHEDULEURL of its location (LOCATION_ID),
     * else the configuration's, with its APPOINTMENTID.
     */
    private String getBookingUrl(Bundle arguments) {
        ConfigurationsModel configuration = ((DashboardActivity) getActivity()).getConfigurationsModel();
        LocationsModel location = Utility.getLocation(arguments.getInt("LOCATION_ID") + "", configuration);
        String url = location == null || Utility.isValueNullOrEmpty(location.getAPPSCHEDULEURL())
                ? configuration.getAPPSCHEDULEURL() : location.getAPPSCHEDULEURL();
        return Utility.isValueNullOrEmpty(url) ? "" : Uri.parse(url).buildUpon()
                .appendQueryParameter(Constants.APPOINTMENTID, arguments.getInt("APPOINTMENTID") + "").toString();
    }
}
