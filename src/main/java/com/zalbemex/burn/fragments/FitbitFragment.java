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

public class FitbitFragment extends Fragment {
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
        return view;
    }

    void connectFitbit() {
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
