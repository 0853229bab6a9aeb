/*
 * Lets the member refer friends. It shows the referral text from the dashboard's configuration,
 * and ContactsAdapter either shows the contact list or asks for the contacts permission. The text
 * can be shared through a chooser or straight to a named app package. Every share reads the
 * message view at that moment, so what is shown is what is sent.
 */
package com.zalbemex.burn.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ContactsAdapter;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

public class ReferFriendFragment extends Fragment {
    public static String TAG = "ReferFriendFragment";

    RecyclerView rv_contacts;
    EditText edt_search;
    TextView tv_refer_lable;
    TextView tv_no_contacts;
    LinearLayout ll_empty_view;
    TextView tv_toolbar_title;
    TextView tv_share;
    TextView tv_insta_gram_icon;
    TextView tv_facebook_icon;
    TextView iv_add_icon;
    ImageView iv_tool_back;
    ImageView img_refer;
    TextView tv_message;
    View view_line;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refer_friend, container, false);
        ButterKnife.bind(this, view);
        // Requires a DashboardActivity host whose configuration has loaded; REFERTEXT becomes the
        // text every share sends.
        tv_message.setText(((DashboardActivity) getActivity()).getConfigurationsModel().getREFERTEXT());
        // The permission request uses CONTACT_PERMISSION_REFER_FRIEND, and its result comes back
        // through onRequestPermissionsResult.
        ContactsAdapter.showOrAsk(this, Constants.CONTACT_PERMISSION_REFER_FRIEND, rv_contacts, edt_search, tv_no_contacts);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result goes to ContactsAdapter whatever the requestCode, along with the same views
        // used at setup.
        ContactsAdapter.onPermissionResult(grantResults, rv_contacts, edt_search, tv_no_contacts);
    }

    /** The studio's referral text as a plain-text share. */
    private Intent getShareIntent() {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, tv_message.getText().toString());
    }

    private void shareWithApp(String packageName, String appName) {
        // setPackage limits the intent to that one app.
        Intent intent = getShareIntent().setPackage(packageName);
        // resolveActivity gives null when nothing installed in that package takes the intent. The
        // dialog then names the app, instead of startActivity throwing.
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.app_not_installed, appName));
        } else {
            startActivity(intent);
        }
    }

    void shareWithLocalShare() {
        // The chooser lets the member pick any app that accepts plain text.
        startActivity(Intent.createChooser(getShareIntent(), getString(R.string.share_with)));
    }

    void shareWithInstagram() {
        shareWithApp("com.instagram.android", "Instagram");
    }

    void shareWithFacebook() {
        shareWithApp("com.facebook.katana", "Facebook");
    }

    void addIcon() {
        // Opens the system screen for adding a new contact.
        startActivity(new Intent(ContactsContract.Intents.Insert.ACTION).setType(ContactsContract.RawContacts.CONTENT_TYPE));
    }

    void navigateToBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
