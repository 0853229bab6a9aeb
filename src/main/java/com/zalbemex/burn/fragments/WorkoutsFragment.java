package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class WorkoutsFragment extends Fragment {
    public static String TAG = "WorkoutsFragment";

    ImageView iv_toolbar_left_icon;
    TextView tv_new_workout_lable;
    TextView tv_time_in_zones_lable;
    TextView tv_your_activity_lable;
    TextView tv_workout_lable;
    TextView tv_workout;
    TextView tv_running_lable;
    TextView tv_running;
    TextView tv_cycling_lable;
    TextView tv_cycling;
    TextView tv_custom_lable;
    TextView tv_custom;
    TextView tv_no_data;
    TextView tv_this_week_lable;
    TextView tv_this_week_workouts;
    TextView tv_this_week_workouts_lable;
    TextView tv_this_week_calories_lable;
    TextView tv_this_week_calories;
    TextView tv_this_week_average_lable;
    TextView tv_this_week_average;
    TextView tv_this_week_high_lable;
    TextView tv_this_week_high;
    TextView tv_this_month_lable;
    TextView tv_this_month_workouts;
    TextView tv_this_month_workouts_lable;
    TextView tv_this_month_calories_lable;
    TextView tv_this_month_calories;
    TextView tv_this_month_average_lable;
    TextView tv_this_month_average;
    TextView tv_this_month_high_lable;
    TextView tv_this_month_high;
    TextView tv_toolbar_title;
    LinearLayout lly_custom_workout;
    LinearLayout lly_workout;
    LinearLayout lly_activity;
    LinearLayout lly_bottom;
    ImageView img_device_scan_icon;
    LinearLayout lly_running;
    LinearLayout lly_cycling;
    LinearLayout ll_no_data;
    TextView tv_graph_one;
    TextView tv_graph_two;
    TextView tv_graph_three;
    TextView tv_graph_four;
    TextView tv_graph_five;
    ViewPager view_pager;
    LinearLayout ll_dots;
    TextView tv_icon;
    TextView tv_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workouts, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void CustomWorkoutClick() {
    }

    void onClick() {
    }

    void navigateToWorkoutList() {
    }

    void deviceScan() {
    }

    void OnClickRunning() {
    }

    void OnClick_cycling() {
    }
}
