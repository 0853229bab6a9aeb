package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

public class AccountDetailsFragment extends Fragment {
    public static String TAG = "AccountDetailsFragment";

    TextView tv_back_icon;
    TextView tv_account_details;
    TextView tv_home_location;
    EditText edt_profile_home_location;
    TextView tv_spinner_arrow;
    TextView tv_personal_information;
    TextView tv_edit;
    TextView tv_additional_information;
    TextView tv_additional_edit;
    TextView tv_personal_name;
    TextView tv_personal_email;
    TextView tv_personal_mobile;
    TextView tv_personal_address;
    TextView tv_heart_rate_monitor_id;
    TextView tv_heart_rate_monitor_id_value;
    TextView tv_date_of_birth;
    TextView tv_date_of_birth_value;
    TextView tv_weight;
    TextView tv_weight_value;
    TextView tv_nickname;
    TextView tv_nickname_value;
    TextView tv_shoe_size;
    TextView tv_shoe_size_value;
    TextView tv_emergency_contact;
    TextView tv_emergency_contact_value;
    TextView tv_change_password;
    TextView tv_delete_account;
    LinearLayout lly_profile_dob;
    LinearLayout lly_profile_hrt;
    LinearLayout lly_profile_weight;
    LinearLayout lly_profile_nickname;
    LinearLayout ll_home_location;
    LinearLayout lly_profile_shoe_size;
    LinearLayout lly_profile_emer_contact;
    RelativeLayout rl_creditcard_info_layout;
    LinearLayout ll_credit_card;
    TextView tv_creditcard_information;
    TextView tv_creditcard_edit;
    TextView tv_add_card;
    TextView tv_card_icon;
    TextView tv_ending;
    TextView tv_expires;
    LinearLayout ll_card_details_layout;
    RelativeLayout rl_personal_info_layout;
    RelativeLayout rl_additional_info_layout;
    LinearLayout lly_card_info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void callBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void showLocationDialog() {
    }

    void navigateToChangePassword() {
    }

    void deleteAccountAction() {
    }

    void cardEdit() {
    }

    void addCard() {
    }

    void navigateToPersonalInformationEdit() {
    }

    void navigateToAdditionalInformationEdit() {
    }
}
