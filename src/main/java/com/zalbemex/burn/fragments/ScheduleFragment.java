package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class ScheduleFragment extends Fragment {
    public static String TAG = "ScheduleFragment";

    TextView tv_schedule_date;
    TextView tv_location;
    LinearLayout ll_date;
    TextView txt_date;
    LinearLayout ll_class;
    TextView txt_class;
    LinearLayout ll_instructor;
    TextView txt_instructor;
    LinearLayout ll_book_appointment;
    TextView txt_book_appointment;
    ImageView img_bg;
    View view_date;
    View view_class;
    View view_instructor;
    View view_book_appointment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void navigateToLocation() {
    }

    void dateFragment() {
    }

    void classFragment() {
    }

    void instructorFragment() {
    }

    void bookAppointmentFragment() {
    }
}
