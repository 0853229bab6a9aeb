package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class PhotoGalleryFragment extends Fragment {
    public static String TAG = "PhotoGalleryFragment";

    ImageView img_device_scan_icon;
    ImageView iv_toolbar_left_icon;
    ImageView iv_camera;
    TextView tv_toolbar_title;
    GridView gv_album;
    LinearLayout ll_no_data;
    TextView tv_no_data;
    View view_line;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void photoGallery() {
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void sendToShareActivity() {
    }
}
