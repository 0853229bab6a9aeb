package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalbemex.burn.R;

public class NotificationsFragment extends Fragment {
    public static String TAG = "NotificationsFragment";

    TextView tv_name_header;
    TextView tv_notifications;
    TextView tv_trainer_Chat;
    SwipeMenuListView listView;
    GridView grid_view;
    LinearLayout ll_no_data;
    LinearLayout ll_full_layout;
    TextView tv_no_data;
    TextView iv_no_data;
    ImageView img_bg;
    View view_notifications;
    View view_trainer_Chat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void navigateNotifications() {
    }

    void navigateTrainerChat() {
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
