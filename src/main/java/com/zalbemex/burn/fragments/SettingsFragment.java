/*
 * Reflects and flips two boolean preferences, PUSHALLOWED and CLASS_REMINDERS, through two
 * selectable switch images that are redrawn from storage after each toggle. The other actions
 * leave the screen. The privacy policy opens in WebViewFragment titled with the row's label, and
 * rating opens the store page. Feedback opens a mail chooser addressed to the home location, and
 * Fitbit opens FitbitFragment. Navigation goes through Utility.navigateDashBoardFragment with the
 * host cast to DashboardActivity.
 */
package com.zalbemex.burn.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

/**
 * Push notifications and class reminders on or off, the privacy policy, rating the app, feedback
 * by email to the home location, and Fitbit.
 */
public class SettingsFragment extends Fragment {
    public static String TAG = "SettingsFragment";
    /** Preference: whether the member wants class reminders. */
    public static final String CLASS_REMINDERS = "CLASS_REMINDERS";

    TextView tv_privacy_policy;
    TextView tv_rate_app;
    TextView tv_feedback;
    TextView tv_str_authorise_fitbit;
    TextView tv_toolbar_title;
    ImageView iv_tool_back;
    ImageView sw_notification_action;
    ImageView sw_reminder_action;
    TextView sw_notification;
    TextView sw_reminder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        showSwitches();
        return view;
    }

    void navigateToTermsandCondition() {
        ConfigurationsModel configuration = dashboard().getConfigurationsModel();
        Bundle bundle = new Bundle();
        // With no configuration the bundle carries a null URL.
        bundle.putString(Constants.WEB_VIEW_URL, configuration == null ? null : configuration.getPRIVACYPOLICYURL());
        // The screen title is the row's visible text, so it follows that row's localized label.
        bundle.putString(Constants.WEB_VIEW_TITLE, tv_privacy_policy.getText().toString());
        Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle, dashboard());
    }

    /** The app's page in the store app, or on the web when no store app is there. */
    void navigateRateApp() {
        String packageName = getActivity().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // resolveActivity returns null when nothing installed can open the market: address. The
        // data is then swapped before starting, and the action stays ACTION_VIEW.
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        startActivity(intent);
    }

    void navigateFeedback() {
        ConfigurationsModel configuration = dashboard().getConfigurationsModel();
        // With no configuration, null is passed as the locations list.
        LocationsModel home = Utility.getLocation(UrlValidation.getEndLocationId(getActivity(),
                configuration == null ? null : configuration.getLocations()), configuration);
        // An unknown home location gives an empty recipient, so the user types the address.
        // ACTION_SENDTO with a mailto address offers only apps that handle that scheme.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", home == null ? "" : home.getEmail(), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.settings_feedback_subject));
        // The chooser is titled with the feedback row's own text.
        startActivity(Intent.createChooser(intent, tv_feedback.getText()));
    }

    void navigateToFitbit() {
        Utility.navigateDashBoardFragment(new FitbitFragment(), FitbitFragment.TAG, null, dashboard());
    }

    void navigateToBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void callNotification() {
        // Uses the same key that showSwitches reads, so the shown state matches what is stored.
        toggle("PUSHALLOWED");
    }

    void callReminder() {
        toggle(CLASS_REMINDERS);
    }

    private void toggle(String key) {
        // Stores the negation of the stored value, then redraws both switches from storage rather
        // than from the tapped view.
        Utility.setSharedPrefBooleanData(getActivity(), key, !Utility.getSharedPrefBooleanData(getActivity(), key));
        showSwitches();
    }

    private void showSwitches() {
        // A selected image stands for a preference that is on.
        sw_notification_action.setSelected(Utility.getSharedPrefBooleanData(getActivity(), "PUSHALLOWED"));
        sw_reminder_action.setSelected(Utility.getSharedPrefBooleanData(getActivity(), CLASS_REMINDERS));
    }

    private DashboardActivity dashboard() {
        // Every caller relies on the host being a DashboardActivity; any other host makes this
        // cast throw.
        return (DashboardActivity) getActivity();
    }
}
