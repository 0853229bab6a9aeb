package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class WorkoutDetailsFragment extends Fragment {
    public static String TAG = "WorkoutDetailsFragment";

    LinearLayout lly_readings;
    TextView tv_workout_name;
    TextView tv_location;
    TextView tv_date;
    Button btn_discard;
    Button btn_save;
    LinearLayout lly_add_activity;
    TextView tv_notes;
    TextView tv_time_in_zones_lable;
    TextView tv_toolbar_title;
    TextView tv_mode_icon;
    TextView tv_no_data;
    ImageView iv_toolbar_left_icon;
    LinearLayout ll_dots;
    EditText tv_notes_lable;
    ImageView iv_img;
    TextView tv_add;
    TextView tv_add_image;
    ViewPager view_pager;
    LinearLayout ll_gallery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void discardWorkOut() {
    }

    void saveData() {
    }

    void navigateToBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void navigateToWorkouts() {
    }
}
