/*
 * Card form whose pickers, validation and request all go through static helpers on
 * AccountDetailsFragment. The expiry month and year fields get generated pick lists, and state and
 * country get string-array resources. btnSubmit checks the required fields, then sends every
 * field, the optional one included, as key/value pairs to the "card" endpoint, and its callback
 * passes the answer to showAnswer.
 */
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

import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps a card on the backend, which stores only its last four digits and expiry; no payment is taken.
 */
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
        // Zero-padded month strings "01" to "12"; Locale.US keeps ASCII digits whatever the device
        // locale.
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = String.format(Locale.US, "%02d", i + 1);
        }
        AccountDetailsFragment.pick(edt_expiration_month, months);
    }

    /** This year and the next ten. */
    void selectExpirationYear() {
        String[] years = new String[11];
        // Read each time the picker opens, so in a year Y the choices run from Y to Y+10 (eleven
        // entries).
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(year + i);
        }
        AccountDetailsFragment.pick(edt_expiration_year, years);
    }

    void openStateSpinner() {
        // Same picker helper as the expiry fields, fed from the states array resource.
        AccountDetailsFragment.pick(edt_state, getResources().getStringArray(R.array.states));
    }

    void openCountrySpinner() {
        AccountDetailsFragment.pick(edt_country, getResources().getStringArray(R.array.countries));
    }

    /** Every field but the second address line is required; the backend keeps the last four digits and expiry. */
    void btnSubmit() {
        // The string resource is handed to the check for its message; a false result returns
        // before any request is built.
        if (!AccountDetailsFragment.isFilled(this, R.string.str_fill_card_fields, edt_card_number, edt_card_holders_name,
                edt_expiration_month, edt_expiration_year, edt_billing_address_one, edt_city, edt_state, edt_zipcode, edt_country)) {
            return;
        }
        // Arguments after the callback are read as alternating key and value, so keys and texts
        // must stay paired; address2 is sent even when empty.
        AccountDetailsFragment.send(this, "card", model -> AccountDetailsFragment.showAnswer(this, model, true),
                "cardnumber", AccountDetailsFragment.text(edt_card_number), "cardholdername", AccountDetailsFragment.text(edt_card_holders_name),
                "expirationmonth", AccountDetailsFragment.text(edt_expiration_month),
                "expirationyear", AccountDetailsFragment.text(edt_expiration_year),
                "address1", AccountDetailsFragment.text(edt_billing_address_one),
                "address2", AccountDetailsFragment.text(edt_billing_address_two), "city", AccountDetailsFragment.text(edt_city),
                "state", AccountDetailsFragment.text(edt_state), "zip", AccountDetailsFragment.text(edt_zipcode),
                "country", AccountDetailsFragment.text(edt_country));
    }
}
