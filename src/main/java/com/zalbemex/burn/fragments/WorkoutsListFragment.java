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

public class WorkoutsListFragment extends Fragment {
    public static String TAG = "WorkoutsListFragment";

    RecyclerView rv_workouts;
    TextView tv_toolbar_title;
    ImageView iv_toolbar_left_icon;
    LinearLayout ll_no_data;
    ImageView img_device_scan_icon;
    ImageView img_bg;
    TextView tv_no_data;
    TextView tv_no_data_icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workouts_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void navigateToWorkouts() {
    }
}
