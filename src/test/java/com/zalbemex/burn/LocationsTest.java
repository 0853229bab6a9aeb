/*
 * Robolectric tests of the find-location screen, covering several behaviours. The list is ordered
 * by distance once location permission is given. Row actions start outside intents or open
 * schedules. Search filters both rows and map markers, and a marker tap reorders the rows. The
 * tests also cover the travel pass dialogs and the geofence around the home location. Tests share
 * the dashboard field, which openLocations creates on first use and then reuses. Row helpers run a
 * measure and layout pass before each lookup so that view holders exist. ShadowGeofencingClient
 * records geofencing requests in a static list that each geofence test clears first.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.maps.StandInMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.backend.BackendServer;
import com.zalbemex.burn.backend.Response;
import com.zalbemex.burn.fragments.FindLocationFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.geofencing.GeofenceHelper;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationsTest extends AppTestCase {

    /**
     * Null until openLocations or a test starts a dashboard. Setting it back to null makes the
     * next openLocations start a fresh one.
     */
    private DashboardActivity dashboard;

    /** Stands in for the Play services location host, which Robolectric lacks: it takes every geofence. */
    @Implements(GeofencingClient.class)
    public static class ShadowGeofencingClient {
        /**
         * Static so that tests can read what the app added. It outlives a single test, so tests
         * that use it clear it first.
         */
        static final List<GeofencingRequest> requests = new ArrayList<>();

        @Implementation
        protected Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
            requests.add(request);
            // An already completed, successful task, so success listeners added by the app run.
            return Tasks.forResult(null);
        }
    }

    private void openLocations() {
        if (dashboard == null) {
            dashboard = startSignedIn("1001");
        }
        Utility.navigateDashBoardFragment(new FindLocationFragment(), FindLocationFragment.TAG, null, dashboard);
        // Waiting on the map's markers as well as the fragment means the locations have arrived
        // before any row is read.
        waitUntil(() -> shown(dashboard) instanceof FindLocationFragment && StandInMap.latest().markers.size() > 0);
    }

    private RecyclerView list() {
        RecyclerView list = dashboard.findViewById(R.id.rv_locations);
        // The RecyclerView only creates view holders during layout, and
        // findViewHolderForAdapterPosition returns null for a row without one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private View row(int position) {
        // Throws NullPointerException when no row is laid out at that position.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return text(row(position), R.id.tv_location_name);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private View click(int position, int id) {
        // Clicks a view inside a row and idles the main looper so work posted by the handler runs;
        // the view is returned for further checks.
        View view = row(position).findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private Intent started() {
        // Each call removes the next started intent from the shadow's queue, so calls must follow
        // the order of the taps.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private void search(String text) {
        ((EditText) dashboard.findViewById(R.id.et_search)).setText(text);
        // Setting the text triggers the screen's filter; settle lets the rows and markers catch
        // up.
        settle();
    }

    private static Dialog dialogWith(int id) {
        // Matches only a showing dialog that contains the given view. This tells the travel pass
        // dialog apart from the confirm dialog opened on top of it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String alertMessage() {
        // Skips ProgressDialog, which is also an AlertDialog, so a loading indicator is not taken
        // for the answer.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private JsonObject member() {
        // Member 1001's record in the backend; edits to it show up in answers to later requests.
        return backend.data().member("1001");
    }

    @Test
    @Config(shadows = ShadowGeofencingClient.class)
    public void listIsSortedByTheMembersDistanceOnlyWithPermission() {
        ShadowGeofencingClient.requests.clear();
        Application app = RuntimeEnvironment.getApplication();
        // A last known GPS fix at these coordinates puts Riverside nearer than Downtown, which the
        // second half of the test relies on.
        Location nearRiverside = new Location(LocationManager.GPS_PROVIDER);
        nearRiverside.setLatitude(39.7800);
        nearRiverside.setLongitude(-89.6660);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, nearRiverside);
        openLocations();
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        // FragmentActivity packs the fragment's index into the high bits of a fragment's request
        // code, so masking to the low 16 bits recovers the code the fragment asked with.
        assertEquals(Constants.LOCATION_PERMISSION, request.requestCode & 0xffff);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // When permission is denied, no distance is used and Downtown stays first.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Downtown", name(0));
        assertEquals("Riverside", name(1));

        // A new dashboard brings a new fragment that asks again. The permission is granted in the
        // app shadow before the result, so the last location can be read.
        dashboard = null;
        openLocations();
        request = shadowOf(dashboard).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Riverside", name(0));
        assertEquals("Downtown", name(1));
        // Granting also led to exactly one geofence request, and GeofenceHelper reports geofences
        // as added.
        settle();
        assertEquals(1, ShadowGeofencingClient.requests.size());
        assertTrue(GeofenceHelper.getGeofencesAdded(app));
    }

    @Test
    public void rowActionsOpenTheirScreens() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        // The inherited server is replaced by one that records every request target before
        // answering as usual, so the test can see which URLs the schedule calls.
        backend.stop();
        backend = new BackendServer(Paths.get("stubs/backend/sample-data.json")) {
            @Override
            public synchronized Response dispatch(String method, String target, String body) {
                asked.add(target);
                return super.dispatch(method, target, body);
            }
        };
        backend.start(BackendServer.DEFAULT_PORT);
        // Row 0 shows the home marker and no travel pass link even with travelPassAccepted set,
        // while row 1 shows the link.
        backend.data().location("101").addProperty("travelPassAccepted", true);
        backend.data().location("102").addProperty("APPSCHEDULEURL", "https://example.com/riverside");
        openLocations();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ll_home_location).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_use_travel_pass).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.ll_home_location).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.tv_use_travel_pass).getVisibility());

        // Tapping the hours label fills lly_dates with two opening-hours lines, and the arrow
        // empties it again.
        click(0, R.id.tv_hours_lable);
        LinearLayout dates = row(0).findViewById(R.id.lly_dates);
        assertEquals(2, dates.getChildCount());
        assertEquals("Sat-Sun 08:00-18:00", ((TextView) dates.getChildAt(1)).getText().toString());
        click(0, R.id.iv_date_arrow);
        assertEquals(0, dates.getChildCount());

        // Directions target the maps app package with a query built from the location's
        // coordinates, name and city.
        click(0, R.id.tv_directions);
        Intent directions = started();
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        assertTrue(directions.getDataString().startsWith("http://maps.google.com/maps?q=39.799,-89.644(Downtown@Springfield)"));
        click(0, R.id.tv_phone_no);
        assertEquals("tel:555-0101", started().getDataString());
        click(0, R.id.tv_email);
        Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("downtown@example.com", email.getData().getSchemeSpecificPart());
        click(0, R.id.tv_facebook_icon);
        assertEquals("https://facebook.com/burn.downtown", started().getDataString());
        click(0, R.id.tv_insta_gram_icon);
        assertEquals("https://instagram.com/burn.downtown", started().getDataString());
        click(1, R.id.tv_twitter);
        assertEquals("https://twitter.com/burn.riverside", started().getDataString());
        // Where a row has no link for a social service, the tap shows an alert instead of starting
        // an intent. Each alert is dismissed so that alertMessage waits for the next one to show.
        click(0, R.id.tv_twitter);
        assertEquals("Twitter not available", alertMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(1, R.id.tv_facebook_icon);
        assertEquals("Facebook not available", alertMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(1, R.id.tv_insta_gram_icon);
        assertEquals("Instagram not available", alertMessage());

        // Downtown has no schedule URL, so its schedule opens ScheduleFragment with the location's
        // id, name and schedule app id in the arguments.
        click(0, R.id.tv_schedule);
        ScheduleFragment schedule = shown(dashboard);
        assertEquals("101", schedule.getArguments().getString("LOCATION_ID"));
        assertEquals("Downtown", schedule.getArguments().getString("LOCATION_NAME"));
        assertEquals("DOWNTOWN", schedule.getArguments().getString("LOCATION_SCHEDULE_APP_ID"));
        // The location's schedule asks for its classes with the app id it was handed, on each tab.
        waitUntil(() -> asked.stream().anyMatch(target -> target.startsWith("/api/DOWNTOWN/locations/101/classes?")));
        // Clearing the log first means the wait passes only on a request made after the tab tap.
        asked.clear();
        schedule.getView().findViewById(R.id.ll_class).performClick();
        waitUntil(() -> asked.stream().anyMatch(target -> target.startsWith("/api/DOWNTOWN/locations/101/classes?")));
        // Back on the list, Riverside's APPSCHEDULEURL makes its schedule open a WebViewFragment
        // at that URL instead.
        openLocations();
        click(1, R.id.tv_schedule);
        WebViewFragment web = shown(dashboard);
        assertEquals("https://example.com/riverside", web.getArguments().getString("WEB_VIEW_URL"));
    }

    @Test
    public void filterRedrawsTheMarkersAndShowsTheEmptyState() throws Exception {
        openLocations();
        StandInMap map = StandInMap.latest();
        assertEquals(2, map.markers.size());
        // The first marker, Downtown, is drawn from a bitmap, while the other uses the plain
        // marker drawable. The camera is centred on Downtown's latitude at zoom 15.
        MarkerOptions primary = map.markers.get(0);
        assertEquals("Downtown", primary.getTitle());
        assertTrue(StandInMap.iconOf(primary) instanceof Bitmap);
        assertEquals(R.drawable.icon_map_marker, StandInMap.iconOf(map.markers.get(1)));
        assertEquals(39.799, map.cameraTarget.latitude, 1e-9);
        assertEquals(15f, map.zoom, 0f);

        // Search ignores case, so RIVER finds Riverside, and the markers are redrawn to match the
        // remaining rows.
        search("RIVER");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Riverside", name(0));
        assertEquals(1, map.markers.size());

        // With no match, the list is hidden, the empty state is shown and every marker is removed.
        search("Uptown");
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
        assertEquals(0, map.markers.size());

        // An empty search restores both rows and both markers.
        search("");
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals(2, map.markers.size());
    }

    @Test
    public void tappingAMarkerMovesItsRowToTheTop() throws Exception {
        // Without a kept configuration the rows still show.
        dashboard = startSignedIn("1001");
        Utility.removeSharedPrefData(dashboard, "CONFIGURATION_RESPONSE");
        openLocations();
        assertEquals("Downtown", name(0));
        click(0, R.id.tv_hours_lable);
        // After the tap, Riverside moves to row 0 and Downtown moves down to 1.
        assertFalse(StandInMap.latest().tapMarker("Riverside"));
        assertEquals("Riverside", name(0));
        assertEquals("Downtown", name(1));
        // Rows bound anew show no hours that were opened before.
        assertEquals(0, ((LinearLayout) row(0).findViewById(R.id.lly_dates)).getChildCount()
                + ((LinearLayout) row(1).findViewById(R.id.lly_dates)).getChildCount());
    }

    @Test
    public void travelPassDialogStatesAndUsingOne() {
        openLocations();
        // Before any use the message counts 2 passes. Using one posts a check-in at location 102
        // flagged TRAVELPASS, and the next dialog counts 1.
        click(1, R.id.tv_use_travel_pass);
        Dialog dialog = dialogWith(R.id.tv_you_have_used);
        assertEquals("You have 2 travel passes remaining.", text(dialog.getWindow().getDecorView(), R.id.tv_you_have_used));
        dialog.findViewById(R.id.btn_use_travel_pass).performClick();
        // The use button opens a confirm dialog over the first one; the positive button tells the
        // two apart.
        Dialog confirm = dialogWith(R.id.positiveButton);
        assertEquals("Check in at Riverside with a travel pass?", text(confirm.getWindow().getDecorView(), R.id.dialogMessage));
        confirm.findViewById(R.id.positiveButton).performClick();
        assertEquals("You are checked in at Riverside.", alertMessage());
        JsonObject checkin = backend.data().list("checkins").get(0).getAsJsonObject();
        assertEquals("102", checkin.get("FACILITYLOCATIONID").getAsString());
        assertTrue(checkin.get("TRAVELPASS").getAsBoolean());
        // The first dialog stays open under the confirm dialog, so it is dismissed by hand.
        dialog.dismiss();

        click(1, R.id.tv_use_travel_pass);
        // With one pass left the message uses the singular form.
        assertEquals("You have 1 travel pass remaining.", text(dialogWith(R.id.tv_you_have_used).getWindow().getDecorView(), R.id.tv_you_have_used));
        ShadowDialog.getLatestDialog().dismiss();

        // With travelPasses lowered to 1 and one pass already used, none remain: the message says
        // all have been used and the use button is disabled.
        member().addProperty("travelPasses", 1);
        click(1, R.id.tv_use_travel_pass);
        dialog = dialogWith(R.id.tv_you_have_used);
        assertEquals("You have used all of your travel passes.", text(dialog.getWindow().getDecorView(), R.id.tv_you_have_used));
        assertFalse(dialog.findViewById(R.id.btn_use_travel_pass).isEnabled());
        dialog.dismiss();

        // A member in arrears sees the unavailable message and no use button, and the cancel
        // button reads OK.
        member().addProperty("inArrears", true);
        click(1, R.id.tv_use_travel_pass);
        dialog = dialogWith(R.id.tv_you_have_used);
        assertEquals(dashboard.getString(R.string.message_travel_pass_unavailable),
                text(dialog.getWindow().getDecorView(), R.id.tv_you_have_used));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_use_travel_pass).getVisibility());
        assertEquals("OK", text(dialog.getWindow().getDecorView(), R.id.btn_cancel));
    }

    @Test
    @Config(shadows = ShadowGeofencingClient.class)
    public void geofenceOfTheHomeLocation() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowGeofencingClient.requests.clear();
        startSignedIn("1001");
        settle();
        // Without the fine location permission, starting the dashboard adds no geofence.
        assertTrue(ShadowGeofencingClient.requests.isEmpty());
        assertFalse(GeofenceHelper.getGeofencesAdded(app));

        // Once the permission is granted, a new dashboard adds one geofence with a fixed request
        // id and stores the home location's latitude.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        startSignedIn("1001");
        settle();
        assertEquals(1, ShadowGeofencingClient.requests.size());
        assertEquals("Burn", ShadowGeofencingClient.requests.get(0).getGeofences().get(0).getRequestId());
        assertEquals("39.799", Utility.getSharedPrefStringData(app, "last_geofence_latitude"));
        assertTrue(GeofenceHelper.getGeofencesAdded(app));

        // The stored latitude is changed before the boot broadcast. The second request containing
        // 40.5 shows that the geofence is re-added from the stored values.
        Utility.setSharedPrefStringData(app, "last_geofence_latitude", "40.5");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        assertEquals(2, ShadowGeofencingClient.requests.size());
        // The geofence's own text is the failure message, so a mismatch shows what was actually
        // registered.
        assertTrue(ShadowGeofencingClient.requests.get(1).getGeofences().get(0).toString(),
                ShadowGeofencingClient.requests.get(1).getGeofences().get(0).toString().contains("40.5"));
        assertTrue(GeofenceHelper.getGeofencesAdded(app));

        Intent enter = new Intent(app, com.zalbemex.burn.geofencing.GeofenceBroadcastReceiver.class);
        // Transition 1 is Geofence.GEOFENCE_TRANSITION_ENTER. The receiver answers an entry with a
        // single notification.
        enter.putExtra("com.google.android.location.intent.extra.transition", 1);
        app.sendBroadcast(enter);
        settle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
