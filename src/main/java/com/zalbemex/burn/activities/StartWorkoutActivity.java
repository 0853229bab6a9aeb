package com.zalbemex.burn.activities;

import android.os.Bundle;
import com.zalbemex.burn.app.BaseActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.ui.HeartBeatView;

public class StartWorkoutActivity extends BaseActivity {
    TextView tv_mode_icon;
    TextView tv_mode;
    TextView tv_mode_area;
    TextView tv_heart_rate;
    TextView tv_heart_lable;
    TextView tv_time_lable;
    TextView tv_distance_lable;
    TextView tv_distance;
    TextView tv_calories_lable;
    TextView tv_calories;
    TextView tv_time;
    TextView tv_distance_icon;
    TextView tv_time_icon;
    TextView tv_points_lable;
    TextView tv_points;
    TextView tv_toolbar_title;
    TextView tv_sub_title;
    TextView tv_title;
    TextView tv_calories_icon;
    TextView tv_points_icon;
    TextView text_start_workout_device_battery_icon;
    TextView text_start_workout_device_battery;
    Button btn_start_workout;
    ImageView img_device_scan_icon;
    ImageView iv_toolbar_left_icon;
    ImageView iv_line;
    ImageView iv_down_arrow_right;
    ImageView iv_down_arrow_left;
    TextView tv_autoconnecting;
    TextView tv_heart_rate_percentage;
    HeartBeatView heart_beat_view;
    LinearLayout lly_heart1;
    LinearLayout lly_heart2;
    Button btn_finish;
    Button btn_resume;
    RelativeLayout rly_time;
    RelativeLayout rly_pace_distance;
    TextView img_footer_home;
    TextView tv_footer_home;
    TextView img_footer_schedule;
    TextView tv_footer_schedule;
    TextView img_footer_workouts;
    TextView tv_footer_workouts;
    TextView img_footer_buy;
    TextView tv_footer_buy;
    CircularImageViewNew img_footer_profile;
    TextView tv_footer_profile;
    LinearLayout ll_home;
    LinearLayout ll_schedule;
    LinearLayout ll_workouts;
    LinearLayout ll_buy;
    LinearLayout ll_profile;
    LinearLayout lly_footer;
    ImageView iv_bg_main;
    View view_pace_distance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_workout);
        ButterKnife.bind(this);
    }

    void startWorkout() {
    }

    void deviceScan() {
    }

    void backNavigation() {
        finish();
    }

    void RightDownArrow() {
    }
}
