/*
 * Drives the dashboard's schedule screens under Robolectric against a backend whose data each test
 * seeds with JSON classes dated relative to today. Each test then reads views, list adapters and
 * dialogs to check what the screens show and what the backend records. Helpers build class
 * records, click views and call settle() afterwards, and read list rows through the sticky-header
 * list's adapter. openScheduleTab must run before dates() or openClass, since both look up the
 * child fragment inside the shown schedule screen. The tests cover the date strip and its swipes,
 * the class and instructor lists and details, booking and waitlist, favourites, and the web view
 * screens.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.backend.Data;
import com.zalbemex.burn.fragments.ClassDetailFragment;
import com.zalbemex.burn.fragments.FindLocationFragment;
import com.zalbemex.burn.fragments.ScheduleClassDetailViewFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.ScheduleInstructorDetailViewFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Calendar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The schedule tabs, the week strip, the class and instructor screens, booking and favourites,
 * on classes put relative to today.
 */
public class ScheduleTest extends AppTestCase {

    /**
     * Base64 text that picture() decodes to bytes and writes into a temp file, so image views get
     * a local file URI to load.
     */
    private static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** A class at location 101; the first one (id 11) replaces the sample classes. */
    private JsonObject addClass(int id, String name, String instructor, LocalDateTime start, int capacity, int booked) {
        // Only id 11 clears the class array, so each test must add its first class with id 11.
        // Later ids append after it, and the booking test's classes().get(0) and get(1) rely on
        // that insertion order.
        if (id == 11) {
            JsonArray classes = backend.data().classes();
            // Removes in place from the array that classes() returns, one element at a time from
            // the front, until it is empty.
            while (classes.size() > 0) {
                classes.remove(0);
            }
        }
        JsonObject cls = new JsonObject();
        cls.addProperty("CLASSID", id);
        cls.addProperty("FACILITYLOCATIONID", 101);
        cls.addProperty("NAME", name);
        cls.addProperty("DESCRIPTION", name + " for everyone.");
        // The instructor string needs at least two space-separated words: the first becomes the
        // first name and the second the last name. A single word throws
        // ArrayIndexOutOfBoundsException, and any third word is dropped.
        cls.addProperty("INSTRUCTORFIRSTNAME", instructor.split(" ")[0]);
        cls.addProperty("INSTRUCTORLASTNAME", instructor.split(" ")[1]);
        // Local date-time with no zone or fraction, so day(1, 10) is written as tomorrow's date
        // followed by T10:00:00.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        cls.addProperty("STARTDATETIME", start.format(format));
        // Every class lasts 45 minutes, so a 10:00 start ends at 10:45.
        cls.addProperty("ENDDATETIME", start.plusMinutes(45).format(format));
        cls.addProperty("CAPACITY", capacity);
        cls.addProperty("BOOKED", booked);
        cls.addProperty("APPICON", "0021");
        backend.data().classes().add(cls);
        return cls;
    }

    /**
     * Takes an offset in days from today's local date and a whole hour. day(0, 0) is today at
     * midnight, already past when the test runs, and that class is asserted disabled.
     */
    private static LocalDateTime day(int days, int hour) {
        return LocalDate.now().plusDays(days).atTime(hour, 0);
    }

    /**
     * Returns the temp file as a "file:" URI string, the form stored in CLASSIMAGE and
     * INSTRUCTORIMAGE.
     */
    private static String picture() throws Exception {
        File file = File.createTempFile("picture", ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode(PICTURE));
        return file.toURI().toString();
    }

    private static void click(View view) {
        // performClick returns true only when a click listener handled the click, so this also
        // asserts the view is clickable. settle() follows so callers read views after the click's
        // effects.
        assertTrue(view.performClick());
        settle();
    }

    private static <T extends View> T find(Fragment fragment, int id) {
        // Generic so callers assign straight to the view type they need; a wrong type fails with
        // ClassCastException at that assignment.
        return fragment.getView().findViewById(id);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) find(fragment, id)).getText().toString();
    }

    private static int visibility(Fragment fragment, int id) {
        return find(fragment, id).getVisibility();
    }

    /**
     * Builds the row fresh from the adapter with a null convertView and the wrapped inner list as
     * parent, so rows that are not laid out on screen can still be checked.
     */
    private static View row(Fragment fragment, int position) {
        StickyListHeadersListView list = find(fragment, R.id.list);
        return list.getAdapter().getView(position, null, list.getWrappedList());
    }

    /**
     * Counts adapter items, not laid-out children.
     */
    private static int rows(Fragment fragment) {
        return ((StickyListHeadersListView) find(fragment, R.id.list)).getAdapter().getCount();
    }

    private static String rowName(Fragment fragment, int position) {
        return ((TextView) row(fragment, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * A row counts as disabled only when its v_disable overlay is VISIBLE; INVISIBLE or GONE both
     * count as enabled.
     */
    private static boolean disabled(Fragment fragment, int position) {
        return row(fragment, position).findViewById(R.id.v_disable).getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks the bottom tab, takes the fragment shown() returns, and settles again before callers
     * look into its child fragments.
     */
    private ScheduleFragment openScheduleTab(DashboardActivity activity) {
        click(activity.findViewById(R.id.ll_schedule));
        ScheduleFragment schedule = shown(activity);
        settle();
        return schedule;
    }

    /**
     * The child in fl_schedule depends on the selected tab: the date list by default, or a WebView
     * screen after the book-appointment tab.
     */
    private static Fragment dates(ScheduleFragment schedule) {
        return schedule.getChildFragmentManager().findFragmentById(R.id.fl_schedule);
    }

    @Test
    public void aDayShowsItsClassesAndAnEmptyDayNone() {
        // With a two-day booking window, the Boxing class three days out is asserted disabled,
        // while the classes one day out are not.
        backend.data().configuration().addProperty("BOOKINGWINDOWDAYS", 2);
        addClass(11, "Spin", "Cara Cole", day(0, 0), 10, 0);
        addClass(12, "Yoga", "Dev Diaz", day(1, 10), 10, 0);
        addClass(13, "Pilates", "Dev Diaz", day(1, 11), 10, 1);
        addClass(14, "Boxing", "Cara Cole", day(3, 10), 10, 0);
        // The appointment ties member 1001 to class 13, so the Pilates row shows img_modify and
        // the Yoga row does not.
        JsonObject booking = new JsonObject();
        booking.addProperty("APPOINTMENTID", 6000);
        booking.addProperty("PROFILEID", "1001");
        booking.addProperty("CLASSID", 13);
        backend.data().appointments().add(booking);
        DashboardActivity activity = startSignedIn("1001");
        ScheduleFragment schedule = openScheduleTab(activity);
        // The location name comes from the backend's seeded data for location 101; this test does
        // not set it.
        assertEquals("Downtown", text(schedule, R.id.tv_location));
        assertEquals(View.VISIBLE, visibility(schedule, R.id.view_date));
        assertEquals(View.INVISIBLE, visibility(schedule, R.id.view_class));
        Fragment dates = dates(schedule);
        // tv1 stands for today: its weekday abbreviation and day of month are compared with the
        // Calendar at test time.
        Calendar today = Calendar.getInstance();
        assertEquals(LocalizationUtils.getDayOfWeekShortAbbreviation(today.get(Calendar.DAY_OF_WEEK)),
                text(dates, R.id.tv_week_day1));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(dates, R.id.tv1));
        assertTrue(find(dates, R.id.tv1).isSelected());
        // Polls because the list may fill after the tab settles; only the midnight Spin class
        // falls on day 0.
        waitUntil(() -> rows(dates) == 1);
        assertEquals("Spin", rowName(dates, 0));
        assertTrue(disabled(dates, 0));

        // tv2, tv3 and tv4 are today plus one, two and three days, matching day(1), day(2) and
        // day(3).
        click(find(dates, R.id.tv2));
        assertTrue(find(dates, R.id.tv2).isSelected());
        // Yoga at 10:00 is expected at row 0 and Pilates at 11:00 at row 1.
        assertEquals(2, rows(dates));
        assertFalse(disabled(dates, 0));
        assertEquals(View.GONE, row(dates, 0).findViewById(R.id.img_modify).getVisibility());
        assertEquals("Pilates", rowName(dates, 1));
        assertEquals(View.VISIBLE, row(dates, 1).findViewById(R.id.img_modify).getVisibility());

        // Day +2 has no classes, so the no-data view replaces the list.
        click(find(dates, R.id.tv3));
        assertEquals(View.VISIBLE, visibility(dates, R.id.ll_no_data));
        assertEquals(View.GONE, visibility(dates, R.id.list));

        click(find(dates, R.id.tv4));
        assertEquals("Boxing", rowName(dates, 0));
        assertTrue(disabled(dates, 0));

        // Tapping the location name opens the location finder.
        click(find(schedule, R.id.tv_location));
        assertTrue(shown(activity) instanceof FindLocationFragment);
    }

    /**
     * Sends two events 100 ms apart at y 10: a down at fromX, which must be consumed, then an up
     * at toX. The result is whether the up was consumed, which the test reads as the strip having
     * changed week. For example, 400 to 50 is a leftward swipe.
     */
    private static boolean swipe(View strip, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        assertTrue(strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0)));
        boolean used = strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 10, 0));
        settle();
        return used;
    }

    @Test
    public void aSwipeShowsTheNextOrPreviousWeek() {
        // Day +8 is the second day of next week, so after one swipe it sits under tv2, since tv1
        // then shows today plus 7.
        addClass(11, "Boxing", "Cara Cole", day(8, 10), 10, 0);
        DashboardActivity activity = startSignedIn("1001");
        Fragment dates = dates(openScheduleTab(activity));
        LinearLayout strip = find(dates, R.id.lly_weeks);

        // A leftward swipe moves forward one week: tv1 becomes today plus 7 and is selected.
        assertTrue(swipe(strip, 400, 50));
        LocalDate nextWeek = LocalDate.now().plusDays(7);
        assertEquals(String.valueOf(nextWeek.getDayOfMonth()), text(dates, R.id.tv1));
        assertTrue(find(dates, R.id.tv1).isSelected());
        click(find(dates, R.id.tv2));
        waitUntil(() -> rows(dates) == 1);
        assertEquals("Boxing", rowName(dates, 0));
        assertTrue(disabled(dates, 0));

        // A rightward swipe returns to the current week. A second one is not consumed, since no
        // earlier week is offered, and a 10-pixel move is not consumed either.
        assertTrue(swipe(strip, 50, 400));
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()), text(dates, R.id.tv1));
        assertFalse(swipe(strip, 50, 400));
        assertFalse(swipe(strip, 100, 110));
    }

    /**
     * Polls until the shown fragment's lv_schedule list has an adapter, then returns that list.
     */
    private static ListView names(DashboardActivity activity) {
        waitUntil(() -> ((ListView) find(shown(activity), R.id.lv_schedule)).getAdapter() != null);
        return find(shown(activity), R.id.lv_schedule);
    }

    @Test
    public void theClassAndInstructorTabsOpenTheirSchedules() throws Exception {
        // Both Spin sessions are expected to share one name entry, so the class list holds two
        // names; only the first session carries an image.
        addClass(11, "Spin", "Cara Cole", day(1, 9), 10, 0).addProperty("CLASSIMAGE", picture());
        addClass(12, "Spin", "Cara Cole", day(1, 18), 10, 0);
        addClass(13, "Yoga", "Dev Diaz", day(2, 9), 10, 0).addProperty("INSTRUCTORIMAGE", picture());
        DashboardActivity activity = startSignedIn("1001");
        ScheduleFragment schedule = openScheduleTab(activity);
        click(find(schedule, R.id.ll_class));
        assertEquals(View.VISIBLE, visibility(schedule, R.id.view_class));
        ListView names = names(activity);
        assertEquals(2, names.getAdapter().getCount());
        assertEquals("Yoga", names.getAdapter().getItem(1));
        // Position 0 with a null view and id 0 selects the Spin entry and opens its detail screen.
        names.performItemClick(null, 0, 0);
        ScheduleClassDetailViewFragment spin = shown(activity);
        settle();
        assertEquals("Spin", text(spin, R.id.tv_class_name));
        assertEquals("Downtown", text(spin, R.id.tv_place_name));
        waitUntil(() -> ((ImageView) find(spin, R.id.img_class)).getDrawable() != null);
        // In the detail, tv2 is today plus one and holds both Spin sessions, at 9:00 and 18:00;
        // tv3 has none.
        click(find(spin, R.id.tv2));
        waitUntil(() -> rows(spin) == 2);
        click(find(spin, R.id.tv3));
        assertEquals(View.VISIBLE, visibility(spin, R.id.ll_no_data));

        click(find(spin, R.id.tv_back_icon));
        schedule = shown(activity);
        assertEquals(View.VISIBLE, visibility(schedule, R.id.view_class));
        // The instructor list is expected to show full names, with the Yoga instructor at position
        // 1.
        click(find(schedule, R.id.ll_instructor));
        names = names(activity);
        assertEquals("Dev Diaz", names.getAdapter().getItem(1));
        names.performItemClick(null, 1, 1);
        ScheduleInstructorDetailViewFragment dev = shown(activity);
        settle();
        ViewPager pager = find(dev, R.id.view_pager);
        // Only the Yoga class carries an instructor image, so the pager has one page and one dot.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, ((LinearLayout) find(dev, R.id.ll_dots)).getChildCount());
        waitUntil(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        click(find(dev, R.id.tv3));
        assertEquals(1, rows(dev));
        assertEquals("Yoga", rowName(dev, 0));
        click(find(dev, R.id.tv2));
        assertEquals(View.VISIBLE, visibility(dev, R.id.ll_no_data));
    }

    /**
     * day is a date-strip view id such as R.id.tv2. The row clicked is built fresh by row(), so
     * the click asserts that the row view itself has a listener.
     */
    private ClassDetailFragment openClass(DashboardActivity activity, int day, int position) {
        Fragment dates = dates(shown(activity));
        click(find(dates, day));
        waitUntil(() -> rows(dates) > position);
        click(row(dates, position));
        return shown(activity);
    }

    /**
     * Records the latest alert before booking so the wait can spot a new one. It then checks the
     * confirmation prefix, presses the positive button, waits for the result alert, dismisses it
     * and returns its message.
     */
    private static String bookAndAnswer(ClassDetailFragment detail, String question) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(find(detail, R.id.btn_schedule_class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString().startsWith(question));
        click(dialog.findViewById(R.id.positiveButton));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        answer.dismiss();
        return shadowOf(answer).getMessage().toString();
    }

    private JsonObject appointment(int classId) {
        // Looks up the appointment by class id, passed as a string.
        return Data.find(backend.data().appointments(), "CLASSID", String.valueOf(classId));
    }

    @Test
    public void bookingAClassOrItsWaitlistAndARefusal() {
        addClass(11, "Spin", "Cara Cole", day(1, 10), 10, 0);
        // Capacity 1 with 1 already booked makes Yoga full.
        addClass(12, "Yoga", "Dev Diaz", day(1, 12), 1, 1);
        DashboardActivity activity = startSignedIn("1001");
        openScheduleTab(activity);
        ClassDetailFragment detail = openClass(activity, R.id.tv2, 0);
        assertEquals("Spin for everyone.", text(detail, R.id.tv_description));
        assertEquals("Cara Cole", text(detail, R.id.tv_instructor_name));
        // The 10:00 start from day(1, 10) is expected in 12-hour form.
        assertEquals("10:00 AM", text(detail, R.id.tv_time));
        assertEquals(View.GONE, visibility(detail, R.id.tv_currently_class_full));
        assertTrue(bookAndAnswer(detail, "Book Spin").startsWith("You are booked into Spin"));
        // Booking raises class 11's BOOKED from 0 to 1.
        assertEquals(1, Data.integer(backend.data().classes().get(0).getAsJsonObject(), "BOOKED"));

        click(find(detail, R.id.tv_back_icon));
        Fragment dates = dates(shown(activity));
        click(find(dates, R.id.tv2));
        // Waits until the list has reloaded and Spin shows the booked marker before reopening it.
        waitUntil(() -> rows(dates) == 2 && row(dates, 0).findViewById(R.id.img_modify).getVisibility() == View.VISIBLE);
        detail = openClass(activity, R.id.tv2, 0);
        // A second booking of the same class gets this exact answer instead of a new booking.
        assertEquals("You are already booked into Spin.", bookAndAnswer(detail, "Book Spin"));

        click(find(detail, R.id.tv_back_icon));
        detail = openClass(activity, R.id.tv2, 1);
        assertEquals(View.VISIBLE, visibility(detail, R.id.tv_currently_class_full));
        // Joining the waitlist records position 1 on the appointment and leaves Yoga's BOOKED at
        // 1.
        assertTrue(bookAndAnswer(detail, "Yoga is full. Join the waitlist?").startsWith("You are number 1 on the waitlist for Yoga"));
        assertEquals(1, Data.integer(appointment(12), "WAITLISTPOSITION"));
        assertEquals(1, Data.integer(backend.data().classes().get(1).getAsJsonObject(), "BOOKED"));

        // The profile lists both the booking and the waitlist entry.
        click(activity.findViewById(R.id.ll_profile));
        Fragment profile = shown(activity);
        waitUntil(() -> ((StickyListHeadersListView) find(profile, R.id.list)).getAdapter() != null);
        assertEquals(2, rows(profile));
        assertEquals("Spin", rowName(profile, 0));
        assertEquals("Yoga", rowName(profile, 1));
    }

    @Test
    public void aClassIsMarkedAndUnmarkedAsFavourite() {
        addClass(11, "Spin", "Cara Cole", day(1, 10), 10, 0);
        DashboardActivity activity = startSignedIn("1001");
        openScheduleTab(activity);
        ClassDetailFragment detail = openClass(activity, R.id.tv2, 0);
        ImageView star = find(detail, R.id.iv_favourite);
        assertFalse(star.isSelected());
        click(star);
        waitUntil(star::isSelected);
        // Favourites are kept as an array of class ids on member 1001's record.
        JsonArray favourites = backend.data().member("1001").getAsJsonArray("favourites");
        assertEquals(11, favourites.get(0).getAsInt());

        click(find(detail, R.id.tv_back_icon));
        ImageView reopened = find(openClass(activity, R.id.tv2, 0), R.id.iv_favourite);
        assertTrue(reopened.isSelected());
        click(reopened);
        waitUntil(() -> !reopened.isSelected());
        // Checks the same array object read earlier, so unmarking is expected to remove the id
        // from that array in place.
        assertEquals(0, favourites.size());
    }

    @Test
    public void theWebScreensLoadTheirPages() {
        // Location 101 has its own schedule URL and the configuration holds a general one; a
        // location without its own, such as 102, is expected to load the general one.
        backend.data().configuration().addProperty("APPSCHEDULEURL", "https://burn.example.com/appointments");
        backend.data().location("101").addProperty("APPSCHEDULEURL", "https://burn.example.com/downtown");
        DashboardActivity activity = startSignedIn("1001");
        Bundle bundle = new Bundle();
        bundle.putString(Constants.WEB_VIEW_URL, "https://burn.example.com/page");
        bundle.putString(Constants.WEB_VIEW_TITLE, "Page");
        // Opens the web screen directly, with the URL and title in the bundle.
        Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle, activity);
        WebViewFragment web = shown(activity);
        assertEquals("Page", text(web, R.id.tv_toolbar_title));
        assertEquals("https://burn.example.com/page", shadowOf((WebView) find(web, R.id.web_view)).getLastLoadedUrl());

        ScheduleFragment schedule = openScheduleTab(activity);
        click(find(schedule, R.id.ll_book_appointment));
        assertEquals(View.VISIBLE, visibility(schedule, R.id.view_book_appointment));
        // On the book-appointment tab the child fragment's root view is the WebView itself.
        assertEquals("https://burn.example.com/downtown", shadowOf((WebView) dates(schedule).getView()).getLastLoadedUrl());

        bundle = new Bundle();
        bundle.putString("LOCATION_ID", "102");
        bundle.putString("LOCATION_NAME", "Riverside");
        // LOCATION_ID and LOCATION_NAME arguments select which location the schedule shows.
        Utility.navigateDashBoardFragment(new ScheduleFragment(), ScheduleFragment.TAG, bundle, activity);
        schedule = shown(activity);
        assertEquals("Riverside", text(schedule, R.id.tv_location));
        click(find(schedule, R.id.ll_book_appointment));
        assertEquals("https://burn.example.com/appointments", shadowOf((WebView) dates(schedule).getView()).getLastLoadedUrl());
    }
}
