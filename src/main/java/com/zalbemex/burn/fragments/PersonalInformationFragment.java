/*
 * Lets the member edit the personal details of their profile. When the view is created it is
 * inflated and bound, and AccountDetailsFragment.loadProfile is given this fragment as its
 * IAsyncCaller, so a ProfileModel answer is handled in onComplete, which fills every field. The
 * update action checks first name, last name and email, then posts all eleven fields through
 * AccountDetailsFragment.send under "personal". State and country can be chosen from string arrays
 * through AccountDetailsFragment.pick.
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
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ProfileModel;
import com.zalbemex.burn.utils.Utility;

import java.util.regex.Pattern;

/**
 * Edits the member's name, email, username, phone and address, filled from the profile.
 */
public class PersonalInformationFragment extends Fragment implements IAsyncCaller {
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

    /** The email check of ForgotPasswordActivity. */
    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z]+)*(\\.[A-Za-z]{2,})$");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_information, container, false);
        ButterKnife.bind(this, view);
        // The request starts as soon as the view exists. The fields stay empty until the answer
        // arrives, and then setText overwrites them, even if the member has begun typing.
        AccountDetailsFragment.loadProfile(this, this);
        return view;
    }

    @Override
    public void onComplete(Model model) {
        // isAdded stops the fill when the answer comes after the fragment has left its activity.
        // instanceof also rejects null and any other model type, and a failed answer leaves the
        // fields unchanged.
        if (isAdded() && model instanceof ProfileModel && model.isSuccess()) {
            ProfileModel profile = (ProfileModel) model;
            et_first_name.setText(profile.getFirstname());
            et_last_name.setText(profile.getLastname());
            et_email.setText(profile.getEmail());
            et_address_one.setText(profile.getAddress1());
            et_address_two.setText(profile.getAddress2());
            et_state.setText(profile.getState());
            et_city.setText(profile.getCity());
            et_zipcode.setText(profile.getZip());
            et_country.setText(profile.getCountry());
            edt_user_name.setText(profile.getUsername());
            et_phone_number.setText(profile.getMobile());
        }
    }

    void callBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void openStateSpinner() {
        // The choices come from R.array.states, and AccountDetailsFragment.pick works against
        // et_state.
        AccountDetailsFragment.pick(et_state, getResources().getStringArray(R.array.states));
    }

    void openCountrySpinner() {
        AccountDetailsFragment.pick(et_country, getResources().getStringArray(R.array.countries));
    }

    void updatePersonalInformation() {
        // The checks short-circuit from left to right, so only the first field that isFilled
        // rejects is reported. Username, phone and the address fields are not required and may be
        // sent empty.
        if (!AccountDetailsFragment.isFilled(this, R.string.str_enter_first_name, et_first_name)
                || !AccountDetailsFragment.isFilled(this, R.string.str_enter_last_name, et_last_name)
                || !AccountDetailsFragment.isFilled(this, R.string.str_please_enter_email, et_email)) {
            return;
        }
        // The email is tested on the same text value that is later posted, so what is validated is
        // what is sent.
        if (!EMAIL_PATTERN.matcher(AccountDetailsFragment.text(et_email)).matches()) {
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.str_please_enter_valid_email));
            return;
        }
        // After the callback, the arguments are alternating key and value pairs, so keep each new
        // field paired. The reply goes to showAnswer with true.
        AccountDetailsFragment.send(this, "personal", model -> AccountDetailsFragment.showAnswer(this, model, true),
                "firstname", AccountDetailsFragment.text(et_first_name), "lastname", AccountDetailsFragment.text(et_last_name),
                "email", AccountDetailsFragment.text(et_email), "username", AccountDetailsFragment.text(edt_user_name),
                "mobile", AccountDetailsFragment.text(et_phone_number), "address1", AccountDetailsFragment.text(et_address_one),
                "address2", AccountDetailsFragment.text(et_address_two), "city", AccountDetailsFragment.text(et_city),
                "state", AccountDetailsFragment.text(et_state), "zip", AccountDetailsFragment.text(et_zipcode),
                "country", AccountDetailsFragment.text(et_country));
    }
}
