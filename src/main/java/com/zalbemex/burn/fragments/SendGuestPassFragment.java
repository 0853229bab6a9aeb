package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class SendGuestPassFragment extends Fragment {
    public static String TAG = "SendGuestPassFragment";

    ImageView iv_tool_back;
    TextView tv_toolbar_title;
    RecyclerView rv_contacts;
    EditText edt_search;
    TextView tv_no_contacts;
    TextView tv_send;
    TextView tv_guest_pass;
    TextView tv_send_a_guest_pass;
    TextView tv_you_have_sent_guest;
    LinearLayout llNumber;
    TextView tv_this_month;
    LinearLayout lly_bg_main;
    LinearLayout lly_bg_second;
    LinearLayout ll_layout;
    ImageView img_contacts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_guest_pass, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void referFriends() {
    }
}
