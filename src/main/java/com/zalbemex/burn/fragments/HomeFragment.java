/*
 * Fills the home screen from the stored user name, the home location and two server calls.
 * onCreateView works out the home location id once and keeps it in mHomeLocationId, which both the
 * location label and the later check-in use. It then requests the profile's upcoming appointments,
 * and showNextClass handles the answer. checkIn posts to the profile's check-in path for that same
 * location and reports the result in a dialog through showCheckIn. Both answers are ignored once
 * the fragment is no longer added. The remaining methods open other dashboard screens.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.CheckinsModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.parser.CheckinsParser;
import com.zalbemex.burn.parser.ScheduleDateParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

import java.util.ArrayList;

/**
 * The member's name and home location, the next upcoming class, and checking in at the home
 * location.
 */
public class HomeFragment extends Fragment {
    public static String TAG = "HomeFragment";

    Button btn_refer_friend;
    TextView tv_user_name;
    TextView tv_user_location;
    Button btn_check_in;
    TextView tv_nextclass_lable;
    TextView tv_view_fav_classes;
    ViewPager view_pager;
    LinearLayout ll_dots;
    TextView tv_side_name;
    TextView tv_name;
    TextView tv_instructor_name;
    TextView tv_time;
    TextView tv_next_class_date;
    TextView tv_spend_time;
    TextView tv_spot;
    TextView iv_star;
    LinearLayout ll_next_class_widget;
    LinearLayout ll_view_pager_layout;
    FrameLayout frame_view_pager;

    private DashboardActivity mParent;
    private String mHomeLocationId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        ConfigurationsModel configuration = mParent.getConfigurationsModel();
        // A null configuration passes null locations to getEndLocationId; an id that matches no
        // location leaves the location label empty instead of failing.
        mHomeLocationId = UrlValidation.getEndLocationId(mParent, configuration == null ? null : configuration.getLocations());
        LocationsModel home = Utility.getLocation(mHomeLocationId, configuration);
        tv_user_name.setText(Utility.getSharedPrefStringData(mParent, "USER_NAME"));
        tv_user_location.setText(home == null ? "" : home.getName());
        // The method reference routes the parsed answer to showNextClass, and the request is sent
        // again each time the view is created.
        Utility.execute(new ServerJSONAsyncTask(mParent, profileUrl("appointments/upcoming"), null, APIConstants.REQUEST_TYPE.GET,
                this::showNextClass, new ScheduleDateParser()));
        return view;
    }

    private String profileUrl(String path) {
        // Concatenates HOME_URL, APP_ID, "profile/", the stored PROFILE_ID, "/" and path; for
        // example, profile id 42 and path "appointments/upcoming" end in
        // profile/42/appointments/upcoming.
        return APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/" + path;
    }

    /** The first of the profile's upcoming classes, or a word that there is none. */
    private void showNextClass(Model model) {
        // The task can finish after the fragment has left its activity, when getString and the
        // views are no longer usable.
        if (!isAdded()) {
            return;
        }
        // A null or failed answer counts as no classes, so the label reports none and the widget
        // is hidden. The cast assumes ScheduleDateParser produced a ScheduleDates model.
        ArrayList<ScheduleDateModel> classes = model != null && model.isSuccess()
                ? ((ScheduleDateParser.ScheduleDates) model).getScheduleDates() : new ArrayList<>();
        tv_nextclass_lable.setText(classes.isEmpty() ? R.string.home_no_next_class : R.string.home_next_class);
        ll_next_class_widget.setVisibility(classes.isEmpty() ? View.GONE : View.VISIBLE);
        if (classes.isEmpty()) {
            return;
        }
        // Only the first entry is shown, so the order the server returns decides which class
        // counts as next.
        ScheduleDateModel next = classes.get(0);
        String icon = next.getAPPICON();
        tv_side_name.setTypeface(Utility.getThemeIcons(mParent));
        // The icon is a hexadecimal code parsed into one character of the theme icon font; for
        // example "41" becomes the character 0x41, 'A'.
        tv_side_name.setText(Utility.isValueNullOrEmpty(icon) ? "" : String.valueOf((char) Integer.parseInt(icon, 16)));
        tv_name.setText(next.getNAME());
        String lastName = next.getINSTRUCTORLASTNAME();
        // The instructor appears as first name plus last initial, so a last name starting with R
        // adds " R." after the first name; a missing or empty last name leaves the first name
        // alone.
        tv_instructor_name.setText(next.getINSTRUCTORFIRSTNAME() + (Utility.isValueNullOrEmpty(lastName) ? "" : " " + lastName.charAt(0) + "."));
        tv_next_class_date.setText(next.getStartDateAsText());
        tv_time.setText(next.getStartDateAsTime());
        tv_spend_time.setText(next.getTimeDifference());
        // As in the upcoming list: Bike# for a bike class, hidden without a spot ("0").
        String spot = next.getSPOTNUMBER();
        tv_spot.setText(("0021".equalsIgnoreCase(icon) ? "Bike# : " : "Spot# : ") + spot);
        tv_spot.setVisibility(Utility.isValueNullOrEmpty(spot) || "0".equals(spot) ? View.GONE : View.VISIBLE);
    }

    void navigateToReferFriend() {
        Utility.navigateDashBoardFragment(new ReferFriendFragment(), ReferFriendFragment.TAG, null, mParent);
    }

    void checkIn() {
        // Checks in at the mHomeLocationId worked out in onCreateView; the id is not worked out
        // again if the configuration has changed since then.
        Utility.execute(new ServerJSONAsyncTask(mParent, profileUrl("checkin/" + mHomeLocationId), null, APIConstants.REQUEST_TYPE.POST,
                this::showCheckIn, new CheckinsParser()));
    }

    void navigateFavouriteClass() {
        Bundle bundle = new Bundle();
        // Opens the same ProfileFragment as gotoProfile, but with Constants.HOME_VIEW_FAVOURITE
        // set to true in its arguments.
        bundle.putBoolean(Constants.HOME_VIEW_FAVOURITE, true);
        Utility.navigateDashBoardFragment(new ProfileFragment(), ProfileFragment.TAG, bundle, mParent);
    }

    void gotoProfile() {
        Utility.navigateDashBoardFragment(new ProfileFragment(), ProfileFragment.TAG, null, mParent);
    }

    /** The check-in's answer: the member's check-ins today. */
    private void showCheckIn(Model model) {
        if (isAdded()) {
            // A missing or failed answer shows the failure text; on success, the value from
            // CheckinsModel.getData fills the success string.
            Utility.showCustomOKOnlyDialog(mParent, model != null && model.isSuccess()
                    ? getString(R.string.home_checked_in, ((CheckinsModel) model).getData()) : getString(R.string.home_check_in_failed));
        }
    }
}
