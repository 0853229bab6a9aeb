/*
 * Sends a guest pass to a chosen contact and shows how many passes have been sent against the
 * limit. The contact list comes from ContactsAdapter, which either shows contacts or asks for
 * permission, and the permission reply rebuilds it. On creation the screen fetches the member's
 * guest-pass counts. referFriends posts the chosen contact's name and phone to the same guestpass
 * address, then refreshes the counts and shows the server's message.
 */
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
import com.zalbemex.burn.adapters.ContactsAdapter;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.GuestPassModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.GuestPassParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * May be null; referFriends checks for that before asking it for a contact.
     */
    private ContactsAdapter mContactsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_guest_pass, container, false);
        ButterKnife.bind(this, view);
        mContactsAdapter = ContactsAdapter.showOrAsk(this, Constants.CONTACT_PERMISSION_GUEST_PASS, rv_contacts, edt_search, tv_no_contacts);
        Utility.execute(new ServerJSONAsyncTask(getActivity(), getGuestPassUrl(), null, APIConstants.REQUEST_TYPE.GET,
                this::showSent, new GuestPassParser()));
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The adapter is rebuilt from the grant results for any request code.
        mContactsAdapter = ContactsAdapter.onPermissionResult(grantResults, rv_contacts, edt_search, tv_no_contacts);
    }

    private String getGuestPassUrl() {
        // The path ends with the stored profile id. A GET reads the counts and a POST sends a
        // pass, both to this same address.
        return APIUrls.HOME_URL + APIUrls.APP_ID + "guestpass/" + Utility.getSharedPrefStringData(getActivity(), Constants.PROFILE_ID);
    }

    private void showSent(Model model) {
        // Nothing changes when detached or when the reply is not a successful GuestPassModel, so
        // the previous text stays.
        if (isAdded() && model instanceof GuestPassModel && model.isSuccess()) {
            GuestPassModel guestPassModel = (GuestPassModel) model;
            // Puts sent and limit into the string's two placeholders in that order, for example 2
            // and 5.
            tv_you_have_sent_guest.setText(getString(R.string.guest_passes_sent, guestPassModel.getSent(), guestPassModel.getLimit()));
        }
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void referFriends() {
        // The chosen contact holds the name at index 0 and the phone at index 1; null means
        // nothing is chosen.
        String[] contact = mContactsAdapter == null ? null : mContactsAdapter.getChosen();
        if (contact == null) {
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.choose_guest_contact));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("name", contact[0]);
            body.put("phone", contact[1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the counts request, this POST shows a please-wait progress while it runs.
        Utility.execute(new ServerJSONAsyncTask(getActivity(), getString(R.string.please_wait), true, getGuestPassUrl(), body,
                APIConstants.REQUEST_TYPE.POST, model -> {
                    // The reply is handled only while attached, since both the counts and the
                    // dialog need the activity.
                    if (isAdded()) {
                        showSent(model);
                        Utility.showCustomOKOnlyDialog(getActivity(),
                                model == null ? getString(R.string.gallery_request_failed) : model.getMessage());
                    }
                }, new GuestPassParser()));
    }
}
