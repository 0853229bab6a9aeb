package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class CustomAddActivityFragment extends Fragment {
    public static String TAG = "CustomAddActivityFragment";

    GridView grid_view;
    TextView tv_toolbar_title;
    ImageView img_device_scan_icon;
    ImageView iv_toolbar_left_icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_add_activity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
