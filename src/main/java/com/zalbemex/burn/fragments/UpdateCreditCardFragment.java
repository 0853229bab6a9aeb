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

public class UpdateCreditCardFragment extends Fragment {
    public static String TAG = "UpdateCreditCardFragment";

    TextView tv_back_icon;
    TextView tv_update_credit_card;
    TextView tv_billing_address;
    EditText edt_card_number;
    EditText edt_card_holders_name;
    EditText edt_expiration_month;
    EditText edt_expiration_year;
    EditText edt_billing_address_one;
    EditText edt_billing_address_two;
    EditText edt_city;
    EditText edt_state;
    EditText edt_zipcode;
    EditText edt_country;
    Button btn_submit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_credit_card, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void callBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void selectExpirationMonth() {
    }

    void selectExpirationYear() {
    }

    void openStateSpinner() {
    }

    void openCountrySpinner() {
    }

    void btnSubmit() {
    }
}
