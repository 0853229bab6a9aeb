/*
 * Fetches the ways of earning leaderboard points when the view is created and lists each one as a
 * name beside its point count. The answer goes through the same LeaderBoardParser and
 * TextRowAdapter as the leaderboard, with getPOINTS in place of the visit count.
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
import com.zalbemex.burn.adapters.TextRowAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.LeaderBoardParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * How points are earned, as the backend states them.
 */
public class LeaderBoardPointFragment extends Fragment implements IAsyncCaller {
    public static String TAG = "LeaderBoardPointFragment";

    ImageView iv_tool_back;
    TextView tv_toolbar_title;
    TextView tv_no_data;
    RecyclerView rv_data;
    LinearLayout ll_no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board_point, container, false);
        ButterKnife.bind(this, view);
        rv_data.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The request is sent each time the view is created, so returning to this screen fetches
        // the list again.
        Utility.execute(new ServerJSONAsyncTask(getActivity(), APIUrls.HOME_URL + APIUrls.APP_ID + "leaderboard/points", null,
                APIConstants.REQUEST_TYPE.GET, this, new LeaderBoardParser()));
        return view;
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onComplete(Model model) {
        // The answer is dropped once the fragment is detached, because getResources throws when
        // the fragment has no host.
        if (!isAdded()) {
            return;
        }
        ArrayList<String[]> rows = new ArrayList<>();
        // A null, failed or differently typed answer leaves rows empty, which shows the no-data
        // view. A count of 1 uses the plurals resource's "one" form and 5 uses "other".
        if (model instanceof LeaderBoardModel && model.isSuccess()) {
            for (LeaderBoardModel way : ((LeaderBoardModel) model).getRows()) {
                rows.add(new String[]{way.getNAME(), getResources().getQuantityString(R.plurals.leaderboard_points, way.getPOINTS(), way.getPOINTS())});
            }
        }
        rv_data.setAdapter(new TextRowAdapter(rows));
        ll_no_data.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
