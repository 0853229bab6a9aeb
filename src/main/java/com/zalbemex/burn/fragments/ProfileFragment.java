/*
 * Builds the member's profile screen and switches among its four tab panes. On creation it shows
 * the stored name and the picture file named by Constants.PROFILE_PIC_URI, requests the credits
 * count and loads the upcoming classes; an argument flag can open favorites at once. Every server
 * call goes through request, which builds a GET under profile/<id>/. showTab keeps one pane
 * visible. Favorites and past classes load the first time their tab opens and are reused
 * afterwards, while the fitness page reloads each time its tab opens.
 */
package com.zalbemex.burn.fragments;

import android.content.Intent;
import android.net.Uri;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.MenuActivity;
import com.zalbemex.burn.adapters.PastClassesAdapter;
import com.zalbemex.burn.adapters.ProfileUpComingClassAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.ScheduleModelDataSource;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.CreditsRemainingModel;
import com.zalbemex.burn.models.FavoritesModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.models.TopThreeDaysModel;
import com.zalbemex.burn.models.TopThreeFavInstructorModel;
import com.zalbemex.burn.models.TopThreeFavNameAndTimeModel;
import com.zalbemex.burn.models.TopThreeFavTimeModel;
import com.zalbemex.burn.parser.CreditsRemaingParser;
import com.zalbemex.burn.parser.FavoritesParser;
import com.zalbemex.burn.parser.Parser;
import com.zalbemex.burn.parser.ScheduleDateParser;
import com.zalbemex.burn.repository.PastClassesRepository;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.viewmodels.PastClassesViewModel;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.tooltip.ToolTipLayout;
import java.util.ArrayList;
import java.util.Collections;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The member's profile: credits, the upcoming classes (the default tab), favorites, the fitness
 * page and the past classes, and the links to the screens around them.
 */
public class ProfileFragment extends Fragment {
    public static String TAG = "ProfileFragment";
    /**
     * Set in every onCreateView and never cleared, so it is null before the first profile view and
     * afterwards refers to the most recently created one.
     */
    private static ProfileFragment sInstance;

    /**
     * Created the first time past classes open, then reused.
     */
    PastClassesViewModel mPastClassesViewModel;
    /**
     * The host activity; the cast in onCreateView requires a DashboardActivity.
     */
    private DashboardActivity mParent;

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
    /**
     * Looked up by id rather than bound, and used as the fourth pane in showTab.
     */
    private View fl_past_classes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        sInstance = this;
        mParent = (DashboardActivity) getActivity();
        fl_past_classes = view.findViewById(R.id.fl_past_classes);
        tv_name.setText(Utility.getSharedPrefStringData(mParent, "USER_NAME"));
        // PhotoCropFragment sets this Uri after a successful upload, and the file is decoded here
        // each time the view is created.
        if (Constants.PROFILE_PIC_URI != null) {
            iv_profile_pic.setImageBitmap(BitmapFactory.decodeFile(Constants.PROFILE_PIC_URI.getPath()));
        }
        // Only a successful CreditsRemainingModel updates the count; any other answer leaves the
        // text from the layout.
        request("credits", new CreditsRemaingParser(), model -> {
            if (isAdded() && model instanceof CreditsRemainingModel && model.isSuccess()) {
                tv_no_of_credits.setText(((CreditsRemainingModel) model).getCreditsremaining());
            }
        });
        getUpComing();
        // HOME_VIEW_FAVOURITE in the arguments opens the favorites tab at once instead of the
        // default upcoming tab.
        if (getArguments() != null && getArguments().getBoolean(Constants.HOME_VIEW_FAVOURITE)) {
            navigateFavorites();
        }
        return view;
    }

    /** GETs profile/&lt;member&gt;/&lt;path&gt; and hands the parsed answer to the caller. */
    private void request(String path, Parser<Model> parser, IAsyncCaller caller) {
        // For the path "credits" the URL ends in profile/<id>/credits, where the id is read from
        // shared preferences under "PROFILE_ID".
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/" + path;
        Utility.execute(new ServerJSONAsyncTask(mParent, url, null, APIConstants.REQUEST_TYPE.GET, caller, parser));
    }

    /**
     * Loads the member's upcoming classes into the list, with the bookings kept on the device.
     */
    public void getUpComing() {
        request("appointments/upcoming", new ScheduleDateParser(), model -> {
            if (!isAdded()) {
                return;
            }
            // A failed or null answer still shows the bookings stored on the device; only the
            // server part is skipped.
            boolean loaded = model != null && model.isSuccess();
            ArrayList<ScheduleDateModel> classes = new ArrayList<>();
            if (loaded) {
                classes.addAll(((ScheduleDateParser.ScheduleDates) model).getScheduleDates());
            }
            classes.addAll(new ScheduleModelDataSource(mParent).getAll());
            // Start times are compared as text, and String.valueOf turns null into "null", so the
            // sort cannot throw. The order matches time order only when every value uses one
            // zero-padded, largest-unit-first format.
            Collections.sort(classes, (a, b) -> String.valueOf(a.getSTARTDATETIME()).compareTo(String.valueOf(b.getSTARTDATETIME())));
            list.setAdapter(new ProfileUpComingClassAdapter(mParent, classes, mParent.getConfigurationsModel()));
            list.setVisibility(classes.isEmpty() ? View.GONE : View.VISIBLE);
            ll_no_data.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
            // The message tells an empty result apart from a failed load. When loading failed but
            // local bookings exist, the list shows and this text stays hidden.
            tv_no_data.setText(loaded ? R.string.profile_no_upcoming_classes : R.string.profile_upcoming_failed);
        });
    }

    /** Shows one tab's pane and marks its indicator. */
    private void showTab(View pane, View indicator) {
        // The two arrays are parallel: pane i belongs to indicator i, so a new tab must go in at
        // the same index in both.
        View[] panes = {ll_upcoming_class, ll_favorites, web_view_fitness, fl_past_classes};
        View[] indicators = {view_upcoming_classes, view_favorites, view_fitness, pastClassesHighlightView};
        for (int i = 0; i < panes.length; i++) {
            panes[i].setVisibility(panes[i] == pane ? View.VISIBLE : View.GONE);
            // Panes that are not chosen become GONE, while indicators become INVISIBLE, so the tab
            // row keeps its spacing. For showTab(ll_favorites, view_favorites), only index 1 of
            // each array is visible.
            indicators[i].setVisibility(indicators[i] == indicator ? View.VISIBLE : View.INVISIBLE);
        }
    }

    void callAccountDetailsLogOut() {
        // Opens MenuActivity on top of the dashboard.
        startActivity(new Intent(mParent, MenuActivity.class));
    }

    void navigateToCamera() {
        Utility.navigateDashBoardFragment(new PhotoGalleryFragment(), PhotoGalleryFragment.TAG, null, mParent);
    }

    void navigateCredits() {
        Utility.navigateDashBoardFragment(new BuyDetailsFragment(), BuyDetailsFragment.TAG, null, mParent);
    }

    void navigateBuyMoreCredits() {
        // Goes to the same place as the credits link.
        navigateCredits();
    }

    void navigateReferAFriend() {
        Utility.navigateDashBoardFragment(new ReferFriendFragment(), ReferFriendFragment.TAG, null, mParent);
    }

    void navigatePoints() {
        Utility.navigateDashBoardFragment(new LeaderBoardFragment(), LeaderBoardFragment.TAG, null, mParent);
    }

    /** The member's fitness page: the configuration's FITNESSURL with the member's profile id. */
    void navigateFitness() {
        // The tab switches even when no URL is configured, and the WebView is then left as it was.
        showTab(web_view_fitness, view_fitness);
        ConfigurationsModel configuration = mParent.getConfigurationsModel();
        if (configuration != null && !Utility.isValueNullOrEmpty(configuration.getFITNESSURL())) {
            // A WebViewClient keeps navigation inside this WebView instead of handing links to
            // another app.
            web_view_fitness.setWebViewClient(new WebViewClient());
            web_view_fitness.getSettings().setJavaScriptEnabled(true);
            // buildUpon keeps any query the URL already has and encodes the id, so a URL ending in
            // ?a=1 becomes ?a=1&<PROFILE_ID_API>=<id>.
            web_view_fitness.loadUrl(Uri.parse(configuration.getFITNESSURL()).buildUpon()
                    .appendQueryParameter(Constants.PROFILE_ID_API, Utility.getSharedPrefStringData(mParent, "PROFILE_ID")).toString());
        }
    }

    /** The past classes, 20 a page as the list scrolls; pulling the list down reloads them. */
    void showPastClasses() {
        showTab(fl_past_classes, pastClassesHighlightView);
        // If an adapter is set, setup has already run. Returning here avoids a new adapter and a
        // second set of observers on every tab tap.
        if (pastClassesRecyclerView.getAdapter() != null) {
            return;
        }
        if (mPastClassesViewModel == null) {
            mPastClassesViewModel = new PastClassesViewModel(new PastClassesRepository(mParent));
        }
        // The adapter's callback is a Kotlin function; this one does nothing and returns Unit.
        final PastClassesAdapter adapter = new PastClassesAdapter(() -> kotlin.Unit.INSTANCE);
        pastClassesRecyclerView.setLayoutManager(new LinearLayoutManager(mParent));
        pastClassesRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new ProfileFragmentRefreshListener(this));
        // The observers follow the view's lifecycle, so they stop when this view is destroyed.
        // Either data or an error ends the refresh spinner.
        mPastClassesViewModel.getPastClasses().observe(getViewLifecycleOwner(), pastClasses -> {
            adapter.submitList(pastClasses);
            swipeRefreshLayout.setRefreshing(false);
        });
        mPastClassesViewModel.isPastClassesAvailable().observe(getViewLifecycleOwner(),
                available -> pastClassesEmptyPlaceHolderView.setVisibility(available ? View.GONE : View.VISIBLE));
        mPastClassesViewModel.isApiError().observe(getViewLifecycleOwner(), error -> {
            swipeRefreshLayout.setRefreshing(false);
            // A false value still stops the spinner but shows no dialog.
            if (error) {
                Utility.showCustomOKOnlyDialog(mParent, getString(R.string.profile_past_classes_failed));
            }
        });
    }

    void navigateUpcomingClasses() {
        // Upcoming classes are loaded on creation and by getUpComing, so switching here makes no
        // request.
        showTab(ll_upcoming_class, view_upcoming_classes);
    }

    /** The member's visits this month and year and the top-three lists that the answer holds. */
    void navigateFavorites() {
        showTab(ll_favorites, view_favorites);
        // Rows already present mean the answer has been shown. While the first request is still
        // running the pane is empty, so a second tap sends another request.
        if (ll_favorites.getChildCount() > 0) {
            return;
        }
        request("favorites", new FavoritesParser(), model -> {
            // A null or other model leaves the pane empty, so the next opening of the tab asks
            // again; isSuccess is not checked.
            if (!isAdded() || !(model instanceof FavoritesModel)) {
                return;
            }
            FavoritesModel favorites = (FavoritesModel) model;
            // Clears any rows from an overlapping earlier request, so each line appears once.
            ll_favorites.removeAllViews();
            addFavorite(getString(R.string.profile_visits_this_month, favorites.getTOTALVISITSTHISMONTH()));
            addFavorite(getString(R.string.profile_visits_this_year, favorites.getTOTALVISITSTHISYEAR()));
            // Each of the four lists, heading included, is skipped when the answer lacks it.
            // Otherwise a heading is followed by one row per entry, formatted by
            // profile_favorite_row with a label and a count.
            if (favorites.getTOPTHREEFAVDAYOFWEEK() != null) {
                addFavorite(getString(R.string.profile_favorite_days));
                for (TopThreeDaysModel day : favorites.getTOPTHREEFAVDAYOFWEEK()) {
                    addFavorite(getString(R.string.profile_favorite_row, day.getFAVDAYOFWEEK(), day.getCLASSESTAKEN()));
                }
            }
            if (favorites.getTOPTHREEFAVTIME() != null) {
                addFavorite(getString(R.string.profile_favorite_times));
                for (TopThreeFavTimeModel time : favorites.getTOPTHREEFAVTIME()) {
                    addFavorite(getString(R.string.profile_favorite_row, time.getFAVCLASSTIME(), time.getCLASSESTAKEN()));
                }
            }
            if (favorites.getTOPTHREEFAVNAMEANDTIME() != null) {
                addFavorite(getString(R.string.profile_favorite_classes));
                for (TopThreeFavNameAndTimeModel name : favorites.getTOPTHREEFAVNAMEANDTIME()) {
                    // Class rows join name and time with a space; instructor rows join first and
                    // last names the same way.
                    addFavorite(getString(R.string.profile_favorite_row, name.getFAVCLASSNAME() + " " + name.getFAVCLASSTIME(), name.getCLASSESTAKEN()));
                }
            }
            if (favorites.getTOPTHREEFAVEINSTRUCTORS() != null) {
                addFavorite(getString(R.string.profile_favorite_instructors));
                for (TopThreeFavInstructorModel instructor : favorites.getTOPTHREEFAVEINSTRUCTORS()) {
                    addFavorite(getString(R.string.profile_favorite_row, instructor.getFIRSTNAME() + " " + instructor.getLASTNAME(), instructor.getTOTALCLASSES()));
                }
            }
        });
    }

    private void addFavorite(String text) {
        // Rows are plain TextViews with default styling, added in call order.
        TextView row = new TextView(mParent);
        row.setText(text);
        ll_favorites.addView(row);
    }
}
