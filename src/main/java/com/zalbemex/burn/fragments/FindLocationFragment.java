package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class FindLocationFragment extends Fragment {
    public static String TAG = "FindLocationFragment";

    ImageView iv_toolbar_left_icon;
    RecyclerView rv_locations;
    TextView tv_no_data;
    LinearLayout ll_no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_location, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
