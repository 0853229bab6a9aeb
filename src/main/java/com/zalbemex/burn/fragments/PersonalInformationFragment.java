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

public class PersonalInformationFragment extends Fragment {
    public static String TAG = "PersonalInformationFragment";

    TextView tv_back_icon;
    TextView tv_personal_information;
    EditText et_first_name;
    EditText et_last_name;
    EditText et_email;
    EditText et_address_one;
    EditText et_address_two;
    EditText et_state;
    EditText et_city;
    EditText et_zipcode;
    EditText et_country;
    EditText edt_user_name;
    EditText et_phone_number;
    Button btn_update;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_information, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void callBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void openStateSpinner() {
    }

    void openCountrySpinner() {
    }

    void updatePersonalInformation() {
    }
}
