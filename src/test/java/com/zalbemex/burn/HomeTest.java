/*
 * Robolectric tests of the dashboard's home fragment, the check-in answer dialog, the menu
 * activity and a dashboard started with a named screen. Tests sign member 1001 in and change the
 * backend's data between dashboard starts to reach other states. They read views with text and
 * click imported from HomeScreensTest. The menu test keeps one dashboard alive through its
 * ActivityController and hands it the intent each menu entry starts, then checks which fragment
 * that dashboard shows.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.HomeScreensTest.click;
import static com.zalbemex.burn.HomeScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.MenuActivity;
import com.zalbemex.burn.backend.Data;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The home screen (next class, check-in, its links) and the menu.
 */
public class HomeTest extends AppTestCase {

    @Test
    public void homeShowsTheNextClassOrSaysThereIsNoneAndOpensItsLinks() {
        // The user name shown on home comes from this shared preference, set before the dashboard
        // starts.
        Utility.setSharedPrefStringData(RuntimeEnvironment.getApplication(), "USER_NAME", "annarcher");
        DashboardActivity dashboard = startSignedIn("1001");
        settle();
        View home = ((HomeFragment) shown(dashboard)).getView();
        assertEquals("annarcher", text(home, R.id.tv_user_name));
        assertEquals("Downtown", text(home, R.id.tv_user_location));
        assertEquals("Your next class", text(home, R.id.tv_nextclass_lable));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_next_class_widget).getVisibility());
        // Five fields joined by spaces: class name, instructor as first name and initial, date,
        // start time and length.
        assertEquals("Spin Cara C. Monday, January 11 7:00 AM 45 min", text(home, R.id.tv_name) + " " + text(home, R.id.tv_instructor_name)
                + " " + text(home, R.id.tv_next_class_date) + " " + text(home, R.id.tv_time) + " " + text(home, R.id.tv_spend_time));

        // Each link pushes a fragment. Popping the back stack returns to home before the next tap,
        // and the home view is looked up again through shown each time.
        click(home.findViewById(R.id.ll_next_class_widget));
        assertTrue(shown(dashboard) instanceof ProfileFragment);
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        click(shown(dashboard).getView().findViewById(R.id.tv_view_fav_classes));
        // The favourites link is recognised by the flag in the pushed fragment's arguments, not by
        // its class.
        assertTrue(shown(dashboard).getArguments().getBoolean(Constants.HOME_VIEW_FAVOURITE));
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        click(shown(dashboard).getView().findViewById(R.id.btn_refer_friend));
        assertTrue(shown(dashboard) instanceof ReferFriendFragment);
        assertEquals("Refer a friend", text(shown(dashboard).getView(), R.id.tv_toolbar_title));

        // With no spot number in the data, the spot line is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tv_spot).getVisibility());
        // Adding SPOTNUMBER 7 to the first appointment and starting a new dashboard so it is
        // loaded shows the line with its label prefix.
        backend.data().appointments().get(0).getAsJsonObject().addProperty("SPOTNUMBER", "7");
        DashboardActivity spot = startSignedIn("1001");
        settle();
        assertEquals("Bike# : 7", text(((HomeFragment) shown(spot)).getView(), R.id.tv_spot));

        // Removing the first appointment leaves home with no next class: the label changes and the
        // widget is hidden.
        backend.data().appointments().remove(0);
        DashboardActivity again = startSignedIn("1001");
        settle();
        View empty = ((HomeFragment) shown(again)).getView();
        assertEquals("You have no upcoming classes.", text(empty, R.id.tv_nextclass_lable));
        assertEquals(View.GONE, empty.findViewById(R.id.ll_next_class_widget).getVisibility());
    }

    /** Taps and returns the message of the dialog that the answer opens. */
    private static String dialogAfter(View view) {
        // Resetting first means a dialog left from an earlier tap cannot satisfy the wait below.
        ShadowAlertDialog.reset();
        click(view);
        // The check-in answer arrives after a backend round trip, so this polls until a dialog
        // exists.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void checkInAtTheHomeLocationShowsTodaysCheckIns() {
        View checkIn = ((HomeFragment) shown(startSignedIn("1001"))).getView().findViewById(R.id.btn_check_in);
        // The first check-in counts as one for today and records location 101 in the backend. The
        // second one raises the count to 2.
        assertEquals("You are checked in. Check-ins today: 1", dialogAfter(checkIn));
        assertEquals("101", Data.str(backend.data().list("checkins").get(0).getAsJsonObject(), "FACILITYLOCATIONID"));
        assertEquals("You are checked in. Check-ins today: 2", dialogAfter(checkIn));
        // With the first member removed from the backend, the next check-in fails and the fallback
        // message is shown.
        backend.data().members().remove(0);
        assertEquals("Check-in failed. Please try again, or ask at the front desk.", dialogAfter(checkIn));
    }

    @Test
    public void eachMenuEntryOpensItsScreenInTheDashboardAndSignOutLeaves() throws IOException {
        signIn("1001");
        Utility.setSharedPrefStringData(RuntimeEnvironment.getApplication(), "USER_NAME", "annarcher");
        // The controller keeps this dashboard, so later menu intents can be delivered to the same
        // instance with newIntent.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        // Waits until the dashboard has loaded its configuration model before the menu is used.
        waitUntil(() -> dashboard.getConfigurationsModel() != null);
        // A 4 by 4 PNG in the cache directory gives PROFILE_PIC_URI a real file, so the drawer
        // picture can be decoded into a drawable.
        File picture = new File(dashboard.getCacheDir(), "me.png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        Constants.PROFILE_PIC_URI = Uri.fromFile(picture);
        // This first menu only checks the drawer header and that the close button finishes the
        // activity.
        MenuActivity closed = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals("annarcher", text(closed.getWindow().getDecorView(), R.id.tv_drawer_user_name));
        assertNotNull(((ImageView) closed.findViewById(R.id.img_drawer_user)).getDrawable());
        click(closed.findViewById(R.id.img_close));
        assertTrue(closed.isFinishing());
        // Each row pairs a menu label, in list order, with the simple name of the fragment it
        // should open. Sign out has null because it leaves the dashboard.
        String[][] entries = {{"Find a location", "FindLocationFragment"}, {"Notifications", "NotificationsFragment"},
                {"Leaderboard", "LeaderBoardFragment"}, {"Rewards", "RewardsFragment"}, {"Refer a friend", "ReferFriendFragment"},
                {"Send a guest pass", "SendGuestPassFragment"}, {"Wearables", "WearableScanFragment"},
                {"Settings", "SettingsFragment"}, {"Account details", "AccountDetailsFragment"}, {"Sign out", null}};
        for (int i = 0; i < entries.length; i++) {
            // A fresh menu is built for each entry because every tap finishes the menu.
            MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
            ListView list = menu.findViewById(R.id.list_menu);
            assertEquals(entries[i][0], list.getAdapter().getItem(i));
            // performItemClick needs a row view, so the adapter builds one for position i; the id
            // passed is the position too.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertTrue(menu.isFinishing());
            // Sign out starts LoginActivity and clears the profile id, the sign-in flag and the
            // picture URI. It is the last row, so the loop ends here.
            if (entries[i][1] == null) {
                assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("", Utility.getSharedPrefStringData(menu, "PROFILE_ID"));
                assertEquals("", Utility.getSharedPrefStringData(menu, "iSAppSignInOrSignup"));
                assertNull(Constants.PROFILE_PIC_URI);
                break;
            }
            assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
            // CLEAR_TOP together with SINGLE_TOP targets the running dashboard, which is why the
            // controller delivers the intent to it instead of starting another.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
            controller.newIntent(next);
            settle();
            assertEquals(entries[i][1], shown(dashboard).getClass().getSimpleName());
        }
    }

    @Test
    public void aScreenNamedAtStartIsShownOnceTheConfigurationIsLoaded() {
        signIn("1001");
        // EXTRA_SCREEN names, by class name, the fragment to open once the configuration has
        // loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
                .putExtra(DashboardActivity.EXTRA_SCREEN, SettingsFragment.class.getName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        waitUntil(() -> shown(dashboard) instanceof SettingsFragment);
        // Exactly one back stack entry shows that the screen was added once and not repeated.
        assertEquals(1, dashboard.getSupportFragmentManager().getBackStackEntryCount());
    }
}
