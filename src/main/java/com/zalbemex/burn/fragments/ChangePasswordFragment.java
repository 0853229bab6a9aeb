package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class ChangePasswordFragment extends Fragment {
    public static String TAG = "ChangePasswordFragment";

    TextView tv_back_icon;
    TextView tv_change_password;
    EditText et_current_password;
    EditText et_new_password;
    EditText et_confirm_password;
    Button btn_update;
    TextView tv_one;
    TextView tv_second;
    TextView tv_third;
    TextView tv_fourth;
    TextView tv_fifth;
    TextView tv_sixth;
    TextView tv_one_message;
    TextView tv_second_message;
    TextView tv_third_message;
    TextView tv_fourth_message;
    TextView tv_fifth_message;
    TextView tv_sixth_message;
    View layout_password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void callBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void changePassword() {
    }
}
