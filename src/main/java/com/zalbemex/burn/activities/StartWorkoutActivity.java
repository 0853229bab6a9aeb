/*
 * Runs a live workout whose type is taken from the launching intent, and defaults to a plain
 * workout. startWorkout notes the start times and posts mTick, which runs every second. For
 * running and cycling it first obtains the location permission and GPS updates. Each tick adds the
 * distance to the newest location fix and redraws the clock. A heart rate monitor is created only
 * when a device address is stored, and reports back through the Listener methods. finishWorkout
 * stops the tick and updates, posts the totals, and hands the server's workout to
 * DashboardActivity as a WorkoutDetailsFragment.
 */
package com.zalbemex.burn.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import com.zalbemex.burn.app.BaseActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.fragments.WearableScanFragment;
import com.zalbemex.burn.fragments.WorkoutDetailsFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.WorkoutModel;
import com.zalbemex.burn.parser.WorkoutParser;
import com.zalbemex.burn.ui.HeartBeatView;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.GPSTracker;
import com.zalbemex.burn.utils.HeartRateMonitor;
import com.zalbemex.burn.utils.Utility;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * A workout of the kind given under Constants.WORKOUT_TYPE, tracked live: the clock, the distance
 * run or cycled (from the device's location), and the heart rate when a monitor is connected.
 * Finishing records it on the backend and shows its details in the dashboard.
 */
public class StartWorkoutActivity extends BaseActivity implements HeartRateMonitor.Listener {
    /**
     * The three type values; typeName and isTracked compare against them, and anything else is
     * treated as TYPE_WORKOUT.
     */
    public static final String TYPE_WORKOUT = "workout";
    public static final String TYPE_RUNNING = "running";
    public static final String TYPE_CYCLING = "cycling";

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

    private final Handler mHandler = new Handler();
    /**
     * Runs on the main thread through mHandler and reposts itself every 1000 ms. startWorkout
     * starts it; finishWorkout and onDestroy remove it.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            trackDistance();
            showTime();
            mHandler.postDelayed(this, 1000);
        }
    };
    /** Keeps the device's location current for GPSTracker while the workout runs. */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    /**
     * One of the three TYPE_ constants after onCreate.
     */
    private String mType;
    /**
     * Wall-clock start time text sent as STARTDATETIME.
     */
    private String mStartDateTime;
    /**
     * elapsedRealtime in milliseconds at the start, and 0 before it. It is the base for the clock
     * and the filter on location fixes.
     */
    private long mStartTime;
    /**
     * Metres so far, as a sum of straight-line steps between consecutive fixes.
     */
    private float mDistance;
    private Location mLastLocation;
    /**
     * Toggled by RightDownArrow; it chooses whether tv_distance shows pace or distance.
     */
    private boolean mShowPace;
    private HeartRateMonitor mMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_workout);
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra(Constants.WORKOUT_TYPE);
        // A missing or unknown type falls back to a plain workout, which is not tracked by
        // location.
        if (!TYPE_RUNNING.equals(mType) && !TYPE_CYCLING.equals(mType)) {
            mType = TYPE_WORKOUT;
        }
        tv_mode.setText(typeName(this, mType));
        btn_finish.setVisibility(View.GONE);
        btn_resume.setVisibility(View.GONE);
        btn_finish.setOnClickListener(v -> finishWorkout());
        String address = Utility.getSharedPrefStringData(this, Constants.CONNECTED_DEVICE_ADDRESS);
        tv_autoconnecting.setVisibility(address.isEmpty() ? View.GONE : View.VISIBLE);
        if (!address.isEmpty()) {
            // The monitor reports to this activity through onConnected and onHeartRate. onDestroy
            // closes it.
            mMonitor = new HeartRateMonitor(this, address, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the tick first so it cannot run again on a destroyed activity.
        mHandler.removeCallbacks(mTick);
        stopLocationUpdates();
        if (mMonitor != null) {
            mMonitor.close();
        }
        super.onDestroy();
    }

    /**
     * Any type other than running or cycling gets the plain workout name.
     */
    public static String typeName(Context context, String type) {
        return context.getString(TYPE_RUNNING.equals(type) ? R.string.workout_type_running
                : TYPE_CYCLING.equals(type) ? R.string.workout_type_cycling : R.string.workout_type_workout);
    }

    /**
     * Running and cycling use location; a plain workout does not.
     */
    private boolean isTracked() {
        return !TYPE_WORKOUT.equals(mType);
    }

    void startWorkout() {
        if (isTracked()) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                // The answer arrives in onRequestPermissionsResult after mStartTime is set below,
                // so that check passes there.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        Constants.WORKOUT_LOCATION_PERMISSION);
            }
        }
        // Set after the permission branch, but before any fix or tick can use it.
        mStartTime = SystemClock.elapsedRealtime();
        mStartDateTime = Utility.getCurrentTime();
        btn_start_workout.setVisibility(View.GONE);
        btn_finish.setVisibility(View.VISIBLE);
        mHandler.post(mTick);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // mStartTime > 0 means a workout has begun, so a grant on its own does not start updates.
        if (requestCode == Constants.WORKOUT_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mStartTime > 0) {
            startLocationUpdates();
        }
    }

    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is used, with updates at most every second and no minimum
        // distance. If there is no GPS provider, nothing is requested.
        if (manager != null && manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, mLocationListener);
        }
    }

    private void stopLocationUpdates() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(mLocationListener);
        }
    }

    private long elapsedSeconds() {
        // Whole seconds, truncated: for example, 3 725 400 ms elapsed gives 3725.
        return (SystemClock.elapsedRealtime() - mStartTime) / 1000;
    }

    private void showTime() {
        long seconds = elapsedSeconds();
        // 3725 seconds shows as 01:02:05, because 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 =
        // 5.
        tv_time.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    private void trackDistance() {
        // A plain workout gets null and so never adds distance.
        Location location = isTracked() ? new GPSTracker(this).getLocation() : null;
        // Only fixes taken since the start count: the last known location may be old and far away.
        if (location == null || location.getElapsedRealtimeNanos() / 1000000 < mStartTime) {
            return;
        }
        // The first accepted fix only becomes the reference point. A repeated fix adds 0 metres.
        if (mLastLocation != null) {
            mDistance += mLastLocation.distanceTo(location);
        }
        mLastLocation = location;
        showPaceOrDistance();
    }

    /** Pace is the time taken per km so far. */
    private void showPaceOrDistance() {
        // The label always follows the current mode, even when no new fix has arrived.
        tv_distance_lable.setText(mShowPace ? R.string.workout_pace : R.string.workout_distance);
        if (!mShowPace) {
            // Metres are shown as kilometres with two decimals: 1500 m shows as "1.50".
            tv_distance.setText(String.format(Locale.US, "%.2f", mDistance / 1000));
        } else if (mDistance > 0) {
            // Seconds per kilometre: 1500 s over 4000 m gives 375, shown as "6:15". With no
            // distance yet, the no-pace text is shown instead of dividing by zero.
            long perKm = Math.round(elapsedSeconds() / (mDistance / 1000));
            tv_distance.setText(String.format(Locale.US, "%d:%02d", perKm / 60, perKm % 60));
        } else {
            tv_distance.setText(R.string.workout_no_pace);
        }
    }

    /** The dashboard (below this activity) showing the screen; the intent's other extras are its arguments. */
    private Intent dashboard(Class<?> screen) {
        return new Intent(this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(DashboardActivity.EXTRA_SCREEN, screen.getName());
    }

    void deviceScan() {
        // The scan screen opens in the dashboard and this activity finishes, which ends the tick
        // and location updates through onDestroy.
        startActivity(dashboard(WearableScanFragment.class));
        finish();
    }

    void backNavigation() {
        finish();
    }

    void RightDownArrow() {
        // Redraws at once instead of waiting for the next fix.
        mShowPace = !mShowPace;
        showPaceOrDistance();
    }

    @Override
    public void onConnected() {
        // The "autoconnecting" label is hidden once the monitor connects.
        tv_autoconnecting.setVisibility(View.GONE);
    }

    @Override
    public void onHeartRate(int bpm) {
        tv_heart_rate.setText(String.valueOf(bpm));
        // The animation's pace follows each reading; it is started only once, on the first
        // reading.
        heart_beat_view.setDurationBasedOnBPM(bpm);
        if (!heart_beat_view.isHeartBeating()) {
            heart_beat_view.start();
        }
    }

    /** Records the workout (unsaved until its details save it) and opens its details. */
    private void finishWorkout() {
        // The tick and updates stop first, so the values posted below no longer change.
        mHandler.removeCallbacks(mTick);
        stopLocationUpdates();
        Map<String, Object> body = new HashMap<>();
        body.put("NAME", typeName(this, mType));
        body.put("TYPE", mType);
        body.put("STARTDATETIME", mStartDateTime);
        // DURATION is whole seconds and DISTANCE is kilometres, for example 2000 m is sent as 2.0.
        body.put("DURATION", elapsedSeconds());
        body.put("DISTANCE", mDistance / 1000);
        body.put("SAVED", false);
        Utility.execute(new ServerJSONAsyncTask(this, getString(R.string.please_wait), true, WorkoutsFragment.workoutsUrl(this),
                new JSONObject(body), APIConstants.REQUEST_TYPE.POST, model -> {
            if (model == null || !model.isSuccess()) {
                // On a failure the activity stays open, so Finish can be tapped again.
                Utility.showCustomOKOnlyDialog(this, model == null ? getString(R.string.workout_server_error) : model.getMessage());
                return;
            }
            // DashboardActivity turns the other extras into the fragment's arguments, so the
            // returned workout reaches WorkoutDetailsFragment under POST_WORKOUT.
            startActivity(dashboard(WorkoutDetailsFragment.class).putExtra(Constants.POST_WORKOUT, model));
            finish();
        }, new WorkoutParser(WorkoutModel.class)));
    }
}
