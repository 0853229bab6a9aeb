/*
 * Shows whether a Fitbit token is stored and sends the member to Fitbit's authorisation page in
 * another app to connect the account.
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
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * Connecting a Fitbit account: Fitbit's authorisation page, and whether a token is kept.
 */
public class FitbitFragment extends Fragment {
    /** Fitbit's OAuth 2 authorisation page (implicit grant); the client id is the app's Fitbit registration. */
    public static final String FITBIT_AUTHORIZE_URL = "https://www.fitbit.com/oauth2/authorize?response_type=token"
            + "&client_id=YOUR_FITBIT_CLIENT_ID&scope=activity%20heartrate&expires_in=31536000";
    public static String TAG = "FitbitFragment";

    TextView tv_name_header;
    ImageView img_app_logo;
    TextView tv_fitbit;
    TextView tv_fitbit_message;
    TextView tv_connect_fitbit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitbit, container, false);
        ButterKnife.bind(this, view);
        // A missing or empty value under Constants.FITBIT_TOKEN reads as not connected, and any
        // non-empty value reads as connected; the token is not checked with Fitbit here.
        tv_fitbit_message.setText(Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(getActivity(), Constants.FITBIT_TOKEN))
                ? R.string.fitbit_not_connected : R.string.fitbit_connected);
        return view;
    }

    void connectFitbit() {
        // ACTION_VIEW hands the URL to whichever app handles web links; this fragment neither
        // receives nor stores the token that the page returns.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FITBIT_AUTHORIZE_URL)));
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
