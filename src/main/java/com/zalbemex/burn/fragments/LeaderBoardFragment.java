/*
 * Requests the leaderboard of the member's home location for one period and shows it as two-column
 * text rows, with a header about the member. Both tabs go through showPeriod, which moves the
 * underline, builds the URL with Constants.WEEK or Constants.MONTH and sends the request with this
 * fragment as the caller. onComplete then builds the rows and looks for the stored PROFILE_ID
 * among them to fill the header. The screen opens on the week tab.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.TextRowAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.LeaderBoardParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

import java.util.ArrayList;

/**
 * The ranking of the member's home location by visits this week (the default) or this month, with
 * the member's own name, rank and visits in the header.
 */
public class LeaderBoardFragment extends Fragment implements IAsyncCaller {
    public static String TAG = "LeaderBoardFragment";

    TextView tv_toolbar_title;
    TextView txt_profile_name;
    TextView txt_rank_label;
    TextView txt_rank;
    TextView txt_visits;
    TextView tv_this_month;
    LinearLayout lly_this_month;
    LinearLayout lly_this_week;
    TextView tv_this_week;
    ImageView iv_tool_back;
    CircularImageViewNew iv_profile_pic;
    RecyclerView rv_data;
    LinearLayout ll_no_data;
    LinearLayout ll_header;
    TextView tv_no_data;
    View view_this_month;
    View view_this_week;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        ButterKnife.bind(this, view);
        rv_data.setLayoutManager(new LinearLayoutManager(getActivity()));
        thisWeek();
        return view;
    }

    void thisMonth() {
        showPeriod(Constants.MONTH);
    }

    void thisWeek() {
        showPeriod(Constants.WEEK);
    }

    private void showPeriod(String period) {
        // Exactly one underline is visible at a time; INVISIBLE rather than GONE keeps the space
        // of both tabs in the layout.
        view_this_week.setVisibility(Constants.WEEK.equals(period) ? View.VISIBLE : View.INVISIBLE);
        view_this_month.setVisibility(Constants.MONTH.equals(period) ? View.VISIBLE : View.INVISIBLE);
        ConfigurationsModel configuration = ((DashboardActivity) getActivity()).getConfigurationsModel();
        String locationId = UrlValidation.getEndLocationId(getActivity(), configuration == null ? null : configuration.getLocations());
        // The URL is HOME_URL + APP_ID + "leaderboard/" + location id + "/" + period. Each tap
        // sends a new request, and its answer replaces the whole list.
        Utility.execute(new ServerJSONAsyncTask(getActivity(), APIUrls.HOME_URL + APIUrls.APP_ID + "leaderboard/" + locationId + "/" + period,
                null, APIConstants.REQUEST_TYPE.GET, this, new LeaderBoardParser()));
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void navigateToLeaderBoardPoints() {
        Utility.navigateDashBoardFragment(new LeaderBoardPointFragment(), LeaderBoardPointFragment.TAG, null, (DashboardActivity) getActivity());
    }

    @Override
    public void onComplete(Model model) {
        if (!isAdded()) {
            return;
        }
        // Anything but a successful LeaderBoardModel, null included, gives an empty ranking, which
        // shows the no-data view and a header with no rank.
        ArrayList<LeaderBoardModel> ranking = model instanceof LeaderBoardModel && model.isSuccess()
                ? ((LeaderBoardModel) model).getRows() : new ArrayList<>();
        String profileId = Utility.getSharedPrefStringData(getActivity(), "PROFILE_ID");
        LeaderBoardModel own = null;
        ArrayList<String[]> rows = new ArrayList<>();
        for (LeaderBoardModel row : ranking) {
            // Each row is a pair: the formatted rank and name, and the visit count through a
            // plurals resource, so 1 visit and 3 visits pick the resource's "one" and "other"
            // forms.
            rows.add(new String[]{getString(R.string.leaderboard_row, row.getRANK(), row.getNAME()),
                    getResources().getQuantityString(R.plurals.leaderboard_visits, row.getVISITS(), row.getVISITS())});
            // A match on PROFILE_ID picks the member's own row; if the id appears more than once,
            // the last match wins.
            if (profileId.equals(row.getPROFILEID())) {
                own = row;
            }
        }
        rv_data.setAdapter(new TextRowAdapter(rows));
        ll_no_data.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // Without a row for the member, the header falls back to the stored USER_NAME, the no-rank
        // text and 0 visits.
        txt_profile_name.setText(own == null ? Utility.getSharedPrefStringData(getActivity(), "USER_NAME") : own.getNAME());
        txt_rank.setText(own == null ? getString(R.string.leaderboard_no_rank) : String.valueOf(own.getRANK()));
        int visits = own == null ? 0 : own.getVISITS();
        txt_visits.setText(getResources().getQuantityString(R.plurals.leaderboard_visits, visits, visits));
    }
}
