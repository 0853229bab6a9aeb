/*
 * Runs the dashboard's workout features under Robolectric for member 1001: starting each kind of
 * workout, tracking a run from simulated GPS fixes, and saving, listing, counting and discarding
 * workouts. It also covers entering a custom workout, finding a Bluetooth heart-rate monitor, and
 * connecting Fitbit. Every test enters through workoutsTab, which keeps the dashboard's
 * ActivityController in mDashboard. Intents started by the workout screen are delivered back to
 * that same dashboard through newIntent, and the fragment it then shows is read with shown.
 * Results are checked on the views and on the workouts list and configuration of the backend
 * inherited from AppTestCase.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.bluetooth.*;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.fragments.*;
import com.zalbemex.burn.models.FitBitModel;
import com.zalbemex.burn.models.WorkoutModel;
import com.zalbemex.burn.parser.FitBitParser;
import com.zalbemex.burn.ui.HeartBeatView;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.HeartRateMonitor;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

public class WorkoutsTest extends AppTestCase {

    /**
     * Set by workoutsTab in each test. newIntent on it delivers an Intent to the running dashboard
     * instead of building another one.
     */
    private ActivityController<DashboardActivity> mDashboard;

    @Test
    public void eachKindStartsTheWorkoutActivity() {
        DashboardActivity dashboard = workoutsTab();
        // rows and kinds are matched by index: each row must open the workout screen showing its
        // own kind.
        int[] rows = {R.id.lly_workout, R.id.lly_running, R.id.lly_cycling};
        String[] kinds = {"Workout", "Running", "Cycling"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(kinds[i], text(startWorkout(dashboard, rows[i]), R.id.tv_mode));
        }
        StartWorkoutActivity workout = startWorkout(dashboard, R.id.lly_workout);
        // The scan icon on the workout screen starts an Intent for the dashboard. Delivering that
        // Intent must close the workout screen and show the scan fragment.
        click(workout.findViewById(R.id.img_device_scan_icon));
        mDashboard.newIntent(shadowOf(workout).getNextStartedActivity());
        assertTrue(workout.isFinishing());
        assertTrue(shown(dashboard) instanceof WearableScanFragment);
    }

    @Test
    public void finishedWorkoutIsSavedThenListedAndCounted() {
        DashboardActivity dashboard = workoutsTab();
        WorkoutsFragment workouts = shown(dashboard);
        // The counts appear only after loading, so the test waits for "0" before checking the
        // empty state.
        waitUntil(() -> text(workouts, R.id.tv_this_week_workouts).equals("0"));
        assertEquals(View.VISIBLE, view(workouts, R.id.ll_no_data).getVisibility());

        // Tracking needs both the location permission and an enabled GPS provider before the run
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fix from before the start, 11 km away, doesn't count.
        shadowOf(locations).simulateLocation(location(39.9000, -89.6440));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartWorkoutActivity workout = startWorkout(dashboard, R.id.lly_running);
        click(workout.findViewById(R.id.btn_start_workout));
        // Once the run has started, the start button is hidden.
        assertEquals(View.GONE, workout.findViewById(R.id.btn_start_workout).getVisibility());
        // The two fixes are 0.001 degrees of latitude apart, about 0.11 km. The expected text is
        // computed with distanceTo and the same two-decimal format, so it does not depend on that
        // estimate.
        Location start = location(39.7990, -89.6440);
        Location end = location(39.8000, -89.6440);
        shadowOf(locations).simulateLocation(start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(locations).simulateLocation(end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The two one-second idles after starting make the timer read two seconds.
        assertEquals("00:00:02", text(workout, R.id.tv_time));
        String km = String.format(Locale.US, "%.2f", start.distanceTo(end) / 1000);
        assertEquals(km, text(workout, R.id.tv_distance));
        // Tapping the pace/distance box switches the figure to pace in minutes per kilometre.
        click(workout.findViewById(R.id.rly_pace_distance));
        assertEquals("Pace (min/km)", text(workout, R.id.tv_distance_lable));

        click(workout.findViewById(R.id.btn_finish));
        waitUntil(workout::isFinishing);
        // The finished workout screen starts the dashboard, and delivering that Intent opens the
        // details of the new workout.
        mDashboard.newIntent(shadowOf(workout).getNextStartedActivity());
        WorkoutDetailsFragment details = shown(dashboard);
        assertEquals("Running", text(details, R.id.tv_workout_name));
        assertEquals("Downtown", text(details, R.id.tv_location));
        ViewGroup readings = (ViewGroup) view(details, R.id.lly_readings);
        // The details show the duration without the leading zero on the hour, unlike the workout
        // screen's 00:00:02.
        assertEquals("0:00:02", text(readings.getChildAt(0), R.id.tv_value));
        assertEquals(km, text(readings.getChildAt(1), R.id.tv_value));
        ((EditText) view(details, R.id.tv_notes_lable)).setText("Easy run");
        click(view(details, R.id.btn_save));
        waitUntil(() -> shown(dashboard) instanceof WorkoutsFragment);
        // Saving writes the workout, with SAVED true and the notes, as the only entry in the
        // backend's workouts list.
        JsonObject kept = backend.data().list("workouts").get(0).getAsJsonObject();
        assertTrue(kept.get("SAVED").getAsBoolean());
        assertEquals("Easy run", kept.get("NOTES").getAsString());

        WorkoutsFragment counted = shown(dashboard);
        // The saved run counts once in both the week and the month.
        waitUntil(() -> text(counted, R.id.tv_this_week_workouts).equals("1"));
        assertEquals("1", text(counted, R.id.tv_this_month_workouts));
        assertEquals(View.GONE, view(counted, R.id.ll_no_data).getVisibility());
        assertFalse(view(counted, R.id.tv_no_data).isShown());
        click(view(counted, R.id.lly_activity));
        WorkoutsListFragment list = shown(dashboard);
        RecyclerView rows = (RecyclerView) view(list, R.id.rv_workouts);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The adapter can report one item before the row is laid out, and
        // findViewHolderForAdapterPosition returns null for a row that is not yet bound, so settle
        // comes first.
        settle();
        assertEquals("Running", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.className));
        assertEquals(View.GONE, view(list, R.id.ll_no_data).getVisibility());
        assertFalse(view(list, R.id.tv_no_data_icon).isShown());
    }

    @Test
    public void workoutListWithNoneShowsTheEmptyState() {
        DashboardActivity dashboard = workoutsTab();
        click(view(shown(dashboard), R.id.lly_activity));
        WorkoutsListFragment list = shown(dashboard);
        // With no workouts the list hides the RecyclerView and shows the no-data panel instead of
        // zero rows.
        waitUntil(() -> view(list, R.id.rv_workouts).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view(list, R.id.ll_no_data).getVisibility());
    }

    @Test
    public void discardAsksThenRemovesTheWorkoutOrSaysWhyNot() {
        DashboardActivity dashboard = workoutsTab();
        WorkoutDetailsFragment details = detailsOf(dashboard, "9001");
        click(view(details, R.id.btn_discard));
        // The negative answer keeps the workout in the backend.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
        settle();
        assertEquals(1, backend.data().list("workouts").size());
        click(view(details, R.id.btn_discard));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> shown(dashboard) instanceof WorkoutsFragment);
        assertEquals(0, backend.data().list("workouts").size());
        assertEquals("Your workout is discarded.", ShadowToast.getTextOfLatestToast());

        WorkoutDetailsFragment gone = detailsOf(dashboard, "9002");
        // Workout 9001 was deleted above, so index 0 now holds 9002. Removing it means the discard
        // finds nothing.
        backend.data().list("workouts").remove(0);
        click(view(gone, R.id.btn_discard));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The failure is reported in a dialog naming the id, and the details fragment stays shown.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("We found no workout 9002"));
        assertSame(gone, shown(dashboard));
    }

    @Test
    public void customWorkoutNeedsADurationThenIsSaved() {
        DashboardActivity dashboard = workoutsTab();
        click(view(shown(dashboard), R.id.lly_custom_workout));
        CustomWorkoutFragment custom = shown(dashboard);
        click(view(custom, R.id.btn_save));
        // Without a duration, save shows this dialog straight away and writes nothing.
        assertEquals("Please enter the duration.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        settle();
        assertEquals(0, backend.data().list("workouts").size());

        click(view(custom, R.id.lly_add_activity));
        GridView kinds = (GridView) view(shown(dashboard), R.id.grid_view);
        assertTrue(shown(dashboard) instanceof CustomAddActivityFragment);
        // Position 3 of the grid is Swimming, and clicking it returns to the same custom fragment
        // with that name set.
        kinds.performItemClick(kinds.getAdapter().getView(3, null, kinds), 3, 3);
        assertSame(custom, shown(dashboard));
        assertEquals("Swimming", text(custom, R.id.tv_workout_name));
        click(view(custom, R.id.llHours));
        TimePickerDialog hours = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 1 hour 15 minutes shows as 1:15 and is saved as 1×3600 + 15×60 = 4500 seconds.
        hours.updateTime(1, 15);
        click(hours.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1:15", text(custom, R.id.tv_value_hour));
        click(view(custom, R.id.llDistance));
        AlertDialog distance = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(distance).getView()).setText("12.5");
        click(distance.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("12.50", text(custom, R.id.tv_value_distance));
        ((EditText) view(custom, R.id.et_notes)).setText("Lake");
        click(view(custom, R.id.btn_save));
        waitUntil(() -> shown(dashboard) instanceof WorkoutsFragment);
        JsonObject saved = backend.data().list("workouts").get(0).getAsJsonObject();
        assertEquals("Swimming", saved.get("NAME").getAsString());
        assertEquals(4500, saved.get("DURATION").getAsInt());
        assertEquals(12.5, saved.get("DISTANCE").getAsDouble(), 0.001);
        assertEquals("Lake", saved.get("NOTES").getAsString());
        assertTrue(saved.get("SAVED").getAsBoolean());
    }

    @Test
    public void scanFindsAMonitorWhoseHeartRateTheWorkoutShows() {
        // Scanning needs the location permission and both Bluetooth scan and connect permissions
        // granted first.
        grantBluetooth();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice monitor = adapter.getRemoteDevice("00:11:22:33:44:55");
        byte[] advertised = {3, 0x03, 0x0D, 0x18, 4, 0x09, 'H', 'R', 'M'};
        // A single scan result, with an RSSI of -60, is queued on the LE scanner before the scan
        // fragment opens.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(monitor, ScanRecord.parseFromBytes(advertised), -60, 0));
        DashboardActivity dashboard = workoutsTab();
        click(view(shown(dashboard), R.id.img_device_scan_icon));
        WearableScanFragment scan = shown(dashboard);
        ViewGroup devices = (ViewGroup) view(scan, R.id.lly_device_list);
        assertEquals(1, devices.getChildCount());
        // The list shows the device by the name from its advertisement, and the message line is
        // hidden once a device is listed.
        assertEquals("HRM", ((TextView) devices.getChildAt(0)).getText().toString());
        assertFalse(view(scan, R.id.tv_message).isShown());
        click(devices.getChildAt(0));
        click(view(scan, R.id.btn_connect_device));
        shadowOf(monitor).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        settle();
        // Once the simulated connection succeeds, the device address is saved under
        // CONNECTED_DEVICE_ADDRESS and a toast confirms it.
        assertEquals("00:11:22:33:44:55", Utility.getSharedPrefStringData(dashboard, Constants.CONNECTED_DEVICE_ADDRESS));
        assertEquals("Your heart-rate monitor is connected.", ShadowToast.getTextOfLatestToast());
        // The storage tab hides the list of scanned devices.
        click(view(scan, R.id.lly_storage));
        assertFalse(devices.getChildAt(0).isShown());
        click(view(scan, R.id.iv_tool_back));

        StartWorkoutActivity workout = startWorkout(dashboard, R.id.lly_workout);
        // With a device saved, the workout screen opens already showing that it is connecting.
        assertEquals(View.VISIBLE, workout.findViewById(R.id.tv_autoconnecting).getVisibility());
        List<BluetoothGatt> gatts = shadowOf(monitor).getBluetoothGatts();
        // The scan fragment's connection also added a BluetoothGatt to the device, so the last one
        // in the list belongs to the workout screen.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(HeartRateMonitor.HEART_RATE_MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        measurement.addDescriptor(new BluetoothGattDescriptor(HeartRateMonitor.CLIENT_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService service = new BluetoothGattService(HeartRateMonitor.HEART_RATE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(measurement);
        // The heart-rate service, with its measurement characteristic and client-configuration
        // descriptor under HeartRateMonitor's UUIDs, is made discoverable before the connection is
        // reported.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(monitor).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        click(workout.findViewById(R.id.btn_start_workout));
        measurement.setValue(new byte[]{0, 72});
        // The callback is called directly, as a notification would call it. The screen must then
        // show 72 and set the heart view beating at 72 bpm.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement);
        settle();
        assertEquals(View.GONE, workout.findViewById(R.id.tv_autoconnecting).getVisibility());
        assertEquals("72", text(workout, R.id.tv_heart_rate));
        HeartBeatView heart = workout.findViewById(R.id.heart_beat_view);
        assertTrue(heart.isHeartBeating());
        assertEquals(72, heart.getBPM());
    }

    @Test
    public void scanWithBluetoothOffOrNoMonitorShowsNoDevice() {
        grantBluetooth();
        // With Bluetooth off, the scan screen shows the no-device panel and asks for Bluetooth to
        // be turned on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        DashboardActivity dashboard = workoutsTab();
        click(view(shown(dashboard), R.id.img_device_scan_icon));
        WearableScanFragment scan = shown(dashboard);
        assertEquals(View.VISIBLE, view(scan, R.id.lly_no_device).getVisibility());
        assertEquals("Turn on Bluetooth to find your heart-rate monitor.", text(scan, R.id.tv_message));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Clicking the wearables tab with Bluetooth on starts a scan, which hides the panel.
        click(view(scan, R.id.lly_wearables));
        assertEquals(View.GONE, view(scan, R.id.lly_no_device).getVisibility());
        // Nothing is queued on the scanner, so within ten seconds the scan ends with the not-found
        // message and an empty list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, view(scan, R.id.lly_no_device).getVisibility());
        assertEquals("No heart-rate monitor found. Wake it up and try again.", text(scan, R.id.tv_message));
        assertEquals(0, ((ViewGroup) view(scan, R.id.lly_device_list)).getChildCount());
    }

    @Test
    public void fitbitOpensItsAuthorisationPage() {
        DashboardActivity dashboard = workoutsTab();
        // Opens Settings on the dashboard through Utility.navigateDashBoardFragment.
        Utility.navigateDashBoardFragment(new SettingsFragment(), SettingsFragment.TAG, null, dashboard);
        click(view(shown(dashboard), R.id.tv_str_authorise_fitbit));
        FitbitFragment fitbit = shown(dashboard);
        assertEquals("No Fitbit account is connected.", text(fitbit, R.id.tv_fitbit_message));
        click(view(fitbit, R.id.tv_connect_fitbit));
        // Connect opens Fitbit's OAuth2 authorize page as an ACTION_VIEW Intent, asking for a
        // token response.
        Intent page = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://www.fitbit.com/oauth2/authorize?response_type=token"));

        // Setting FITBIT_TOKEN in preferences and reopening the fragment shows the account as
        // connected.
        Utility.setSharedPrefStringData(dashboard, Constants.FITBIT_TOKEN, "fitbit-token");
        click(view(fitbit, R.id.iv_tool_back));
        click(view(shown(dashboard), R.id.tv_str_authorise_fitbit));
        assertEquals("Your Fitbit account is connected.", text(shown(dashboard), R.id.tv_fitbit_message));

        // A logged activity's fields are read from inside its activityLog.
        FitBitModel log = (FitBitModel) new FitBitParser().parseResponse(
                "{activityLog: {activityId: 90009, activityParentName: 'Run', calories: 320, description: 'Easy'}}", dashboard);
        assertEquals(90009, log.getActivityId());
        assertEquals("Run", log.getActivityParentName());
        assertEquals(320, log.getCalories());
        assertEquals("Easy", log.getDescription());
    }

    /** The dashboard as Android starts it for member 1001, on the Workouts tab. */
    private DashboardActivity workoutsTab() {
        // Signs member 1001 in before the dashboard is built.
        signIn("1001");
        mDashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = mDashboard.get();
        // Waits until the dashboard holds its configuration before the tab bar is used.
        waitUntil(() -> dashboard.getConfigurationsModel() != null);
        click(dashboard.findViewById(R.id.ll_workouts));
        assertTrue(shown(dashboard) instanceof WorkoutsFragment);
        return dashboard;
    }

    /** Clicks a Workouts row and starts the activity it asks for, as Android does. */
    private StartWorkoutActivity startWorkout(DashboardActivity dashboard, int row) {
        click(view(shown(dashboard), row));
        // The Intent is used without checking its class.
        return Robolectric.buildActivity(StartWorkoutActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** An unsaved workout of member 1001 put into the stand-in, shown in its details as finishing one shows them. */
    private WorkoutDetailsFragment detailsOf(DashboardActivity dashboard, String id) {
        JsonObject workout = new JsonParser().parse("{APPOINTMENTID: '" + id
                + "', PROFILEID: '1001', NAME: 'Cycling', STARTDATETIME: '2026-12-01T07:00:00', DURATION: 1800, SAVED: false}").getAsJsonObject();
        backend.data().list("workouts").add(workout);
        // EXTRA_SCREEN names the fragment to show, and POST_WORKOUT carries the same workout
        // converted to a WorkoutModel with Gson. The JSON copy in the backend lets save and
        // discard find it.
        mDashboard.newIntent(new Intent(dashboard, DashboardActivity.class)
                .putExtra(DashboardActivity.EXTRA_SCREEN, WorkoutDetailsFragment.class.getName())
                .putExtra(Constants.POST_WORKOUT, new Gson().fromJson(workout, WorkoutModel.class)));
        return shown(dashboard);
    }

    private static void grantBluetooth() {
        // Granted on the application, so every activity and fragment the test opens has them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current wall-clock and elapsed time, so a fix made before the workout
        // starts is older than the fixes made after it.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** A click, then what it posted: ButterKnife takes one click until the main looper runs. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static String text(Fragment fragment, int id) {
        return text(fragment.getView(), id);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Every text helper ends here, and the cast fails if the id does not belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
