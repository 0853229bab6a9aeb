/*
 * Robolectric tests that sign a member in, bring one dashboard screen into view and check what it
 * renders and does against the data held by the inherited backend: the buy list, a trainer chat,
 * the weekly and monthly leaderboard with its points screen, the rewards page and the settings.
 * The static helpers rows, text and click are shared with HomeTest, which imports text and click.
 * Each test reaches its screen either by tapping on the dashboard or through open, which navigates
 * straight to a fragment. Because replies arrive later, tests settle or poll with waitUntil before
 * asserting.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.FitbitFragment;
import com.zalbemex.burn.fragments.LeaderBoardFragment;
import com.zalbemex.burn.fragments.LeaderBoardPointFragment;
import com.zalbemex.burn.fragments.RewardsFragment;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.fragments.TrainersChatFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The buy list, a trainer chat, the leaderboard and its points, rewards and the settings.
 */
public class HomeScreensTest extends AppTestCase {

    /** What the list shows: "title | value" per row. */
    static List<String> rows(RecyclerView list) {
        // RecyclerView only creates child views during layout, so without this measure and layout
        // pass getChildCount would be zero. Only rows that fit into the 5000-pixel height get a
        // child, so a longer list would come back cut short.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<String> rows = new ArrayList<>();
        // Children are read in layout order, so the strings list the rows from top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.tv_row_title) + " | " + text(list.getChildAt(i), R.id.tv_row_value));
        }
        return rows;
    }

    static String text(View view, int id) {
        // Throws ClassCastException when the id belongs to a view that is not a TextView, and
        // NullPointerException when the view has no child with that id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    static void click(View view) {
        view.performClick();
        // Idling runs every task already queued on the main looper, including work the click
        // handler posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts a dashboard signed in as member 1001 and pushes the fragment, tagged with its simple
     * class name. The dashboard is returned so the caller can read the visible fragment through
     * shown.
     */
    private DashboardActivity open(android.support.v4.app.Fragment fragment, Bundle arguments) {
        DashboardActivity dashboard = startSignedIn("1001");
        Utility.navigateDashBoardFragment(fragment, fragment.getClass().getSimpleName(), arguments, dashboard);
        settle();
        return dashboard;
    }

    @Test
    public void buyTabListsThePackagesWithTheirPrices() {
        DashboardActivity dashboard = startSignedIn("1001");
        // Going through the buy tab, rather than navigating to the fragment, also checks the tab's
        // wiring.
        click(dashboard.findViewById(R.id.ll_buy));
        settle();
        BuyDetailsFragment buy = shown(dashboard);
        assertEquals(Arrays.asList("Single class | $25.00", "10-class pack | $199.00", "Monthly unlimited | $149.50"),
                rows(buy.getView().findViewById(R.id.recycle_bye)));
    }

    @Test
    public void trainerChatShowsSendsAndSkipsEmptyMessages() {
        // The bundle carries the instructor id and name that the fragment reads, and the name
        // appears unchanged in its header.
        Bundle trainer = new Bundle();
        trainer.putString(Constants.INSTRUCTOR_ID, "301");
        trainer.putString(Constants.INSTRUCTOR_NAME, "Cara Cole");
        TrainersChatFragment chat = shown(open(new TrainersChatFragment(), trainer));
        View view = chat.getView();
        RecyclerView messages = view.findViewById(R.id.recycle_message);
        assertEquals("Cara Cole", text(view, R.id.tv_instructor_name));
        assertEquals(Arrays.asList("Ann Archer | Is there room on the bikes at 7?", "Cara Cole | Yes, see you there!"), rows(messages));
        assertEquals(View.GONE, view.findViewById(R.id.ll_no_data).getVisibility());

        EditText message = view.findViewById(R.id.et_message);
        message.setText("Can I bring a friend?");
        click(view.findViewById(R.id.tv_send));
        // The input is cleared as soon as the message is sent, before the new message reaches the
        // list.
        assertEquals("", message.getText().toString());
        // The message travels through the backend and the list updates afterwards, so the test
        // polls until a third row appears.
        waitUntil(() -> rows(messages).size() == 3);
        assertEquals("Ann Archer | Can I bring a friend?", rows(messages).get(2));

        // Input made only of spaces counts as empty.
        message.setText("   ");
        click(view.findViewById(R.id.tv_send));
        settle();
        // The backend's chats list still holds three entries, the two shown at the start plus the
        // one just sent, so nothing new was posted.
        assertEquals(3, backend.data().list("chats").size());
        assertEquals(3, rows(messages).size());

        // The same bundle is reused with another instructor id; only the empty-state view tells
        // this instructor apart.
        trainer.putString(Constants.INSTRUCTOR_ID, "302");
        TrainersChatFragment empty = new TrainersChatFragment();
        // Navigating from the chat's own activity keeps the same dashboard.
        Utility.navigateDashBoardFragment(empty, TrainersChatFragment.TAG, trainer, (DashboardActivity) chat.getActivity());
        settle();
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.ll_no_data).getVisibility());
    }

    /** A check-in at Downtown (101), as the check-in request records it. */
    private void checkIn(String profileId, LocalDateTime time) {
        // Writes straight into the backend's checkins list, so the leaderboard sees it without any
        // request being made. DATETIME is local time to the second with no offset, in the form
        // yyyy-MM-ddTHH:mm:ss.
        JsonObject checkin = new JsonObject();
        checkin.addProperty("PROFILEID", profileId);
        checkin.addProperty("FACILITYLOCATIONID", "101");
        checkin.addProperty("DATETIME", time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        backend.data().list("checkins").add(checkin);
    }

    @Test
    public void leaderboardRanksTheWeekAndTheMonthAndListsPoints() {
        // Member 1002 gets two check-ins in the last few hours and 1001 gets one, so this week
        // 1002 leads by 2 to 1. 1001's two check-ins from 10 and 11 days ago raise 1001 to 3 for
        // the month, against 2.
        LocalDateTime now = LocalDateTime.now();
        checkIn("1002", now.minusHours(1));
        checkIn("1002", now.minusHours(2));
        checkIn("1001", now.minusHours(3));
        checkIn("1001", now.minusDays(10));
        checkIn("1001", now.minusDays(11));
        LeaderBoardFragment board = shown(open(new LeaderBoardFragment(), null));
        View view = board.getView();
        RecyclerView ranking = view.findViewById(R.id.rv_data);
        assertEquals(Arrays.asList("1. Ben Baker | 2 visits", "2. Ann Archer | 1 visit"), rows(ranking));
        // The header shows the signed-in member's name, rank and visits: second this week with 1
        // visit.
        assertEquals("Ann Archer 2 1 visit", header(view));
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_this_week).getVisibility());

        click(view.findViewById(R.id.lly_this_month));
        // Switching tab reloads the ranking, so the test waits for the new leader before checking
        // the full list.
        waitUntil(() -> rows(ranking).get(0).startsWith("1. Ann"));
        assertEquals(Arrays.asList("1. Ann Archer | 3 visits", "2. Ben Baker | 2 visits"), rows(ranking));
        assertEquals("Ann Archer 1 3 visits", header(view));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.view_this_week).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_this_month).getVisibility());

        // Removing the checkins list from the root leaves no data at all. The week tab then shows
        // the empty state, and the header has an empty name, a dash for rank and 0 visits.
        backend.data().root().remove("checkins");
        click(view.findViewById(R.id.lly_this_week));
        waitUntil(() -> view.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(" - 0 visits", header(view));

        // Tapping the header opens the points screen, which lists how many points each action
        // earns.
        click(view.findViewById(R.id.ll_header));
        settle();
        LeaderBoardPointFragment points = shown((DashboardActivity) board.getActivity());
        assertEquals(Arrays.asList("Check in at a class | 10 points", "Refer a friend who joins | 50 points",
                "Finish a workout | 5 points"), rows(points.getView().findViewById(R.id.rv_data)));
    }

    private static String header(View view) {
        // The three header fields are joined with single spaces, so an empty field still leaves
        // its space behind.
        return text(view, R.id.txt_profile_name) + " " + text(view, R.id.txt_rank) + " " + text(view, R.id.txt_visits);
    }

    @Test
    public void rewardsAndPrivacyPolicyOpenTheConfiguredPages() {
        RewardsFragment rewards = shown(open(new RewardsFragment(), null));
        // The WebView shadow records the last URL loaded, so this checks what the rewards fragment
        // asked for without any network.
        assertEquals("https://burn.example.com/rewards",
                shadowOf((android.webkit.WebView) rewards.getView().findViewById(R.id.web_view)).getLastLoadedUrl());

        DashboardActivity dashboard = (DashboardActivity) rewards.getActivity();
        Utility.navigateDashBoardFragment(new SettingsFragment(), SettingsFragment.TAG, null, dashboard);
        settle();
        SettingsFragment settings = shown(dashboard);
        // The privacy policy entry loads no page itself. It opens a WebViewFragment and passes the
        // URL and title in its arguments.
        click(settings.getView().findViewById(R.id.tv_privacy_policy));
        settle();
        WebViewFragment terms = shown(dashboard);
        assertEquals("https://burn.example.com/privacy", terms.getArguments().getString(Constants.WEB_VIEW_URL));
        assertEquals("Privacy policy", terms.getArguments().getString(Constants.WEB_VIEW_TITLE));
    }

    @Test
    public void settingsSwitchesAndOutsideIntents() {
        DashboardActivity dashboard = open(new SettingsFragment(), null);
        View view = ((SettingsFragment) shown(dashboard)).getView();
        assertEquals("Push notifications Class reminders", text(view, R.id.sw_notification) + " " + text(view, R.id.sw_reminder));
        View push = view.findViewById(R.id.sw_notification_action);
        View reminders = view.findViewById(R.id.sw_reminder_action);
        // Both switches start selected.
        assertEquals("true true", push.isSelected() + " " + reminders.isSelected());
        // Tapping the switch view itself toggles only push notifications.
        click(push);
        assertEquals("false true", push.isSelected() + " " + reminders.isSelected());
        // Tapping a label toggles its switch as well, and each change is written to shared
        // preferences under PUSHALLOWED and CLASS_REMINDERS.
        click(view.findViewById(R.id.sw_reminder));
        assertEquals("false false", Utility.getSharedPrefBooleanData(dashboard, "PUSHALLOWED") + " "
                + Utility.getSharedPrefBooleanData(dashboard, SettingsFragment.CLASS_REMINDERS));
        click(view.findViewById(R.id.sw_notification));
        click(reminders);
        assertEquals("true true", push.isSelected() + " " + reminders.isSelected());
        assertEquals("true true", Utility.getSharedPrefBooleanData(dashboard, "PUSHALLOWED") + " "
                + Utility.getSharedPrefBooleanData(dashboard, SettingsFragment.CLASS_REMINDERS));

        // While no app resolves the market intent, rating falls back to the store's web page.
        click(view.findViewById(R.id.tv_rate_app));
        assertEquals("https://play.google.com/store/apps/details?id=com.zalbemex.burn",
                shadowOf(dashboard).getNextStartedActivity().getDataString());
        // Registering an activity for the market URI makes the package manager resolve it, so the
        // second tap starts that intent instead.
        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.zalbemex.burn"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        click(view.findViewById(R.id.tv_rate_app));
        assertEquals(market.getData(), shadowOf(dashboard).getNextStartedActivity().getData());

        click(view.findViewById(R.id.tv_feedback));
        // The started intent wraps the email in EXTRA_INTENT, as a chooser does. The address it
        // targets is the home location's email.
        Intent email = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("downtown@example.com", email.getData().getSchemeSpecificPart());

        // The authorise entry replaces the settings with its own fragment in the dashboard.
        click(view.findViewById(R.id.tv_str_authorise_fitbit));
        settle();
        assertTrue(shown(dashboard) instanceof FitbitFragment);
    }
}
