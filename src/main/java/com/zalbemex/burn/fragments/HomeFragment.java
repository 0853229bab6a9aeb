package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class HomeFragment extends Fragment {
    public static String TAG = "HomeFragment";

    Button btn_refer_friend;
    TextView tv_user_name;
    TextView tv_user_location;
    Button btn_check_in;
    TextView tv_nextclass_lable;
    TextView tv_view_fav_classes;
    ViewPager view_pager;
    LinearLayout ll_dots;
    TextView tv_side_name;
    TextView tv_name;
    TextView tv_instructor_name;
    TextView tv_time;
    TextView tv_next_class_date;
    TextView tv_spend_time;
    TextView tv_spot;
    TextView iv_star;
    LinearLayout ll_next_class_widget;
    LinearLayout ll_view_pager_layout;
    FrameLayout frame_view_pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void navigateToHome() {
    }

    void checkIn() {
    }

    void navigateFavouriteClass() {
    }

    void gotoProfile() {
    }
}
