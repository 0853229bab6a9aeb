package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageViewNew;

public class LeaderBoardFragment extends Fragment {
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
        return view;
    }

    void thisMonth() {
    }

    void thisWeek() {
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void navigateToLeaderBoardPoints() {
    }
}
