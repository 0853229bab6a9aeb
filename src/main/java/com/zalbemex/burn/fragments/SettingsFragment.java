package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class SettingsFragment extends Fragment {
    public static String TAG = "SettingsFragment";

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
        return view;
    }

    void navigateToTermsandCondition() {
    }

    void navigateRateApp() {
    }

    void navigateFeedback() {
    }

    void navigateToFitbit() {
    }

    void navigateToBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void callNotification() {
    }

    void callReminder() {
    }
}
