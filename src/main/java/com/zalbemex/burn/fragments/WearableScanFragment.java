package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class WearableScanFragment extends Fragment {
    public static String TAG = "WearableScanFragment";

    TextView tv_message;
    Button btn_connect_device;
    ImageView iv_tool_back;
    ImageView iv_no_image;
    TextView tv_toolbar_title;
    TextView tv_wearables;
    LinearLayout lly_wearables;
    LinearLayout lly_storage;
    LinearLayout lly_no_device;
    TextView tv_storage;
    LinearLayout lly_device_list;
    ScrollView scr_device_list;
    View view_wearables;
    View view_storage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wearable_scan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void connectToDevice() {
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void thisWearables() {
    }

    void thisStorage() {
    }
}
