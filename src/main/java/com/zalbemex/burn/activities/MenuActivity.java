/*
 * Lists the menu entries from R.array.menu_items and maps a tapped position to a fragment class in
 * SCREENS. That class name is sent to DashboardActivity under EXTRA_SCREEN, and the menu closes. A
 * position past SCREENS selects the last entry, which signs out. The header shows the stored user
 * name and the picture at Constants.PROFILE_PIC_URI when it is set. signOut is static so other
 * activities can also end the session the same way.
 */
package com.zalbemex.burn.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import com.zalbemex.burn.app.BaseActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageView;
import com.zalbemex.burn.fragments.AccountDetailsFragment;
import com.zalbemex.burn.fragments.FindLocationFragment;
import com.zalbemex.burn.fragments.LeaderBoardFragment;
import com.zalbemex.burn.fragments.NotificationsFragment;
import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.fragments.RewardsFragment;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.fragments.WearableScanFragment;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * The screens that are not on the footer, and sign out. A screen opens in DashboardActivity.
 */
public class MenuActivity extends BaseActivity {
    /** The screens of R.array.menu_items, in its order; its last item signs out. */
    private static final Class<?>[] SCREENS = {FindLocationFragment.class, NotificationsFragment.class, LeaderBoardFragment.class,
            RewardsFragment.class, ReferFriendFragment.class, SendGuestPassFragment.class, WearableScanFragment.class,
            SettingsFragment.class, AccountDetailsFragment.class};

    CircularImageView img_drawer_user;
    TextView tv_drawer_user_name;
    ImageView img_close;
    TextView tv_check_in;
    ListView list_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        tv_drawer_user_name.setText(Utility.getSharedPrefStringData(this, "USER_NAME"));
        // decodeFile returns null when the file cannot be decoded, which leaves the image empty.
        if (Constants.PROFILE_PIC_URI != null) {
            img_drawer_user.setImageBitmap(BitmapFactory.decodeFile(Constants.PROFILE_PIC_URI.getPath()));
        }
        list_menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.menu_items)));
        list_menu.setOnItemClickListener((parent, view, position, id) -> openItem(position));
    }

    private void openItem(int position) {
        // Every position from SCREENS.length up is treated as sign out.
        if (position >= SCREENS.length) {
            signOut(this);
            return;
        }
        Intent intent = new Intent(this, DashboardActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing DashboardActivity in the task receives the
        // intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // getName gives the fully qualified name that Fragment.instantiate needs in
        // DashboardActivity.
        intent.putExtra(DashboardActivity.EXTRA_SCREEN, SCREENS[position].getName());
        startActivity(intent);
        finish();
    }

    /** Forgets the signed-in member (what a login stores, the picture) and opens LoginActivity in a new task. */
    public static void signOut(Activity activity) {
        // Removing "iSAppSignInOrSignup" makes DashboardActivity route to login. Removing the
        // token flag makes it resubmit the device token after the next sign-in.
        Utility.removeSharedPrefData(activity, "iSAppSignInOrSignup", "USER_NAME", "PROFILE_ID", "PUSHALLOWED",
                Constants.IS_DEVICE_TOKEN_SUBMITTED);
        Constants.PROFILE_PIC_URI = null;
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so Back cannot return to
        // signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    void back() {
        finish();
    }
}
