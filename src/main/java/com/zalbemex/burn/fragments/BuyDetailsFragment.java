package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class BuyDetailsFragment extends Fragment {
    public static String TAG = "BuyDetailsFragment";

    TextView tv_back_icon;
    TextView tv_pricing;
    RecyclerView recycle_bye;
    ImageView img_schedule_bg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void callBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
