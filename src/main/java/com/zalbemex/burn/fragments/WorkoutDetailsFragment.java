/*
 * Reads the workout from the arguments once in onCreateView and fills the header and the readings
 * list. Duration is always shown; distance is shown only when positive. Save and discard both POST
 * to the workout's own URL under the member's workouts. Both answers go through returnToWorkouts,
 * which pops back on success and otherwise shows a dialog. Both actions return early when no
 * workout was passed.
 */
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
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.WorkoutModel;
import com.zalbemex.burn.parser.DiscardWorkoutParser;
import com.zalbemex.burn.parser.WorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Locale;

/**
 * A finished workout (Constants.POST_WORKOUT in the arguments, recorded but not yet saved): its
 * name, place, date and readings, and notes; saving keeps it with the notes, discarding removes it.
 */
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

    private WorkoutModel mWorkout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_details, container, false);
        ButterKnife.bind(this, view);
        // Missing arguments or key leave mWorkout null; the views then stay as laid out, and save
        // and discard do nothing.
        mWorkout = getArguments() == null ? null : (WorkoutModel) getArguments().getSerializable(Constants.POST_WORKOUT);
        if (mWorkout != null) {
            tv_workout_name.setText(mWorkout.getNAME());
            tv_location.setText(mWorkout.getLOCATIONNAME());
            // Start date and start time joined with a space.
            tv_date.setText(Utility.getShortDate(mWorkout.getSTARTDATETIME()) + " " + Utility.getTime(mWorkout.getSTARTDATETIME()));
            long seconds = mWorkout.getDURATION();
            // Seconds shown as h:mm:ss, e.g. 3725 gives 3725/3600=1, 3725/60%60=2, 3725%60=5, so
            // "1:02:05"; hours are not padded and can exceed 23.
            addReading(inflater, String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                    R.string.workout_duration);
            // The distance row appears only for a value above zero, with two decimals.
            if (mWorkout.getDISTANCE() > 0) {
                addReading(inflater, String.format(Locale.US, "%.2f", mWorkout.getDISTANCE()), R.string.workout_distance);
            }
        }
        return view;
    }

    private void addReading(LayoutInflater inflater, String value, int label) {
        // Inflated against lly_readings for its layout params but not attached; addView below
        // attaches it.
        View reading = inflater.inflate(R.layout.layout_workout_values, lly_readings, false);
        ((TextView) reading.findViewById(R.id.tv_value)).setText(value);
        ((TextView) reading.findViewById(R.id.tv_value_lable)).setText(label);
        lly_readings.addView(reading);
    }

    private String workoutUrl() {
        // Per-workout URL, e.g. the workouts URL plus "/42" for appointment 42; save and discard
        // append their own suffix.
        return WorkoutsFragment.workoutsUrl(getActivity()) + "/" + mWorkout.getAPPOINTMENTID();
    }

    /** Back to the workouts when the backend did it, else its answer. */
    private void returnToWorkouts(Model model) {
        // A null model is treated as a server error with a fixed message.
        if (model != null && model.isSuccess()) {
            Utility.showToastMessage(getActivity(), model.getMessage());
            // Pops only on success, so after a failed save the notes stay on screen for another
            // try.
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            Utility.showCustomOKOnlyDialog(getActivity(), model == null ? getString(R.string.workout_server_error) : model.getMessage());
        }
    }

    void discardWorkOut() {
        if (mWorkout == null) {
            return;
        }
        // The request is sent only from the dialog's positive button.
        Utility.showStyledDialog(getActivity(), getString(R.string.workout_discard_question), true,
                v -> Utility.execute(new ServerJSONAsyncTask(getActivity(), getString(R.string.please_wait), true,
                        workoutUrl() + "/discard", null, APIConstants.REQUEST_TYPE.POST, this::returnToWorkouts,
                        new DiscardWorkoutParser())),
                R.layout.dialog_two_button, R.id.negativeButton, R.id.positiveButton, R.string.str_yes);
    }

    void saveData() {
        if (mWorkout == null) {
            return;
        }
        // Notes are trimmed and sent as {"NOTES": text}.
        JSONObject body = new JSONObject(Collections.singletonMap("NOTES", tv_notes_lable.getText().toString().trim()));
        Utility.execute(new ServerJSONAsyncTask(getActivity(), getString(R.string.please_wait), true, workoutUrl() + "/save",
                body, APIConstants.REQUEST_TYPE.POST, this::returnToWorkouts, new WorkoutParser(WorkoutModel.class)));
    }

    void navigateToBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void navigateToWorkouts() {
        // Opens a fresh Workouts tab instead of popping back.
        Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null, (DashboardActivity) getActivity());
    }
}
