package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.viewmodels.PastClassesViewModel;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.tooltip.ToolTipLayout;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ProfileFragment extends Fragment {
    public static String TAG = "ProfileFragment";
    private static ProfileFragment sInstance;

    PastClassesViewModel mPastClassesViewModel;

    /**
     * The profile screen that is shown now.
     */
    public static ProfileFragment getInstance() {
        return sInstance;
    }

    TextView tv_profile;
    TextView tv_menu;
    CircularImageViewNew iv_profile_pic;
    TextView txt_profile_camera;
    TextView tv_name;
    TextView tv_no_of_credits;
    LinearLayout ll_credits;
    TextView tv_buy_more_credits;
    TextView tv_credits;
    TextView tv_refer_a_friend;
    TextView tv_no_of_points;
    TextView tv_points;
    LinearLayout ll_points;
    TextView tv_upcoming_classes;
    TextView tv_favorites;
    TextView tv_fitness;
    ImageView img_bg;
    StickyListHeadersListView list;
    LinearLayout ll_no_data;
    TextView tv_no_data;
    TextView iv_no_data;
    LinearLayout ll_upcoming_class;
    LinearLayout ll_favorites;
    RelativeLayout rl_fitness;
    RelativeLayout pastClassesLayout;
    TextView pastClassesTextView;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView pastClassesRecyclerView;
    LinearLayout pastClassesEmptyPlaceHolderView;
    TextView pastClassesEmptyPlaceHolderIcon;
    TextView pastClassesEmptyPlaceHolderText;
    WebView web_view_fitness;
    ToolTipLayout tooltip_container;
    View view_upcoming_classes;
    View view_favorites;
    View view_fitness;
    View pastClassesHighlightView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        sInstance = this;
        return view;
    }

    /**
     * Loads the member's upcoming classes into the list.
     */
    public void getUpComing() {
    }

    void callAccountDetailsLogOut() {
    }

    void navigateToCamera() {
    }

    void navigateCredits() {
    }

    void navigateBuyMoreCredits() {
    }

    void navigateReferAFriend() {
    }

    void navigatePoints() {
    }

    void navigateFitness() {
    }

    void showPastClasses() {
    }

    void navigateUpcomingClasses() {
    }

    void navigateFavorites() {
    }
}
