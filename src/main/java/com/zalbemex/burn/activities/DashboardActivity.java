package com.zalbemex.burn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Utility;

/**
 * The start: loads the studio's configuration, then sends a signed-out member to LoginActivity or
 * shows the home screen under the five footer tabs, which host the app's fragments.
 */
public class DashboardActivity extends BaseActivity implements IAsyncCaller {

    private ConfigurationsModel mConfigurationsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        findViewById(R.id.ll_home).setOnClickListener(v -> showTab(new HomeFragment(), HomeFragment.TAG));
        findViewById(R.id.ll_schedule).setOnClickListener(v -> showTab(new ScheduleFragment(), ScheduleFragment.TAG));
        findViewById(R.id.ll_workouts).setOnClickListener(v -> showTab(new WorkoutsFragment(), WorkoutsFragment.TAG));
        findViewById(R.id.ll_buy).setOnClickListener(v -> showTab(new BuyDetailsFragment(), BuyDetailsFragment.TAG));
        findViewById(R.id.ll_profile).setOnClickListener(v -> showTab(new ProfileFragment(), ProfileFragment.TAG));
        Utility.execute(new ServerJSONAsyncTask(this, APIUrls.CONFIGURATION_URL, null, APIConstants.REQUEST_TYPE.GET,
                this, new ConfigurationsParser()));
    }

    public ConfigurationsModel getConfigurationsModel() {
        return mConfigurationsModel;
    }

    @Override
    public void onComplete(Model model) {
        if (!(model instanceof ConfigurationsModel) || !model.isSuccess()) {
            Utility.showCustomOKOnlyDialog(this, getString(R.string.configuration_failed), v -> finish());
            return;
        }
        mConfigurationsModel = (ConfigurationsModel) model;
        if (!"done".equals(Utility.getSharedPrefStringData(this, "iSAppSignInOrSignup"))) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showTab(new HomeFragment(), HomeFragment.TAG);
        }
    }

    /**
     * A footer tab starts a new history: the back stack is cleared and the tab's screen shown.
     */
    public void showTab(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.container, fragment, tag).commitAllowingStateLoss();
    }
}
