/*
 * Builds a screen whose web view loads the rewards address from the dashboard's configuration.
 * With no configuration, or an empty address, the web view stays blank.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.utils.Utility;

/**
 * The studio's rewards page, whose address the configuration gives (REWARDSURL).
 */
public class RewardsFragment extends Fragment {
    public static String TAG = "RewardsFragment";

    ImageView iv_tool_back;
    TextView tv_toolbar_title;
    WebView web_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        ButterKnife.bind(this, view);
        // Casts the host to DashboardActivity, so this fragment has to be attached to that
        // activity or the cast throws.
        ConfigurationsModel configuration = ((DashboardActivity) getActivity()).getConfigurationsModel();
        // A plain WebViewClient makes links open inside this web view instead of being handed to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        if (configuration != null && !Utility.isValueNullOrEmpty(configuration.getREWARDSURL())) {
            web_view.loadUrl(configuration.getREWARDSURL());
        }
        return view;
    }

    void backNavigation() {
        // Pops the top entry of the activity's back stack, which returns to the screen shown
        // before this one.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
