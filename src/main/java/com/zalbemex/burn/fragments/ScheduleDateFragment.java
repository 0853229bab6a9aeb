/*
 * The by-date tab of the schedule only inflates its layout and accepts every class the week strip
 * receives. Its list therefore holds all of the location's classes for the chosen day.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.models.ScheduleDateModel;

/**
 * The schedule by date: every class of the chosen day at the location (see ScheduleWeekFragment).
 */
public class ScheduleDateFragment extends ScheduleWeekFragment {
    public static String TAG = "ScheduleDateFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_date, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    boolean shows(ScheduleDateModel scheduleDateModel) {
        // No filter, so each class fetched for the week is kept.
        return true;
    }
}
