/*
 * Smoke-tests the app's screens under Robolectric. Each dashboard fragment is opened in turn with
 * an empty Bundle inside one signed-in DashboardActivity, and two other activities are built and
 * set up directly. A test passes when each fragment ends up added with a view, and when each
 * activity's layout holds the expected id. A binding failure therefore shows up as an exception or
 * a failed assertion naming the class.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.MenuActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.fragments.*;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Opens every bound screen: ButterKnife throws when a layout lacks a bound id.
 */
public class ScreensTest extends AppTestCase {

    @Test
    public void everyFragmentBindsItsLayout() {
        DashboardActivity dashboard = startSignedIn("1001");
        Fragment[] fragments = {new AccountDetailsFragment(), new AdditionalInformationFragment(), new BuyDetailsFragment(),
                new ChangePasswordFragment(), new CustomAddActivityFragment(), new CustomWorkoutFragment(),
                new FindLocationFragment(), new FitbitFragment(), new HomeFragment(), new LeaderBoardFragment(),
                new LeaderBoardPointFragment(), new NativeGalleryFragment(), new NotificationsFragment(),
                new PersonalInformationFragment(), new PhotoCropFragment(), new PhotoGalleryFragment(), new ProfileFragment(),
                new ReferFriendFragment(), new RewardsFragment(), new ScheduleDateFragment(), new ScheduleFragment(),
                new SendGuestPassFragment(), new SettingsFragment(), new TrainersChatFragment(), new UpdateCreditCardFragment(),
                new WearableScanFragment(), new WebViewFragment(), new WorkoutDetailsFragment(), new WorkoutsFragment(),
                new WorkoutsListFragment(), new ScheduleWebViewFragment(), new ClassDetailFragment(),
                new ScheduleClassDetailViewFragment(), new ScheduleInstructorDetailViewFragment()};
        for (Fragment fragment : fragments) {
            // The simple class name is passed as the tag, and an empty Bundle checks that each
            // screen opens without arguments.
            Utility.navigateDashBoardFragment(fragment, fragment.getClass().getSimpleName(), new Bundle(), dashboard);
            settle();
            // The class name is the assertion message, so a failure names the fragment.
            assertTrue(fragment.getClass().getSimpleName(), fragment.isAdded());
            assertNotNull(fragment.getClass().getSimpleName(), fragment.getView());
        }
    }

    @Test
    public void activitiesBindTheirLayouts() {
        // Signs in without opening the dashboard, since these activities are built directly.
        signIn("1001");
        // setup() takes the activity through creation to the resumed state, so binding has run
        // before the lookup.
        assertNotNull(Robolectric.buildActivity(MenuActivity.class).setup().get().findViewById(R.id.list_menu));
        assertNotNull(Robolectric.buildActivity(StartWorkoutActivity.class).setup().get().findViewById(R.id.ll_home));
    }
}
