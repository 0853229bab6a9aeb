package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.fragments.CustomAddActivityFragment;
import com.zalbemex.burn.fragments.CustomWorkoutFragment;
import com.zalbemex.burn.fragments.FitbitFragment;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.fragments.WearableScanFragment;
import com.zalbemex.burn.fragments.WorkoutDetailsFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.fragments.WorkoutsListFragment;
import com.zalbemex.burn.models.WorkoutModel;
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

    private ActivityController<DashboardActivity> mDashboard;

    @Test
    public void eachKindStartsTheWorkoutActivity() {
        DashboardActivity dashboard = workoutsTab();
        int[] rows = {R.id.lly_workout, R.id.lly_running, R.id.lly_cycling};
        String[] kinds = {"Workout", "Running", "Cycling"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(kinds[i], text(startWorkout(dashboard, rows[i]), R.id.tv_mode));
        }
        StartWorkoutActivity workout = startWorkout(dashboard, R.id.lly_workout);
        workout.findViewById(R.id.img_device_scan_icon).performClick();
        mDashboard.newIntent(shadowOf(workout).getNextStartedActivity());
        assertTrue(workout.isFinishing());
        assertTrue(shown(dashboard) instanceof WearableScanFragment);
    }

    @Test
    public void finishedWorkoutIsSavedThenListedAndCounted() {
        DashboardActivity dashboard = workoutsTab();
        WorkoutsFragment workouts = shown(dashboard);
        waitUntil(() -> text(workouts, R.id.tv_this_week_workouts).equals("0"));
        assertEquals(View.VISIBLE, view(workouts, R.id.ll_no_data).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location start = location(39.7990, -89.6440);
        Location end = location(39.8000, -89.6440);
        shadowOf(locations).simulateLocation(start);
        StartWorkoutActivity workout = startWorkout(dashboard, R.id.lly_running);
        workout.findViewById(R.id.btn_start_workout).performClick();
        assertEquals(View.GONE, workout.findViewById(R.id.btn_start_workout).getVisibility());
        assertEquals(View.VISIBLE, workout.findViewById(R.id.btn_finish).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(locations).simulateLocation(end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00:02", text(workout, R.id.tv_time));
        String km = String.format(Locale.US, "%.2f", start.distanceTo(end) / 1000);
        assertEquals(km, text(workout, R.id.tv_distance));
        workout.findViewById(R.id.rly_pace_distance).performClick();
        assertEquals("Pace (min/km)", text(workout, R.id.tv_distance_lable));
        workout.findViewById(R.id.rly_pace_distance).performClick();
        assertEquals(km, text(workout, R.id.tv_distance));

        workout.findViewById(R.id.btn_finish).performClick();
        waitUntil(workout::isFinishing);
        mDashboard.newIntent(shadowOf(workout).getNextStartedActivity());
        WorkoutDetailsFragment details = shown(dashboard);
        assertEquals("Running", text(details, R.id.tv_workout_name));
        assertEquals("Downtown", text(details, R.id.tv_location));
        ViewGroup readings = (ViewGroup) view(details, R.id.lly_readings);
        assertEquals("0:00:02", ((TextView) readings.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals(km, ((TextView) readings.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());
        ((EditText) view(details, R.id.tv_notes_lable)).setText("Easy run");
        view(details, R.id.btn_save).performClick();
        waitUntil(() -> shown(dashboard) instanceof WorkoutsFragment);
        JsonObject kept = backend.data().list("workouts").get(0).getAsJsonObject();
        assertTrue(kept.get("SAVED").getAsBoolean());
        assertEquals("Easy run", kept.get("NOTES").getAsString());

        WorkoutsFragment counted = shown(dashboard);
        waitUntil(() -> text(counted, R.id.tv_this_week_workouts).equals("1"));
        assertEquals("1", text(counted, R.id.tv_this_month_workouts));
        assertEquals(View.GONE, view(counted, R.id.ll_no_data).getVisibility());
        view(counted, R.id.lly_activity).performClick();
        WorkoutsListFragment list = shown(dashboard);
        RecyclerView rows = (RecyclerView) view(list, R.id.rv_workouts);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("Running", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.className))
                .getText().toString());
        assertEquals(View.GONE, view(list, R.id.ll_no_data).getVisibility());
    }

    @Test
    public void workoutListWithNoneShowsTheEmptyState() {
        DashboardActivity dashboard = workoutsTab();
        view(shown(dashboard), R.id.lly_activity).performClick();
        WorkoutsListFragment list = shown(dashboard);
        waitUntil(() -> view(list, R.id.rv_workouts).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view(list, R.id.ll_no_data).getVisibility());
    }

    @Test
    public void discardAsksThenRemovesTheWorkoutOrSaysWhyNot() {
        DashboardActivity dashboard = workoutsTab();
        WorkoutDetailsFragment details = detailsOf(dashboard, "9001");
        view(details, R.id.btn_discard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        settle();
        assertEquals(1, backend.data().list("workouts").size());
        view(details, R.id.btn_discard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitUntil(() -> shown(dashboard) instanceof WorkoutsFragment);
        assertEquals(0, backend.data().list("workouts").size());
        assertEquals("Your workout is discarded.", ShadowToast.getTextOfLatestToast());

        WorkoutDetailsFragment gone = detailsOf(dashboard, "9002");
        backend.data().list("workouts").remove(0);
        view(gone, R.id.btn_discard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("We found no workout 9002"));
        assertSame(gone, shown(dashboard));
    }

    @Test
    public void customWorkoutNeedsADurationThenIsSaved() {
        DashboardActivity dashboard = workoutsTab();
        view(shown(dashboard), R.id.lly_custom_workout).performClick();
        CustomWorkoutFragment custom = shown(dashboard);
        view(custom, R.id.btn_save).performClick();
        assertEquals("Please enter the duration.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        settle();
        assertEquals(0, backend.data().list("workouts").size());

        view(custom, R.id.lly_add_activity).performClick();
        GridView kinds = (GridView) view(shown(dashboard), R.id.grid_view);
        assertTrue(shown(dashboard) instanceof CustomAddActivityFragment);
        kinds.performItemClick(kinds.getAdapter().getView(3, null, kinds), 3, 3);
        assertSame(custom, shown(dashboard));
        assertEquals("Swimming", text(custom, R.id.tv_workout_name));
        view(custom, R.id.llHours).performClick();
        TimePickerDialog hours = (TimePickerDialog) ShadowDialog.getLatestDialog();
        hours.updateTime(1, 15);
        hours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("1:15", text(custom, R.id.tv_value_hour));
        view(custom, R.id.llDistance).performClick();
        AlertDialog distance = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(distance).getView()).setText("12.5");
        distance.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("12.50", text(custom, R.id.tv_value_distance));
        ((EditText) view(custom, R.id.et_notes)).setText("Lake");
        view(custom, R.id.btn_save).performClick();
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
        grantBluetooth();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice monitor = adapter.getRemoteDevice("00:11:22:33:44:55");
        byte[] advertised = {3, 0x03, 0x0D, 0x18, 4, 0x09, 'H', 'R', 'M'};
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(monitor, ScanRecord.parseFromBytes(advertised), -60, 0));
        DashboardActivity dashboard = workoutsTab();
        view(shown(dashboard), R.id.img_device_scan_icon).performClick();
        WearableScanFragment scan = shown(dashboard);
        ViewGroup devices = (ViewGroup) view(scan, R.id.lly_device_list);
        assertEquals(1, devices.getChildCount());
        assertEquals("HRM", ((TextView) devices.getChildAt(0)).getText().toString());
        devices.getChildAt(0).performClick();
        view(scan, R.id.btn_connect_device).performClick();
        shadowOf(monitor).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        settle();
        assertEquals("00:11:22:33:44:55", Utility.getSharedPrefStringData(dashboard, Constants.CONNECTED_DEVICE_ADDRESS));
        assertEquals("Your heart-rate monitor is connected.", ShadowToast.getTextOfLatestToast());
        view(scan, R.id.iv_tool_back).performClick();

        StartWorkoutActivity workout = startWorkout(dashboard, R.id.lly_workout);
        assertEquals(View.VISIBLE, workout.findViewById(R.id.tv_autoconnecting).getVisibility());
        List<BluetoothGatt> gatts = shadowOf(monitor).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(HeartRateMonitor.HEART_RATE_MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        measurement.addDescriptor(new BluetoothGattDescriptor(HeartRateMonitor.CLIENT_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService service = new BluetoothGattService(HeartRateMonitor.HEART_RATE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(measurement);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(monitor).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        workout.findViewById(R.id.btn_start_workout).performClick();
        measurement.setValue(new byte[]{0, 72});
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
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        DashboardActivity dashboard = workoutsTab();
        view(shown(dashboard), R.id.img_device_scan_icon).performClick();
        WearableScanFragment scan = shown(dashboard);
        assertEquals(View.VISIBLE, view(scan, R.id.lly_no_device).getVisibility());
        assertEquals("Turn on Bluetooth to find your heart-rate monitor.", text(scan, R.id.tv_message));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        view(scan, R.id.lly_wearables).performClick();
        assertEquals(View.GONE, view(scan, R.id.lly_no_device).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, view(scan, R.id.lly_no_device).getVisibility());
        assertEquals("No heart-rate monitor found. Wake it up and try again.", text(scan, R.id.tv_message));
        assertEquals(0, ((ViewGroup) view(scan, R.id.lly_device_list)).getChildCount());
    }

    @Test
    public void fitbitOpensItsAuthorisationPage() {
        DashboardActivity dashboard = workoutsTab();
        Utility.navigateDashBoardFragment(new SettingsFragment(), SettingsFragment.TAG, null, dashboard);
        view(shown(dashboard), R.id.tv_str_authorise_fitbit).performClick();
        FitbitFragment fitbit = shown(dashboard);
        assertEquals("No Fitbit account is connected.", text(fitbit, R.id.tv_fitbit_message));
        view(fitbit, R.id.tv_connect_fitbit).performClick();
        Intent page = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://www.fitbit.com/oauth2/authorize?response_type=token"));

        Utility.setSharedPrefStringData(dashboard, Constants.FITBIT_TOKEN, "fitbit-token");
        view(fitbit, R.id.iv_tool_back).performClick();
        view(shown(dashboard), R.id.tv_str_authorise_fitbit).performClick();
        assertEquals("Your Fitbit account is connected.", text(shown(dashboard), R.id.tv_fitbit_message));
    }

    /** The dashboard as Android starts it for member 1001, on the Workouts tab. */
    private DashboardActivity workoutsTab() {
        signIn("1001");
        mDashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = mDashboard.get();
        waitUntil(() -> dashboard.getConfigurationsModel() != null);
        dashboard.findViewById(R.id.ll_workouts).performClick();
        assertTrue(shown(dashboard) instanceof WorkoutsFragment);
        return dashboard;
    }

    /** Clicks a Workouts row and starts the activity it asks for, as Android does. */
    private StartWorkoutActivity startWorkout(DashboardActivity dashboard, int row) {
        view(shown(dashboard), row).performClick();
        return Robolectric.buildActivity(StartWorkoutActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** An unsaved workout of member 1001 put into the stand-in, shown in its details as finishing one shows them. */
    private WorkoutDetailsFragment detailsOf(DashboardActivity dashboard, String id) {
        JsonObject workout = new JsonObject();
        workout.addProperty("APPOINTMENTID", id);
        workout.addProperty("PROFILEID", "1001");
        workout.addProperty("NAME", "Cycling");
        workout.addProperty("STARTDATETIME", "2026-12-01T07:00:00");
        workout.addProperty("DURATION", 1800);
        workout.addProperty("SAVED", false);
        backend.data().list("workouts").add(workout);
        mDashboard.newIntent(new Intent(dashboard, DashboardActivity.class)
                .putExtra(DashboardActivity.EXTRA_SCREEN, WorkoutDetailsFragment.class.getName())
                .putExtra(Constants.POST_WORKOUT, new Gson().fromJson(workout, WorkoutModel.class)));
        return shown(dashboard);
    }

    private static void grantBluetooth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
