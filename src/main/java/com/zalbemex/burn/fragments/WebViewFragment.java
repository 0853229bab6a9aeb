/*
 * Shows a web page inside the app: the toolbar title and the URL come from the arguments. The page
 * loads in a WebView with JavaScript enabled.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.Constants;

/**
 * Shows the page of the WEB_VIEW_URL argument under the WEB_VIEW_TITLE title.
 */
public class WebViewFragment extends Fragment {
    public static String TAG = "WebViewFragment";

    WebView web_view;
    ImageView iv_tool_back;
    RelativeLayout rly_parent;
    TextView tv_toolbar_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        ButterKnife.bind(this, view);
        tv_toolbar_title.setText(getArguments().getString(Constants.WEB_VIEW_TITLE));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.getSettings().setJavaScriptEnabled(true);
        // Unlike the title, the URL read has a default for when the argument is missing.
        web_view.loadUrl(getArguments().getString(Constants.WEB_VIEW_URL, ""));
        return view;
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
