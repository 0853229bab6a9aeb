package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.isseiaoki.simplecropview.CropImageView;
import com.zalbemex.burn.R;

public class PhotoCropFragment extends Fragment {
    public static String TAG = "PhotoCropFragment";

    TextView tv_toolbar_title;
    ImageView iv_tool_back;
    ImageView iv_image;
    ImageView iv_rotate;
    CropImageView iv_crop;
    Button btn_crop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_crop, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onBackPress() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void rotateImage() {
    }

    void cropOrSaveImage() {
    }
}
