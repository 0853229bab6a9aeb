/*
 * Robolectric tests that open the dashboard's Profile tab against a fake backend and check its
 * upcoming list, the cancel and edit row actions, the past-classes and favorites tabs, the credits
 * figure and the links to other screens. Most tests edit backend data or the device's booking
 * table before signing in, because the screen loads when it opens; later edits show only after a
 * reload such as getUpComing, a cancel or a pull-to-refresh. Helpers open the tab and wait until
 * the upcoming list holds a given number of rows. They find rows by walking the view tree to views
 * with id ll_swipe and flatten visible texts into "|"-joined strings, so asserts can match runs of
 * fields.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.MenuActivity;
import com.zalbemex.burn.backend.Data;
import com.zalbemex.burn.db.ScheduleModelDataSource;
import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.LeaderBoardFragment;
import com.zalbemex.burn.fragments.PhotoGalleryFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.fragments.ScheduleWebViewFragment;
import com.zalbemex.burn.models.ScheduleDateModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The profile: upcoming classes with cancel and edit, past classes, credits, favorites, tabs and links.
 */
@Config(qualifiers = "h1000dp")
public class ProfileTest extends AppTestCase {

    /**
     * Written without an offset, in the same shape as the STARTDATETIME strings of the device
     * bookings, so times from addBooking and device rows look alike to the app.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    @Test
    public void upcomingClassesListTheServersAndTheDevicesBookingsAndEditOpensTheBookingPage() {
        // The edit action loads this URL with "?APPOINTMENTID=" and the booking's id appended, as
        // the last assert checks for appointment 5001.
        backend.data().configuration().addProperty("APPSCHEDULEURL", "https://burn.example.com/book");
        // The member's first backend booking gets spot 7, which its row shows as "Bike# : 7".
        backend.data().appointments().get(0).getAsJsonObject().addProperty("SPOTNUMBER", "7");
        // Started a day ago, this booking is past, so it is missing from the upcoming names
        // asserted below.
        addBooking("1001", 10, "Old Spin", LocalDateTime.now().minusDays(1));
        // A waitlisted booking of class 2; it becomes the third row, the one the recycling check
        // below expects to show no edit.
        backend.data().appointments().add(json("{APPOINTMENTID: 5002, PROFILEID: '1001', CLASSID: 2, WAITLIST: true}"));
        // A booking that only the device's table holds, with spot '0'; it appears as Barre between
        // the two server bookings.
        keepOnDevice("{NAME: 'Barre', STARTDATETIME: '2027-01-12T09:00:00', ENDDATETIME: '2027-01-12T09:50:00',"
                + " APPICON: '0024', BOOKINGSTATUS: 'modify', APPOINTMENTID: 9001, FACILITYLOCATIONID: 101, SPOTNUMBER: '0'}");
        DashboardActivity dashboard = startSignedIn("1001");
        ProfileFragment profile = openProfile(dashboard, 3);

        assertEquals("[Spin, Barre, Yoga]", names(profile).toString());
        String shown = texts(view(profile, R.id.list));
        assertTrue(shown, shown.contains("Monday, January 11") && shown.contains("Tuesday, January 12"));
        assertTrue(shown, shown.contains("Bike# : 7") && shown.contains("Cara C.") && shown.contains("45 min"));
        // A booking without a spot shows none.
        assertFalse(shown, shown.contains("null") || shown.contains("Spot#"));
        assertEquals(View.GONE, view(profile, R.id.ll_no_data).getVisibility());
        // A row that showed a booked spot, reused for a waitlisted booking, offers no edit.
        StickyListHeadersListView list = view(profile, R.id.list);
        // Row 0's view, which shows a booked spot, is passed as the convertView for position 2, so
        // the adapter must set the edit action's visibility itself rather than keep what row 0
        // left.
        View reused = list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list).findViewById(R.id.ll_swipe);
        // Child 1 of an ll_swipe row holds the swipe actions; child 0 of that holder is edit.
        assertEquals(View.GONE, ((ViewGroup) ((ViewGroup) reused).getChildAt(1)).getChildAt(0).getVisibility());

        // Edit on the first row, Spin, whose appointment id is 5001.
        action(profile, 0, 0).performClick();
        ScheduleWebViewFragment edit = shown(dashboard);
        assertEquals("https://burn.example.com/book?APPOINTMENTID=5001", shadowOf((WebView) edit.getView()).getLastLoadedUrl());
    }

    @Test
    public void noUpcomingClassesShowsTheEmptyStateAndAFailedLoadSaysSo() {
        // Member 1002 has no upcoming bookings, so openProfile waits for zero rows.
        DashboardActivity dashboard = startSignedIn("1002");
        ProfileFragment profile = openProfile(dashboard, 0);
        assertEquals(View.VISIBLE, view(profile, R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, view(profile, R.id.list).getVisibility());
        assertEquals("You have no upcoming classes.", text(profile, R.id.tv_no_data));

        // With the backend stopped, the reload below fails, and the empty-state text changes from
        // "no classes" to "could not be loaded".
        backend.stop();
        profile.getUpComing();
        waitUntil(() -> text(profile, R.id.tv_no_data).equals("Your upcoming classes could not be loaded."));
    }

    @Test
    public void cancellingAServerBookingAsksFirstThenCancelsOrShowsTheRefusal() {
        // Two hours away and with appointment id 5020 (5000 + 20), this booking sorts before Spin.
        addBooking("1001", 20, "Early Spin", LocalDateTime.now().plusHours(2));
        DashboardActivity dashboard = startSignedIn("1001");
        ProfileFragment profile = openProfile(dashboard, 2);
        assertEquals("[Early Spin, Spin]", names(profile).toString());

        action(profile, 0, 1).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        // The class two hours away gets the configuration's LATECANCELLATIONTEXT as its question,
        // while Spin below gets the plain question.
        assertEquals(backend.data().configuration().get("LATECANCELLATIONTEXT").getAsString(), dialogText(question));
        // "No" closes the question without a request, so both backend appointments remain.
        question.findViewById(R.id.btn_no).performClick();
        assertFalse(question.isShowing());
        assertEquals(2, backend.data().appointments().size());

        action(profile, 1, 1).performClick();
        question = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to cancel this class?", dialogText(question));
        // btn_yes_log_out is the question's yes button.
        question.findViewById(R.id.btn_yes_log_out).performClick();
        waitUntil(() -> names(profile).size() == 1);
        assertEquals("Your class has been canceled.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The backend deleted appointment 5001 and lowered class 1's booked count to 0.
        assertNull(Data.find(backend.data().appointments(), "APPOINTMENTID", "5001"));
        assertEquals(0, Data.integer(Data.find(backend.data().classes(), "CLASSID", "1"), "BOOKED"));

        // Removed only from the backend, so the screen still lists Early Spin and its cancel names
        // a booking the backend cannot find.
        backend.data().appointments().remove(Data.find(backend.data().appointments(), "APPOINTMENTID", "5020"));
        action(profile, 0, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_log_out).performClick();
        // String.valueOf keeps the check false rather than throwing while the alert has no
        // message.
        waitUntil(() -> "We found no booking 5020 of yours.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // After a refusal the row stays on screen.
        assertEquals("[Early Spin]", names(profile).toString());
    }

    @Test
    public void cancellingADeviceBookingDeletesItOnTheDevice() {
        // Member 1002 has no server bookings, so this device-only booking is the single row.
        keepOnDevice("{NAME: 'Barre', STARTDATETIME: '2027-01-12T09:00:00', APPICON: '0024', APPOINTMENTID: 9001}");
        DashboardActivity dashboard = startSignedIn("1002");
        ProfileFragment profile = openProfile(dashboard, 1);
        action(profile, 0, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_log_out).performClick();
        waitUntil(() -> view(profile, R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // Cancelling a device booking removes it from the local table.
        assertTrue(new ScheduleModelDataSource(dashboard).getAll().isEmpty());
    }

    @Test
    public void pastClassesComePageByPageLatestFirstAndARefreshShowsANewOne() throws Exception {
        // Twenty-five past classes, i + 1 days ago, with class ids 100 to 124 and appointment ids
        // 5100 to 5124; for example, i = 0 is yesterday's "Class 0", appointment 5100.
        for (int i = 0; i < 25; i++) {
            JsonObject appointment = addBooking("1001", 100 + i, "Class " + i, LocalDateTime.now().minusDays(i + 1));
            // Only the newest past class gets calories and a rank, so the first row must show
            // them.
            if (i == 0) {
                appointment.addProperty("CALORIES", "350");
                appointment.addProperty("RANK", "2");
            }
        }
        DashboardActivity dashboard = startSignedIn("1001");
        // One upcoming row is the member's Spin booking held by the backend.
        ProfileFragment profile = openProfile(dashboard, 1);
        click(view(profile, R.id.pastClasses));
        RecyclerView recycler = view(profile, R.id.pastClassesRecyclerView);
        // All 25 past classes have to reach the adapter.
        waitUntil(() -> recycler.getAdapter().getItemCount() == 25);
        assertEquals(View.VISIBLE, view(profile, R.id.viewPastClasses).getVisibility());
        assertEquals(View.INVISIBLE, view(profile, R.id.view_upcoming_classes).getVisibility());
        assertEquals(View.GONE, view(profile, R.id.ll_upcoming_class).getVisibility());
        String first = texts(pastRow(recycler, 0));
        // Newest first: "Class 0" heads the list, with the instructor's full name, unlike the
        // "Cara C." of upcoming rows.
        assertTrue(first, first.startsWith("Class 0|") && first.contains("|Cara Cole|") && first.contains("|350|Calories|"));
        assertTrue(first, first.contains("|2|Rank|"));

        // An hour old, appointment 5200 is newer than every past class above, so after the refresh
        // it must head the list.
        addBooking("1001", 200, "Newest", LocalDateTime.now().minusHours(1));
        pullToRefresh(profile);
        waitUntil(() -> recycler.getAdapter().getItemCount() == 26);
        assertTrue(texts(pastRow(recycler, 0)).startsWith("Newest|"));
        // The refresh spinner is stopped once the reload is done.
        assertFalse(((SwipeRefreshLayout) view(profile, R.id.swipeRefresh)).isRefreshing());
    }

    @Test
    public void noPastClassesShowsThePlaceholderAndAFailedRequestAnError() throws Exception {
        DashboardActivity dashboard = startSignedIn("1002");
        ProfileFragment profile = openProfile(dashboard, 0);
        click(view(profile, R.id.pastClasses));
        waitUntil(() -> view(profile, R.id.pastClassesEmptyPlaceHolderView).getVisibility() == View.VISIBLE);
        assertEquals("You have no past classes yet.", text(profile, R.id.pastClassesEmptyPlaceHolderText));

        // A refused request shows the same error as a lost connection.
        backend.data().members().remove(backend.data().member("1002"));
        pullToRefresh(profile);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Your past classes could not be loaded. Pull down to try again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Cleared so the next wait sees the alert for the lost connection, not the one already
        // shown.
        ShadowAlertDialog.reset();
        backend.stop();
        pullToRefresh(profile);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Your past classes could not be loaded. Pull down to try again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void creditsAreShownAndTheLinksOpenTheirScreens() {
        DashboardActivity dashboard = startSignedIn("1001");
        ProfileFragment profile = openProfile(dashboard, 1);
        // The credits figure arrives after the screen opens, so the test waits for it.
        waitUntil(() -> text(profile, R.id.tv_no_of_credits).equals("8"));

        // Parallel arrays: a tap on links[i] must show screens[i].
        int[] links = {R.id.ll_credits, R.id.tv_buy_more_credits, R.id.ll_points, R.id.tv_refer_a_friend, R.id.txt_profile_camera};
        Class<?>[] screens = {BuyDetailsFragment.class, BuyDetailsFragment.class, LeaderBoardFragment.class,
                ReferFriendFragment.class, PhotoGalleryFragment.class};
        for (int i = 0; i < links.length; i++) {
            click(view(shown(dashboard), links[i]));
            assertEquals(screens[i], shown(dashboard).getClass());
            // Popping returns to the profile, so the next link is tapped on it.
            dashboard.getSupportFragmentManager().popBackStackImmediate();
        }
        click(view(shown(dashboard), R.id.tv_menu));
        // The menu is a separate activity, not a fragment on the dashboard.
        assertEquals(MenuActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favoritesShowTheVisitsAndTheListsThatTheAnswerHoldsAndFitnessItsPage() {
        // Midnight on the first of this month, so both Spin bookings count for this month and this
        // year; the Yoga booking a year back counts for neither, which gives 2 and 2.
        LocalDateTime monthStart = LocalDateTime.now().withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS);
        addBooking("1002", 30, "Spin", monthStart);
        addBooking("1002", 31, "Spin", monthStart);
        addBooking("1002", 32, "Yoga", LocalDateTime.now().minusYears(1));
        for (int id = 30; id <= 32; id++) {
            // Without instructor ids the favorites answer has no instructor list, which the assert
            // on "Favorite instructors" relies on.
            Data.find(backend.data().classes(), "CLASSID", "" + id).remove("INSTRUCTORID");
        }
        DashboardActivity dashboard = startSignedIn("1002");
        ProfileFragment profile = openProfile(dashboard, 0);

        click(view(profile, R.id.rl_favorites));
        View favorites = view(profile, R.id.ll_favorites);
        waitUntil(() -> texts(favorites).contains("Visits"));
        String shown = texts(favorites);
        assertTrue(shown, shown.contains("Visits this month: 2|Visits this year: 2|Favorite days|"));
        // Midnight starts show as 12:00 AM; classes 30 and 31 share name and time, so they merge
        // into "Spin 12:00 AM: 2 classes".
        assertTrue(shown, shown.contains("|Favorite times|12:00 AM: 2 classes|") && shown.contains("|Favorite classes|Spin 12:00 AM: 2 classes|"));
        assertFalse(shown, shown.contains("Favorite instructors"));
        assertEquals(View.VISIBLE, view(profile, R.id.view_favorites).getVisibility());
        assertEquals(View.GONE, view(profile, R.id.ll_upcoming_class).getVisibility());

        click(view(profile, R.id.rl_fitness));
        WebView fitness = view(profile, R.id.web_view_fitness);
        assertEquals(View.VISIBLE, fitness.getVisibility());
        assertEquals(View.GONE, favorites.getVisibility());
        // The fitness page's URL carries the signed-in member's id as profileID.
        assertEquals("https://burn.example.com/fitness?profileID=1002", shadowOf(fitness).getLastLoadedUrl());

        click(view(profile, R.id.rl_upcoming_classes));
        // Going back to upcoming shows its list again and hides the fitness tab's indicator.
        assertEquals(View.VISIBLE, view(profile, R.id.ll_upcoming_class).getVisibility());
        assertEquals(View.INVISIBLE, view(profile, R.id.view_fitness).getVisibility());
    }

    /** A class starting at start, booked by the member; returns the appointment. */
    private JsonObject addBooking(String profileId, int classId, String name, LocalDateTime start) {
        // Each class is 45 minutes long, in facility 101, taught by Cara Cole (id 301), with
        // capacity 10 and one seat booked.
        backend.data().classes().add(json("{CLASSID: " + classId + ", FACILITYLOCATIONID: 101, NAME: '" + name
                + "', INSTRUCTORFIRSTNAME: 'Cara', INSTRUCTORLASTNAME: 'Cole', INSTRUCTORID: '301', STARTDATETIME: '"
                + start.format(DATE_TIME) + "', ENDDATETIME: '" + start.plusMinutes(45).format(DATE_TIME)
                + "', CAPACITY: 10, BOOKED: 1, APPICON: '0022'}"));
        // The appointment id is 5000 + classId; for example, class 20 gives 5020, the id the
        // cancel test looks up.
        JsonObject appointment = json("{APPOINTMENTID: " + (5000 + classId) + ", PROFILEID: '" + profileId + "', CLASSID: " + classId + "}");
        backend.data().appointments().add(appointment);
        return appointment;
    }

    /**
     * JsonParser parses leniently, which lets the tests write unquoted keys and single-quoted
     * strings.
     */
    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static void keepOnDevice(String booking) {
        // Stored through the app's own data source, as a booking the app keeps on the device.
        new ScheduleModelDataSource(RuntimeEnvironment.getApplication()).insert(new Gson().fromJson(booking, ScheduleDateModel.class));
    }

    /** Opens the footer's Profile tab and waits for its upcoming list to hold count rows. */
    private static ProfileFragment openProfile(DashboardActivity dashboard, int count) {
        // ll_profile is the footer's Profile tab.
        dashboard.findViewById(R.id.ll_profile).performClick();
        ProfileFragment profile = shown(dashboard);
        StickyListHeadersListView list = view(profile, R.id.list);
        // The adapter stays null until the first load ends, so both checks are needed.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        settle();
        return profile;
    }

    /** The class names of the upcoming rows on screen. */
    private static List<String> names(ProfileFragment profile) {
        List<String> names = new ArrayList<>();
        for (View row : rows(profile)) {
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static List<View> rows(ProfileFragment profile) {
        // Runs pending main-thread work so the rows reflect the latest adapter state before they
        // are walked.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = new ArrayList<>();
        collect(view(profile, R.id.list), rows);
        return rows;
    }

    /**
     * Depth-first and stopping at each ll_swipe, so only rows laid out on screen are found, in
     * screen order.
     */
    private static void collect(View view, List<View> rows) {
        if (view.getId() == R.id.ll_swipe) {
            rows.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    /** A row's swipe action: 0 edit, 1 delete. */
    private static View action(ProfileFragment profile, int row, int which) {
        // Child 1 of a row holds its actions; which picks the edit or the delete among them.
        return ((ViewGroup) ((ViewGroup) rows(profile).get(row)).getChildAt(1)).getChildAt(which);
    }

    private static View pastRow(RecyclerView recycler, int position) {
        // A holder exists only for a laid-out position, so the list is scrolled there and settled
        // before the lookup.
        recycler.scrollToPosition(position);
        settle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pullToRefresh(ProfileFragment profile) throws Exception {
        // The support library's SwipeRefreshLayout keeps its listener in the private field
        // mListener; calling its onRefresh runs what a pull gesture would start.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(profile, R.id.swipeRefresh))).onRefresh();
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast to T is unchecked, so a wrong type fails only where the result is used.
     */
    private static <T extends View> T view(ProfileFragment profile, int id) {
        return profile.getView().findViewById(id);
    }

    private static String text(ProfileFragment profile, int id) {
        return ((TextView) view(profile, id)).getText().toString();
    }

    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txt_dialog_message)).getText().toString();
    }

    /** The texts of the shown text views under view, each followed by "|". */
    private static String texts(View view) {
        // Hidden or gone subtrees add nothing, so tabs that are switched off do not leak into the
        // text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // For example, a row with "Class 0" and "Cara Cole" gives "Class 0|Cara Cole|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        // The loop condition also checks the type, so a view that is neither a TextView nor a
        // ViewGroup gives "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
