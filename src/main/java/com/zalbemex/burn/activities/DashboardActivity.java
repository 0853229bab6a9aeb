/*
 * Loads the studio configuration first, and nothing else happens until it arrives in onComplete.
 * onComplete then sends a signed-out member to LoginActivity, submits a pending device token,
 * shows the home tab if the container is empty, and handles any screen requested by the launching
 * intent. Later intents reach onNewIntent; they are acted on at once if the configuration is
 * loaded, otherwise they wait for onComplete, which reads getIntent(). A requested screen is kept
 * on the back stack, while showTab clears the back stack. The token receiver lives from onCreate
 * to onDestroy.
 */
package com.zalbemex.burn.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.fcm.DeviceTokenReceiver;
import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.fragments.NotificationsFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.geofencing.GeofenceHelper;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * The start: loads the studio's configuration, then sends a signed-out member to LoginActivity or
 * shows the home screen under the five footer tabs, which host the app's fragments.
 */
public class DashboardActivity extends BaseActivity implements IAsyncCaller {

    /** MenuActivity's extra: the class name of the fragment to show. */
    public static final String EXTRA_SCREEN = "screen";

    /**
     * Null until onComplete accepts a successful configuration. onNewIntent, addGeofences and
     * getConfigurationsModel all depend on it.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Registered for DeviceTokenReceiver.ACTION in onCreate and unregistered in onDestroy.
     * onComplete also calls it directly.
     */
    private final DeviceTokenReceiver mTokenReceiver = new DeviceTokenReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Each tap builds a new fragment instance, so a tab always opens in its initial state.
        findViewById(R.id.ll_home).setOnClickListener(v -> showTab(new HomeFragment(), HomeFragment.TAG));
        findViewById(R.id.ll_schedule).setOnClickListener(v -> showTab(new ScheduleFragment(), ScheduleFragment.TAG));
        findViewById(R.id.ll_workouts).setOnClickListener(v -> showTab(new WorkoutsFragment(), WorkoutsFragment.TAG));
        findViewById(R.id.ll_buy).setOnClickListener(v -> showTab(new BuyDetailsFragment(), BuyDetailsFragment.TAG));
        findViewById(R.id.ll_profile).setOnClickListener(v -> showTab(new ProfileFragment(), ProfileFragment.TAG));
        Utility.execute(new ServerJSONAsyncTask(this, APIUrls.CONFIGURATION_URL, null, APIConstants.REQUEST_TYPE.GET,
                this, new ConfigurationsParser()));
        LocalBroadcastManager.getInstance(this).registerReceiver(mTokenReceiver, new IntentFilter(DeviceTokenReceiver.ACTION));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mTokenReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent ensures that onComplete reads this newest intent through getIntent() if the
        // configuration is still loading.
        setIntent(intent);
        if (mConfigurationsModel != null) {
            showNotificationsIfTapped(intent);
            showMenuScreen(intent);
        }
    }

    /**
     * A screen chosen in MenuActivity or StartWorkoutActivity (its fragment's class name under
     * EXTRA_SCREEN, the intent's other extras as its arguments), on the back stack.
     */
    private void showMenuScreen(Intent intent) {
        String screen = intent.getStringExtra(EXTRA_SCREEN);
        if (screen != null) {
            // The extra is removed before navigating, so handling the same intent a second time
            // does not open the screen again.
            intent.removeExtra(EXTRA_SCREEN);
            // Fragment.instantiate needs the fully qualified name of a Fragment subclass with a
            // public no-argument constructor. The remaining extras become its arguments.
            Fragment fragment = Fragment.instantiate(this, screen, intent.getExtras());
            Utility.navigateDashBoardFragment(fragment, fragment.getClass().getSimpleName(), null, this);
        }
    }

    /** A tapped push notification (extra "from" = "notification") opens the notifications screen. */
    private void showNotificationsIfTapped(Intent intent) {
        // The extra is removed for the same reason as EXTRA_SCREEN: a repeat call on the same
        // intent does nothing.
        if ("notification".equals(intent.getStringExtra("from"))) {
            intent.removeExtra("from");
            Utility.navigateDashBoardFragment(new NotificationsFragment(), NotificationsFragment.TAG, null, this);
        }
    }

    /** The home location's geofence, once the configuration is here and the location permission granted. */
    public void addGeofences() {
        // If either condition is missing the call does nothing, and it can be called again once
        // both hold.
        if (mConfigurationsModel != null && GeofenceHelper.isLocationPermissionGranted(this)) {
            GeofenceHelper.enqueueGeofences(this, mConfigurationsModel);
            GeofenceHelper.addGeofences(this);
        }
    }

    public ConfigurationsModel getConfigurationsModel() {
        return mConfigurationsModel;
    }

    @Override
    public void onComplete(Model model) {
        // Anything other than a successful ConfigurationsModel ends the activity when the dialog's
        // OK is tapped.
        if (!(model instanceof ConfigurationsModel) || !model.isSuccess()) {
            Utility.showCustomOKOnlyDialog(this, getString(R.string.configuration_failed), v -> finish());
            return;
        }
        // The model is stored before addGeofences, which returns early while it is still null.
        mConfigurationsModel = (ConfigurationsModel) model;
        addGeofences();
        // Only the exact value "done" counts as signed in; a missing or other value goes to
        // LoginActivity.
        if (!"done".equals(Utility.getSharedPrefStringData(this, "iSAppSignInOrSignup"))) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (!Utility.getSharedPrefBooleanData(this, Constants.IS_DEVICE_TOKEN_SUBMITTED)) {
            // Feeds the stored token to the receiver as if it had just been broadcast, under the
            // "KEY_FCM_TOKEN" extra.
            mTokenReceiver.onReceive(this, new Intent(DeviceTokenReceiver.ACTION)
                    .putExtra("KEY_FCM_TOKEN", Utility.getSharedPrefStringData(this, Constants.DEVICE_TOKEN)));
        }
        // A recreated activity already has its restored fragment in the container, so home is
        // added only when it is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showTab(new HomeFragment(), HomeFragment.TAG);
        }
        // If both a notification tap and a requested screen are present, the requested screen is
        // navigated to last.
        showNotificationsIfTapped(getIntent());
        showMenuScreen(getIntent());
    }

    /**
     * A footer tab starts a new history: the back stack is cleared and the tab's screen shown.
     */
    public void showTab(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, leaving only the
        // tab's screen.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // commitAllowingStateLoss avoids an exception when this runs after the state is saved, for
        // example when the configuration arrives while the activity is in the background.
        manager.beginTransaction().replace(R.id.container, fragment, tag).commitAllowingStateLoss();
    }
}
