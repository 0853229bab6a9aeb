/*
 * Shows the signed-in member's account as loaded from the backend and starts each change to it.
 * onCreateView requests the profile. onComplete then fills the personal, additional, home location
 * and card sections from the ProfileModel and hides rows whose value is empty. The static helpers
 * build the account URL from the stored profile id, send a GET or a POST with a JSON body, and
 * show the backend's reply. Every reply arrives through an IAsyncCaller, so each handler checks
 * isAdded first, because the request can finish after the fragment has left its activity.
 */
package com.zalbemex.burn.fragments;

import android.app.AlertDialog;
import android.content.Context;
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
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.MenuActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ProfileModel;
import com.zalbemex.burn.parser.ForgotParser;
import com.zalbemex.burn.parser.ProfileParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * The member's account as the backend keeps it (account/&lt;profile id&gt;): personal and additional
 * details, home location and the card on file, with the ways to change each. The edit screens use
 * the static helpers below; each change is one request whose {"message"} answer is shown.
 */
public class AccountDetailsFragment extends Fragment implements IAsyncCaller {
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
        // The fragment itself is the caller, so the profile reply lands in onComplete.
        loadProfile(this, this);
        return view;
    }

    @Override
    public void onComplete(Model model) {
        // A reply that arrives after the fragment was detached is dropped, because getString and
        // the views need an attached fragment.
        if (!isAdded()) {
            return;
        }
        // A null model, a model of another type, or an unsuccessful one shows a dialog instead of
        // the profile. Only a null model falls back to the generic failure text.
        if (!(model instanceof ProfileModel) || !model.isSuccess()) {
            Utility.showCustomOKOnlyDialog(getActivity(), model == null ? getString(R.string.str_request_failed) : model.getMessage());
            return;
        }
        ProfileModel profile = (ProfileModel) model;
        tv_personal_name.setText(join(" ", profile.getFirstname(), profile.getLastname()));
        tv_personal_email.setText(profile.getEmail());
        tv_personal_mobile.setText(profile.getMobile());
        // Example: address1 "12 Main St ", an empty address2, city "Springfield", state "IL", zip
        // "62701" and country "US" give "12 Main St, Springfield, IL 62701, US". The inner join
        // makes state and zip one part, which is dropped when both are empty.
        tv_personal_address.setText(join(", ", profile.getAddress1(), profile.getAddress2(), profile.getCity(),
                join(" ", profile.getState(), profile.getZip()), profile.getCountry()));
        showRow(lly_profile_hrt, tv_heart_rate_monitor_id_value, profile.getHrid());
        showRow(lly_profile_dob, tv_date_of_birth_value, profile.getBirthday());
        showRow(lly_profile_weight, tv_weight_value, profile.getWeight());
        showRow(lly_profile_nickname, tv_nickname_value, profile.getNickname());
        showRow(lly_profile_shoe_size, tv_shoe_size_value, profile.getShoesize());
        showRow(lly_profile_emer_contact, tv_emergency_contact_value, join(" ", profile.getEmergencyname(), profile.getEmergencyphone()));
        // The field shows the name of the configured location whose id matches the profile's home
        // location id; with no match it keeps its previous text.
        for (LocationsModel location : locations()) {
            if (location.getFacilitylocationid().equals(profile.getHomelocationid())) {
                edt_profile_home_location.setText(location.getName());
            }
        }
        // The card counts as present by its last four digits alone. With them, the details and the
        // edit link show; without them, only the add link does.
        boolean hasCard = !Utility.isValueNullOrEmpty(profile.getCardlast4());
        ll_card_details_layout.setVisibility(hasCard ? View.VISIBLE : View.GONE);
        tv_creditcard_edit.setVisibility(hasCard ? View.VISIBLE : View.GONE);
        tv_add_card.setVisibility(hasCard ? View.GONE : View.VISIBLE);
        if (hasCard) {
            tv_ending.setText(getString(R.string.str_card_ending, profile.getCardlast4()));
            tv_expires.setText(getString(R.string.str_card_expires, profile.getCardexpiry()));
        }
    }

    private static void showRow(View row, TextView value, String text) {
        // A row is hidden when its value is null or empty. The text is still set, which clears any
        // earlier value.
        row.setVisibility(Utility.isValueNullOrEmpty(text) ? View.GONE : View.VISIBLE);
        value.setText(text);
    }

    private static String join(String separator, String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (!Utility.isValueNullOrEmpty(part)) {
                // Null or empty parts are skipped, and the separator goes only between kept parts,
                // so no leading, trailing or doubled separators appear. Each kept part is trimmed.
                joined.append(joined.length() > 0 ? separator : "").append(part.trim());
            }
        }
        return joined.toString();
    }

    private List<LocationsModel> locations() {
        // The locations come from the DashboardActivity's configuration, so this fragment has to
        // be hosted by that activity. A missing configuration or location list gives an empty
        // list.
        ConfigurationsModel configuration = ((DashboardActivity) getActivity()).getConfigurationsModel();
        return configuration == null || configuration.getLocations() == null
                ? Collections.<LocationsModel>emptyList() : configuration.getLocations();
    }

    /** The signed-in member's account URL, with "/part" for one part of it. */
    static String accountUrl(Context context, String part) {
        // Example: part "" gives .../account/<id> for reading the profile, and "/homelocation"
        // gives .../account/<id>/homelocation.
        return APIUrls.HOME_URL + APIUrls.APP_ID + "account/" + Utility.getSharedPrefStringData(context, Constants.PROFILE_ID) + part;
    }

    /** Reads the member's profile; the caller gets a ProfileModel, or null. */
    static void loadProfile(Fragment fragment, IAsyncCaller caller) {
        Utility.execute(new ServerJSONAsyncTask(fragment.getActivity(), accountUrl(fragment.getActivity(), ""), null,
                APIConstants.REQUEST_TYPE.GET, caller, new ProfileParser()));
    }

    /** Sends one change of the account (key, value, key, value...); the caller gets the backend's message. */
    static void send(Fragment fragment, String part, IAsyncCaller caller, Object... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            // Arguments pair up as a key followed by its value, so ("homelocationid", "7") becomes
            // {"homelocationid":"7"}. An odd count throws ArrayIndexOutOfBoundsException at the
            // last key, and a key that is not a String throws ClassCastException.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // On a JSONException the request is still sent, with the pairs put before the failing
            // one.
            e.printStackTrace();
        }
        Utility.execute(new ServerJSONAsyncTask(fragment.getActivity(), accountUrl(fragment.getActivity(), "/" + part), body,
                APIConstants.REQUEST_TYPE.POST, caller, new ForgotParser()));
    }

    /** Shows the backend's answer; after a success its OK goes back (when goBack). */
    static void showAnswer(Fragment fragment, Model model, boolean goBack) {
        if (!fragment.isAdded()) {
            return;
        }
        // There are three outcomes. No reply shows the generic failure. A success with goBack pops
        // the back stack once OK is pressed. Anything else, a failure or a success without goBack,
        // just shows the backend's message.
        if (model == null) {
            Utility.showCustomOKOnlyDialog(fragment.getActivity(), fragment.getString(R.string.str_request_failed));
        } else if (model.isSuccess() && goBack) {
            Utility.showCustomOKOnlyDialog(fragment.getActivity(), model.getMessage(), v -> {
                // The dialog can be dismissed after the fragment has gone, and the pop is skipped
                // then.
                if (fragment.isAdded()) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack();
                }
            });
        } else {
            Utility.showCustomOKOnlyDialog(fragment.getActivity(), model.getMessage());
        }
    }

    /** Offers the items in a list and puts the chosen one into the field. */
    static void pick(EditText field, String[] items) {
        // which is the position in items of the tapped entry, and the list dialog closes after the
        // tap.
        new AlertDialog.Builder(field.getContext()).setItems(items, (dialog, which) -> field.setText(items[which])).show();
    }

    /** The first empty field gets the message and the focus; false then. */
    static boolean isFilled(Fragment fragment, int message, EditText... fields) {
        for (EditText field : fields) {
            // Checking stops at the first empty field in argument order, so the order of the
            // arguments decides which field gets the message and the focus.
            if (Utility.isValueNullOrEmpty(field.getText().toString())) {
                Utility.showCustomOKOnlyDialog(fragment.getActivity(), fragment.getString(message));
                Utility.requestFocusError(field, fragment.getActivity());
                return false;
            }
        }
        return true;
    }

    static String text(EditText field) {
        return field.getText().toString().trim();
    }

    void callBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void showLocationDialog() {
        final List<LocationsModel> locations = locations();
        // names keeps the order of locations, so the tapped index maps straight back to the
        // LocationsModel that is passed on.
        String[] names = new String[locations.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = locations.get(i).getName();
        }
        new AlertDialog.Builder(getActivity()).setItems(names, (dialog, which) -> changeHomeLocation(locations.get(which))).show();
    }

    private void changeHomeLocation(LocationsModel location) {
        // The stored location and the field change only after the backend accepts the change. The
        // answer is shown either way, and the screen stays open.
        send(this, "homelocation", model -> {
            if (isAdded() && model != null && model.isSuccess()) {
                Utility.setSharedPrefStringData(getActivity(), Constants.KEY_MULTILOCATION_ID, location.getFacilitylocationid());
                Utility.setSharedPrefStringData(getActivity(), Constants.KEY_MULTILOCATION_NAME, location.getName());
                edt_profile_home_location.setText(location.getName());
            }
            showAnswer(this, model, false);
        }, "homelocationid", location.getFacilitylocationid());
    }

    void navigateToChangePassword() {
        open(new ChangePasswordFragment(), ChangePasswordFragment.TAG);
    }

    void deleteAccountAction() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.str_delete_account_confirm)
                .setNegativeButton(R.string.str_no, null)
                .setPositiveButton(R.string.str_yes, (dialog, which) -> send(this, "delete", model -> {
                    // On success the member is told and signed out. Any other outcome, or a
                    // success after the fragment has left, goes to showAnswer, which shows a
                    // failure and ignores a detached fragment.
                    if (isAdded() && model != null && model.isSuccess()) {
                        Utility.showToastMessage(getActivity(), model.getMessage());
                        MenuActivity.signOut(getActivity());
                    } else {
                        showAnswer(this, model, false);
                    }
                }))
                .show();
    }

    void cardEdit() {
        // Editing a card and adding one open the same UpdateCreditCardFragment.
        open(new UpdateCreditCardFragment(), UpdateCreditCardFragment.TAG);
    }

    void addCard() {
        open(new UpdateCreditCardFragment(), UpdateCreditCardFragment.TAG);
    }

    void navigateToPersonalInformationEdit() {
        open(new PersonalInformationFragment(), PersonalInformationFragment.TAG);
    }

    void navigateToAdditionalInformationEdit() {
        open(new AdditionalInformationFragment(), AdditionalInformationFragment.TAG);
    }

    private void open(Fragment fragment, String tag) {
        // getActivity is cast to DashboardActivity, so the navigation helpers need that activity
        // as host.
        Utility.navigateDashBoardFragment(fragment, tag, null, (DashboardActivity) getActivity());
    }
}
