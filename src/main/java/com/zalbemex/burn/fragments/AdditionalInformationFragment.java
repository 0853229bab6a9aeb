/*
 * Loads the member's profile into editable fields and switches, and sends the edited values back
 * to the backend. On view creation the fields are bound, then AccountDetailsFragment.loadProfile
 * is asked for the profile with this fragment as the caller. onComplete copies the reply into the
 * views. The date dialog and the three pickers fill single fields. updateAdditionalInformation
 * reads every field and switch as they stand and sends them together under "additional", so
 * whatever the profile reply or the member last put in a view is what gets saved.
 */
package com.zalbemex.burn.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ProfileModel;

import java.util.Calendar;
import java.util.Locale;

/**
 * Edits the member's additional details and choices, filled from the profile.
 */
public class AdditionalInformationFragment extends Fragment implements IAsyncCaller {
    public static String TAG = "AdditionalInformationFragment";

    TextView tv_back_icon;
    TextView tv_additional_information;
    EditText edt_hr_id;
    EditText edt_select_bday;
    EditText edt_select_weight;
    EditText edt_select_gender;
    EditText edt_select_shoe_size;
    EditText edt_screen_name;
    EditText edt_emergency_name;
    EditText edt_refered_by;
    EditText edt_emergency_phone_number;
    LinearLayout lly_shoes;
    LinearLayout lly_want_to_participate;
    TextView tv_shoes;
    TextView tv_want_participate_studio_performance;
    TextView tv_email_updates;
    Switch sw_email_updates;
    Switch sw_want_participate_studio_performance;
    Switch sw_shoes;
    Button btn_update;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_additional_information, container, false);
        ButterKnife.bind(this, view);
        // Binding has to come first, because the profile reply is written straight into the bound
        // views in onComplete.
        AccountDetailsFragment.loadProfile(this, this);
        return view;
    }

    @Override
    public void onComplete(Model model) {
        // A reply that arrives after the fragment is detached, any other model type, or a failed
        // reply leaves the fields untouched. The member then edits and saves whatever the views
        // already held.
        if (isAdded() && model instanceof ProfileModel && model.isSuccess()) {
            ProfileModel profile = (ProfileModel) model;
            edt_hr_id.setText(profile.getHrid());
            edt_select_bday.setText(profile.getBirthday());
            edt_select_weight.setText(profile.getWeight());
            edt_select_gender.setText(profile.getGender());
            edt_select_shoe_size.setText(profile.getShoesize());
            edt_screen_name.setText(profile.getNickname());
            edt_emergency_name.setText(profile.getEmergencyname());
            edt_emergency_phone_number.setText(profile.getEmergencyphone());
            edt_refered_by.setText(profile.getReferredby());
            // The three switches take the profile's boolean choices; updateAdditionalInformation
            // reads these same switches back when saving.
            sw_email_updates.setChecked(profile.isEmailupdates());
            sw_want_participate_studio_performance.setChecked(profile.isPerformance());
            sw_shoes.setChecked(profile.isShoes());
        }
    }

    void callBack() {
        // Leaves this screen by popping the back stack, without saving anything typed.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /** Picks the birthday, written MM/dd/yyyy. */
    void displayDateDialog() {
        // The dialog opens on today's date, not on the birthday already in the field.
        Calendar today = Calendar.getInstance();
        // The picker's month is zero-based, hence month + 1. For example, picking 5 March 1990
        // gives month 2, which is written as "03/05/1990".
        new DatePickerDialog(getActivity(), (picker, year, month, day) ->
                edt_select_bday.setText(String.format(Locale.US, "%02d/%02d/%04d", month + 1, day, year)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    void getGenders() {
        // Each picker method passes a field and a string-array resource to the shared pick helper,
        // which fills that field from the array.
        AccountDetailsFragment.pick(edt_select_gender, getResources().getStringArray(R.array.genders));
    }

    void getShoeSize() {
        AccountDetailsFragment.pick(edt_select_shoe_size, getResources().getStringArray(R.array.shoe_sizes));
    }

    void getReferralData() {
        AccountDetailsFragment.pick(edt_refered_by, getResources().getStringArray(R.array.referral_sources));
    }

    void updateAdditionalInformation() {
        // The arguments after the callback alternate key and value, in the order the backend keys
        // are listed. Text fields go through the shared text helper, and the switches are sent as
        // booleans. The reply is handed to showAnswer with this fragment and true.
        AccountDetailsFragment.send(this, "additional", model -> AccountDetailsFragment.showAnswer(this, model, true),
                "hrid", AccountDetailsFragment.text(edt_hr_id), "birthday", AccountDetailsFragment.text(edt_select_bday),
                "weight", AccountDetailsFragment.text(edt_select_weight), "gender", AccountDetailsFragment.text(edt_select_gender),
                "shoesize", AccountDetailsFragment.text(edt_select_shoe_size), "nickname", AccountDetailsFragment.text(edt_screen_name),
                "emergencyname", AccountDetailsFragment.text(edt_emergency_name),
                "emergencyphone", AccountDetailsFragment.text(edt_emergency_phone_number),
                "referredby", AccountDetailsFragment.text(edt_refered_by), "emailupdates", sw_email_updates.isChecked(),
                "performance", sw_want_participate_studio_performance.isChecked(), "shoes", sw_shoes.isChecked());
    }
}
