/*
 * Robolectric tests of push handling: the messaging service stores each data message in the
 * device's notification table and, unless settings turn it off, posts a notification with a custom
 * expanded layout whose parts depend on the message's category. A shadow of FirebaseInstanceId
 * hands out whatever token a test sets, and the token service stores that token, while a running
 * dashboard sends it to the backend. A local HTTP server started before each test serves one small
 * PNG for image downloads and stopped after it. The notifications screen is driven from a
 * notification's tap intent through listing, opening, swipe-to-delete and the trainers grid.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.internal.UnsafeAllocator;
import com.sun.net.httpserver.HttpServer;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.backend.Data;
import com.zalbemex.burn.db.NotificationDataSource;
import com.zalbemex.burn.fcm.MyFirebaseInstanceIDService;
import com.zalbemex.burn.fcm.MyFirebaseMessagingService;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.fragments.NotificationsFragment;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.fragments.TrainersChatFragment;
import com.zalbemex.burn.models.NotificationModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shadow below applies to every test in this class.
 */
@Config(shadows = PushTest.ShadowFirebaseInstanceId.class)
public class PushTest extends AppTestCase {

    /** Google Play services' side of FirebaseInstanceId: hands out the token a test sets. */
    @Implements(FirebaseInstanceId.class)
    public static class ShadowFirebaseInstanceId {
        /**
         * Static, so a test sets it before starting the token service; null until set.
         */
        static String token;

        /**
         * Each call builds a new instance.
         */
        @Implementation
        protected static FirebaseInstanceId getInstance() throws Exception {
            // Made without its constructor, which needs a configured FirebaseApp; then given this shadow.
            FirebaseInstanceId instance = UnsafeAllocator.create().newInstance(FirebaseInstanceId.class);
            ReflectionHelpers.callInstanceMethod(instance, "$$robo$init");
            return instance;
        }

        @Implementation
        protected String getToken() {
            // Every instance returns the same static token.
            return token;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer images;
    private String imageUrl;

    @Before
    public void startImageServer() throws Exception {
        // An 8x8 PNG, encoded once and served on every request for the image path.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port, read back below to build imageUrl.
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/trainer.png");
            // Only /trainer.png exists; any other path gets 404, and a length of -1 tells
            // HttpServer there is no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(png.toByteArray());
                }
            }
        });
        images.start();
        imageUrl = "http://127.0.0.1:" + images.getAddress().getPort() + "/trainer.png";
    }

    @After
    public void stopImageServer() {
        // Stops at once, without waiting for running exchanges.
        images.stop(0);
    }

    /** Hands the data message to the service as the host does; returns what it posted, or null. */
    private Notification receive(String... keysAndValues) {
        return receive(Robolectric.buildService(MyFirebaseMessagingService.class).create().get(), keysAndValues);
    }

    private Notification receive(MyFirebaseMessagingService service, String... keysAndValues) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first, so the only notification left is the one this message posts, and null
        // means it posted none.
        manager.cancelAll();
        Map<String, String> data = new HashMap<>();
        // Keys sit at even indexes and values at odd ones; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com").setData(data).build());
        // Later messages get their own notification id and PendingIntent request code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        return posted.isEmpty() ? null : posted.get(0);
    }

    private View expanded(Notification notification) {
        // Inflates the expanded layout into real views so its texts and images can be read.
        return notification.bigContentView.apply(app, new FrameLayout(app));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackAppointmentAndGeneralMessagesAreStoredAndPosted() {
        signIn("1001");
        // A feedback message with instructor and class names; its expanded view shows the "Rate
        // your experience" heading and the instructor image.
        Notification feedback = receive("category", "feedback", "title", "Rate Spin", "body", "How was Spin?",
                "instructor-name", "Cara Cole", "class-name", "Spin");
        View view = expanded(feedback);
        assertEquals("Rate your experience", text(view, R.id.txt_bottom_heading));
        assertEquals("How was Spin?", text(view, R.id.txt_expanded_text));
        assertEquals(View.VISIBLE, view.findViewById(R.id.img_instructor).getVisibility());
        // The collapsed layout shows the body, not the title.
        assertEquals("How was Spin?", text(feedback.contentView.apply(app, new FrameLayout(app)), R.id.mtxtTitle_one));
        Intent tap = shadowOf(feedback.contentIntent).getSavedIntent();
        // The tap intent is immutable and marks its source as a notification, with the class name
        // as an extra.
        assertTrue(shadowOf(feedback.contentIntent).isImmutable());
        assertEquals("notification", tap.getStringExtra("from"));
        assertEquals("Spin", tap.getStringExtra("classname"));

        view = expanded(receive("category", "appointment", "title", "Spin at 7", "body", "See you soon", "appointmentid", "5001"));
        assertEquals("Class reminder", text(view, R.id.txt_bottom_heading));
        assertEquals(View.GONE, view.findViewById(R.id.img_instructor).getVisibility());

        view = expanded(receive("category", "general", "title", "New hours", "body", "Open at 6"));
        assertEquals("More details", text(view, R.id.txt_bottom_heading));
        assertEquals(View.GONE, view.findViewById(R.id.img_instructor).getVisibility());
        // Posting creates the channel burn_notifications.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("burn_notifications"));

        // With class reminders switched off a reminder is still kept, but not posted.
        Utility.setSharedPrefBooleanData(app, SettingsFragment.CLASS_REMINDERS, false);
        // A reminder is suppressed while a general message is still posted.
        assertNull(receive("category", "appointment", "title", "Spin at 9", "body", "Not shown"));
        assertNotNull(receive("category", "general", "title", "New hours", "body", "Open at 6"));

        // With push notifications switched off a message is still kept, but not posted.
        Utility.setSharedPrefBooleanData(app, "PUSHALLOWED", false);
        assertNull(receive("category", "general", "title", "Quiet", "body", "Not shown"));

        List<NotificationModel> stored = new NotificationDataSource(app).getAllData();
        // Six messages were received, counting the two not posted, and all are kept.
        assertEquals(6, stored.size());
        // Newest first: index 0 is Quiet, 2 the muted reminder, 3 the first general, 4 the
        // appointment and 5 the feedback.
        assertEquals("Quiet", stored.get(0).getTitle());
        assertEquals("Spin at 9", stored.get(2).getTitle());
        assertEquals("0031", stored.get(3).getIcon());
        assertEquals("5001", stored.get(4).getAppointmentid());
        assertEquals("002E", stored.get(5).getIcon());
        assertEquals("Cara Cole", stored.get(5).getInstructor_name());
        // The opened flag is kept as the string "false" until the row is opened.
        assertEquals("false", stored.get(5).getIsopened());
    }

    @Test
    public void aLaterMessageKeepsNothingOfAnEarlierOne() {
        signIn("1001");
        // One service for both messages, so leftover fields from the feedback message would show
        // in the second.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        receive(service, "category", "feedback", "class-name", "Spin", "body", "How was Spin?");
        // No category: it is treated as general, and its tap intent must lack the earlier class
        // name.
        Notification general = receive(service, "body", "Open at 6");
        assertEquals("More details", text(expanded(general), R.id.txt_bottom_heading));
        assertNull(shadowOf(general.contentIntent).getSavedIntent().getStringExtra("classname"));
    }

    @Test
    public void emptyPayloadIsStoredAndPostedAsGeneral() {
        signIn("1001");
        // No data at all still gives a stored row and a general notification.
        View view = expanded(receive());
        assertEquals("More details", text(view, R.id.txt_bottom_heading));
        assertEquals(View.GONE, view.findViewById(R.id.img_instructor).getVisibility());
        List<NotificationModel> stored = new NotificationDataSource(app).getAllData();
        assertEquals(1, stored.size());
        // The stored title is null, not an empty string.
        assertNull(stored.get(0).getTitle());
    }

    @Test
    public void imagesAreDownloadedFromTheirUrls() {
        signIn("1001");
        // Both image keys point at the served PNG, so both image views get a drawable.
        View view = expanded(receive("category", "feedback", "body", "How was Spin?",
                "instructor-image", imageUrl, "attachment-url", imageUrl));
        assertNotNull(((ImageView) view.findViewById(R.id.img_instructor)).getDrawable());
        assertNotNull(((ImageView) view.findViewById(R.id.img_expand_bg)).getDrawable());

        // An image that can't be had leaves its view empty; the notification is still posted.
        view = expanded(receive("category", "general", "body", "Open at 6", "attachment-url", imageUrl + ".missing"));
        assertNull(((ImageView) view.findViewById(R.id.img_expand_bg)).getDrawable());
        assertEquals("Open at 6", text(view, R.id.txt_expanded_text));
    }

    @Test
    public void tokenIsKeptBroadcastAndSentWhileTheDashboardRuns() {
        signIn("1001");
        // The dashboard has to be running to receive the token broadcast and send the token.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Waits until the dashboard has loaded its configuration before the token arrives.
        waitUntil(() -> dashboard.get().getConfigurationsModel() != null);
        // The backend's member record, where a sent token lands as DEVICETOKEN.
        JsonObject member = backend.data().member("1001");

        ShadowFirebaseInstanceId.token = "token-one";
        // The intent action is the one the token service answers; the startId differs for each
        // start.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        assertEquals("token-one", Utility.getSharedPrefStringData(app, "DEVICE_TOKEN"));
        waitUntil(() -> "token-one".equals(Data.str(member, "DEVICETOKEN")));
        assertEquals("android", Data.str(member, "DEVICETYPE"));

        // Once the dashboard is gone nobody receives the broadcast: the token is kept on the device only.
        dashboard.pause().stop().destroy();
        ShadowFirebaseInstanceId.token = "token-two";
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 2);
        // Lets any pending send run, so the unchanged backend token below is meaningful.
        settle();
        assertEquals("token-two", Utility.getSharedPrefStringData(app, "DEVICE_TOKEN"));
        assertEquals("token-one", Data.str(member, "DEVICETOKEN"));

        // The kept token goes once the dashboard starts again, and is recorded as sent.
        assertFalse(Utility.getSharedPrefBooleanData(app, Constants.IS_DEVICE_TOKEN_SUBMITTED));
        // A new dashboard finds the kept token and sends it.
        startSignedIn("1001");
        waitUntil(() -> "token-two".equals(Data.str(member, "DEVICETOKEN")));
        waitUntil(() -> Utility.getSharedPrefBooleanData(app, Constants.IS_DEVICE_TOKEN_SUBMITTED));
    }

    private static View row(NotificationsFragment fragment, int position) {
        // Builds a fresh row view from the adapter rather than the laid-out one, so its texts and
        // typeface show the adapter's current state.
        return fragment.getView().<ListView>findViewById(R.id.listView).getAdapter()
                .getView(position, null, fragment.getView().findViewById(R.id.listView));
    }

    /** Swipes the laid-out row at the position to the left; returns its menu. */
    private static View swipeLeft(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Touches at the row's vertical middle, moving from x 300 to x 100 over 100 ms, a
        // 200-pixel drag to the left.
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, y, 0));
        // Child 1 of a row is its swipe menu.
        return ((ViewGroup) row).getChildAt(1);
    }

    @Test
    public void notificationsScreenListsOpensDeletesAndShowsTrainers() {
        signIn("1001");
        receive("category", "appointment", "title", "Spin at 7", "body", "See you soon");
        Intent tap = shadowOf(receive("category", "general", "title", "New hours", "body", "Open at 6").contentIntent)
                .getSavedIntent();

        // The tapped notification opens the dashboard on the notifications screen.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, tap).setup().get();
        waitUntil(() -> shown(dashboard) instanceof NotificationsFragment);
        NotificationsFragment fragment = shown(dashboard);
        View screen = fragment.getView();
        ListAdapter adapter = fragment.getView().<ListView>findViewById(R.id.listView).getAdapter();
        // Both received messages are listed, newest first.
        assertEquals(2, adapter.getCount());
        assertEquals("New hours", text(row(fragment, 0), R.id.tv_title));
        assertEquals("Open at 6", text(row(fragment, 0), R.id.tv_body));
        // An unopened row's title is bold; once opened it turns regular.
        assertSame(Typeface.DEFAULT_BOLD, ((TextView) row(fragment, 0).findViewById(R.id.tv_title)).getTypeface());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_notifications).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.view_trainer_Chat).getVisibility());

        ListView list = screen.findViewById(R.id.listView);
        // Opening the newest row marks its stored record as opened.
        list.performItemClick(row(fragment, 0), 0, 0);
        assertEquals("true", new NotificationDataSource(app).getAllData().get(0).getIsopened());
        assertSame(Typeface.DEFAULT, ((TextView) row(fragment, 0).findViewById(R.id.tv_title)).getTypeface());

        // A swipe to the left shows a row's delete, which removes the row from the screen and the device.
        View delete = swipeLeft(list, 1);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Only the swiped row shows its menu; the other row's menu stays hidden.
        assertEquals(View.GONE, ((ViewGroup) list.getChildAt(0)).getChildAt(1).getVisibility());
        ((ViewGroup) delete).getChildAt(0).performClick();
        assertEquals(1, adapter.getCount());
        assertEquals("New hours", new NotificationDataSource(app).getAllData().get(0).getTitle());
        ((ViewGroup) swipeLeft(list, 0)).getChildAt(0).performClick();
        assertEquals(0, new NotificationDataSource(app).getAllData().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("You have no notifications.", text(screen, R.id.tv_no_data));

        // Trainers: the instructors of the member's booked classes, each once.
        JsonObject yoga = new JsonObject();
        yoga.addProperty("APPOINTMENTID", 5002);
        yoga.addProperty("PROFILEID", "1001");
        yoga.addProperty("CLASSID", 2);
        backend.data().appointments().add(yoga);
        // Class 2's instructor image is the served PNG, so the trainer screen shows a picture.
        Data.find(backend.data().classes(), "CLASSID", "2").addProperty("INSTRUCTORIMAGE", imageUrl);
        screen.findViewById(R.id.rl_trainer_Chat).performClick();
        GridView grid = screen.findViewById(R.id.grid_view);
        waitUntil(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_trainer_Chat).getVisibility());
        // Classes 1 and 2 give two distinct instructors, Cara Cole first.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Cara Cole", grid.getAdapter().getItem(0));
        // Position 1 is the second instructor; no row view is needed for the click.
        grid.performItemClick(null, 1, 1);
        waitUntil(() -> shown(dashboard) instanceof TrainersChatFragment);
        ImageView picture = shown(dashboard).getView().findViewById(R.id.iv_instructor);
        waitUntil(() -> picture.getDrawable() != null);
        // The chosen instructor's id and name are passed to the chat screen as arguments.
        assertEquals("302", shown(dashboard).getArguments().getString(Constants.INSTRUCTOR_ID));
        assertEquals("Dev Diaz", shown(dashboard).getArguments().getString(Constants.INSTRUCTOR_NAME));

        // The backend's refusal is shown in the empty state.
        dashboard.onBackPressed();
        waitUntil(() -> shown(dashboard) instanceof NotificationsFragment);
        View again = shown(dashboard).getView();
        // Without the member record the backend refuses, and its message becomes the empty-state
        // text.
        backend.data().members().remove(backend.data().member("1001"));
        again.findViewById(R.id.rl_trainer_Chat).performClick();
        waitUntil(() -> again.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("Unknown member 1001.", text(again, R.id.tv_no_data));
    }

    @Test
    public void notificationTappedWhileTheDashboardRunsOpensTheScreen() {
        // The extra that a notification's tap intent carries.
        Intent tap = new Intent(app, DashboardActivity.class).putExtra("from", "notification");
        signIn("1001");
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Waits for the home screen first, so the switch below comes from the new intent.
        waitUntil(() -> shown(controller.get()) instanceof HomeFragment);
        controller.newIntent(tap);
        assertTrue(shown(controller.get()) instanceof NotificationsFragment);
    }
}
