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

public class NativeGalleryFragment extends Fragment {
    public static String TAG = "NativeGalleryFragment";

    TextView tv_toolbar_title;
    GridView gv_album;
    TextView tv_no_Data;
    ImageView iv_tool_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native_gallery, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onBackPress() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
