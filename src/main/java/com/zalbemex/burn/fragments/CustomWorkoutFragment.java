/*
 * Builds a hand-entered workout and POSTs it to the member's workouts. The activity, duration,
 * distance and photo are kept in fields rather than in views. onCreateView re-shows them, because
 * the view is rebuilt when the member returns from the activity picker. The picker is opened with
 * this fragment as its target and writes back through setActivity. saveData requires a duration,
 * converts it to seconds and pops back to the previous screen once the server accepts it.
 */
package com.zalbemex.burn.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.support.v4.app.Fragment;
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
import com.zalbemex.burn.models.WorkoutModel;
import com.zalbemex.burn.parser.WorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A workout entered by hand: its activity, duration, distance, a photo and notes, saved on the
 * backend as the member's workout.
 */
public class CustomWorkoutFragment extends Fragment {
    /**
     * Request code that lets onActivityResult recognise the gallery result.
     */
    private static final int PICK_PHOTO = 1;
    public static String TAG = "CustomWorkoutFragment";

    LinearLayout lly_readings;
    TextView tv_workout_name;
    TextView tv_location;
    TextView tv_date;
    Button btn_save;
    LinearLayout lly_add_activity;
    LinearLayout llDistance;
    TextView tv_notes_lable;
    EditText et_notes;
    TextView tv_add_activity_lable;
    TextView tv_toolbar_title;
    TextView tv_custom_icon;
    ImageView img_device_scan_icon;
    ImageView iv_toolbar_left_icon;
    TextView tv_img_hour;
    TextView tv_value_hour;
    TextView tv_value_lable_hour;
    TextView tv_img_distance;
    TextView tv_value_distance;
    TextView tv_value_lable_distance;
    TextView tv_img_calories;
    TextView tv_value_calories;
    TextView tv_value_lable_calories;
    TextView tv_img_points;
    TextView tv_value_points;
    TextView tv_value_lable_points;
    ImageView iv_img;
    TextView tv_add;
    TextView tv_edit_icon;
    TextView tv_distance_edit_icon;
    TextView tv_add_image;
    LinearLayout llHours;
    LinearLayout ll_gallery;

    /**
     * These four values outlive the view. A value of null, 0 or 0.0 means "not entered" and leaves
     * the layout's default text.
     */
    private String mActivity;
    private int mMinutes;
    private double mDistance;
    private Uri mPhoto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_workout, container, false);
        ButterKnife.bind(this, view);
        // The date shown is taken when the view is built. saveData reads the current time again
        // for STARTDATETIME.
        tv_date.setText(Utility.getShortDate(Utility.getCurrentTime()));
        // Set by CustomAddActivityFragment while this view was gone, and shown here on return.
        if (mActivity != null) {
            tv_workout_name.setText(mActivity);
        }
        if (mMinutes > 0) {
            // For example, 95 minutes is shown as "1:35".
            tv_value_hour.setText(String.format(Locale.US, "%d:%02d", mMinutes / 60, mMinutes % 60));
        }
        if (mDistance > 0) {
            tv_value_distance.setText(String.format(Locale.US, "%.2f", mDistance));
        }
        if (mPhoto != null) {
            iv_img.setImageURI(mPhoto);
        }
        return view;
    }

    /** The activity kind picked in CustomAddActivityFragment. */
    void setActivity(String activity) {
        mActivity = activity;
    }

    void saveData() {
        // Duration is the only required value; distance may stay 0, and a missing activity gets
        // the default name.
        if (mMinutes == 0) {
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.workout_enter_duration));
            return;
        }
        Map<String, Object> body = new HashMap<>();
        // Falls back to the generic custom-workout name when no activity kind was picked.
        body.put("NAME", mActivity == null ? getString(R.string.workout_type_custom) : mActivity);
        body.put("TYPE", "custom");
        body.put("STARTDATETIME", Utility.getCurrentTime());
        // The duration is sent in seconds, so 95 minutes becomes 5700.
        body.put("DURATION", mMinutes * 60);
        body.put("DISTANCE", mDistance);
        body.put("NOTES", et_notes.getText().toString().trim());
        body.put("SAVED", true);
        // The POST goes to the member's workouts URL with a progress message. On success a toast
        // is shown and the screen is popped. On failure, the server's message is shown, or a
        // generic error when there was no reply.
        Utility.execute(new ServerJSONAsyncTask(getActivity(), getString(R.string.please_wait), true,
                WorkoutsFragment.workoutsUrl(getActivity()), new JSONObject(body), APIConstants.REQUEST_TYPE.POST, model -> {
            if (model != null && model.isSuccess()) {
                Utility.showToastMessage(getActivity(), getString(R.string.workout_saved));
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                Utility.showCustomOKOnlyDialog(getActivity(), model == null ? getString(R.string.workout_server_error) : model.getMessage());
            }
        }, new WorkoutParser(WorkoutModel.class)));
    }

    void getImageList() {
        CustomAddActivityFragment fragment = new CustomAddActivityFragment();
        // The target lets the picker call setActivity on this fragment once a kind is chosen.
        fragment.setTargetFragment(this, 0);
        Utility.navigateDashBoardFragment(fragment, CustomAddActivityFragment.TAG, null, (DashboardActivity) getActivity());
    }

    void showDistance() {
        final EditText km = new EditText(getActivity());
        // Limits the keyboard to digits with a decimal point.
        km.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.workout_distance)
                .setView(km)
                .setNegativeButton(R.string.str_cancel, null)
                .setPositiveButton(R.string.str_ok, (dialog, which) -> {
                    try {
                        // Empty or unparsable text shows the distance prompt and keeps the
                        // previous distance. For example, "5.5" is stored and shown as "5.50".
                        mDistance = Double.parseDouble(km.getText().toString().trim());
                        tv_value_distance.setText(String.format(Locale.US, "%.2f", mDistance));
                    } catch (NumberFormatException e) {
                        Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.workout_enter_distance));
                    }
                })
                .show();
    }

    void deviceScan() {
        Utility.navigateDashBoardFragment(new WearableScanFragment(), WearableScanFragment.TAG, null, (DashboardActivity) getActivity());
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void showGallery() {
        // Asks any app that can supply an image for content; the result arrives in
        // onActivityResult under PICK_PHOTO.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI keeps the previous photo.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            mPhoto = data.getData();
            iv_img.setImageURI(mPhoto);
        }
    }

    /** The duration as hours and minutes. */
    void showHours() {
        // A 24-hour time picker serves as the duration input, so the longest duration is 23:59. It
        // opens on the current value; for example, 1 hour 35 minutes stores 95.
        new TimePickerDialog(getActivity(), (picker, hours, minutes) -> {
            mMinutes = hours * 60 + minutes;
            tv_value_hour.setText(String.format(Locale.US, "%d:%02d", hours, minutes));
        }, mMinutes / 60, mMinutes % 60, true).show();
    }
}
