/*
 * Workouts home screen. On view creation it asks the counts endpoint for the week and month totals
 * and fills in the two workout counts. The kind buttons start StartWorkoutActivity with a type
 * extra, and the other buttons open fragments through the dashboard. workoutsUrl is static and is
 * also used by WorkoutDetailsFragment to build per-workout URLs. The counts answer is dropped
 * unless it is a successful WorkoutCountsModel and the fragment is still attached.
 */
package com.zalbemex.burn.fragments;

import android.content.Context;
import android.content.Intent;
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
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.WorkoutCountsModel;
import com.zalbemex.burn.parser.WorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The Workouts tab: starts a workout of a kind or a custom one, opens the past workouts and the
 * wearable scan, and shows how many workouts the member saved this week and this month.
 */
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

    /** The member's workouts on the backend. */
    public static String workoutsUrl(Context context) {
        // The profile id is read from shared preferences on every call, so the URL follows
        // whatever is stored at that moment.
        return APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(context, "PROFILE_ID") + "/workouts";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workouts, container, false);
        ButterKnife.bind(this, view);
        loadCounts();
        return view;
    }

    /** Counts from the first day of this week and of this month, in the device's time zone. */
    private void loadCounts() {
        // The pattern fixes the time at midnight, so only the date part of each Calendar is used,
        // and no zone offset is sent.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.US);
        Calendar week = Calendar.getInstance();
        // Moves within the current week to its first day as the locale defines it; e.g. on a
        // Wednesday with Monday as first day it goes back two days.
        week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Query of the form counts?WEEK=date&MONTH=date, with the key names taken from Constants.
        String url = workoutsUrl(getActivity()) + "/counts?" + Constants.WEEK + "=" + format.format(week.getTime())
                + "&" + Constants.MONTH + "=" + format.format(month.getTime());
        Utility.execute(new ServerJSONAsyncTask(getActivity(), url, null, APIConstants.REQUEST_TYPE.GET, model -> {
            // Also ignored once detached, since the views may be gone.
            if (!(model instanceof WorkoutCountsModel) || !model.isSuccess() || !isAdded()) {
                return;
            }
            WorkoutCountsModel counts = (WorkoutCountsModel) model;
            tv_this_week_workouts.setText(String.valueOf(counts.getWeek()));
            tv_this_month_workouts.setText(String.valueOf(counts.getMonth()));
            // The empty panel shows only when both counts are zero; e.g. week 0 and month 3 hides
            // it.
            ll_no_data.setVisibility(counts.getMonth() + counts.getWeek() == 0 ? View.VISIBLE : View.GONE);
        }, new WorkoutParser(WorkoutCountsModel.class)));
    }

    private void startWorkout(String type) {
        startActivity(new Intent(getActivity(), StartWorkoutActivity.class).putExtra(Constants.WORKOUT_TYPE, type));
    }

    private void open(Fragment fragment, String tag) {
        // getActivity must be a DashboardActivity, or the cast throws.
        Utility.navigateDashBoardFragment(fragment, tag, null, (DashboardActivity) getActivity());
    }

    void CustomWorkoutClick() {
        open(new CustomWorkoutFragment(), CustomWorkoutFragment.TAG);
    }

    void onClick() {
        // The general workout kind; running and cycling below pass their own types.
        startWorkout(StartWorkoutActivity.TYPE_WORKOUT);
    }

    void navigateToWorkoutList() {
        open(new WorkoutsListFragment(), WorkoutsListFragment.TAG);
    }

    void deviceScan() {
        open(new WearableScanFragment(), WearableScanFragment.TAG);
    }

    void OnClickRunning() {
        startWorkout(StartWorkoutActivity.TYPE_RUNNING);
    }

    void OnClick_cycling() {
        startWorkout(StartWorkoutActivity.TYPE_CYCLING);
    }
}
