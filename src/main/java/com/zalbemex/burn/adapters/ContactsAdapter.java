/*
 * Reads every phone number row from the contacts provider once, into {name, number} pairs sorted
 * by display name. It then keeps a filtered copy that the list displays. showOrAsk and
 * onPermissionResult are the only ways to get an instance: each builds the adapter when the read
 * permission is granted and otherwise returns null. The constructor attaches the adapter to the
 * given list, listens to the search field, and applies its current text at once. A tap stores the
 * contact; getChosen returns it and the row is drawn as activated. The "empty" view doubles as the
 * no-contacts and permission message.
 */
package com.zalbemex.burn.adapters;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbemex.burn.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The phone's contacts that have a phone number, narrowed as the member types in the search field;
 * a tapped row becomes the chosen contact. Used by the refer-a-friend and guest-pass screens.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactHolder> {

    /**
     * Every contact row read, in provider order; filled once in the constructor.
     */
    private final ArrayList<String[]> mContacts = new ArrayList<>();
    /**
     * The subset currently displayed. Its arrays are the same objects as in mContacts, so identity
     * comparisons still work after filtering.
     */
    private final ArrayList<String[]> mShown = new ArrayList<>();
    private final TextView tv_no_contacts;
    /**
     * Compared by reference in onBindViewHolder, so the choice survives filtering. It stays chosen
     * even while it is not displayed.
     */
    private String[] mChosen;

    /**
     * Lists the contacts when the app may read them; else asks for the permission with the request
     * code and returns null (the fragment hands the answer to {@link #onPermissionResult}).
     */
    public static ContactsAdapter showOrAsk(Fragment fragment, int requestCode, RecyclerView list, EditText search, TextView empty) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // Fragment.requestPermissions sends the answer to the fragment's
            // onRequestPermissionsResult, which should pass it on to onPermissionResult.
            fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
            return null;
        }
        return new ContactsAdapter(list, search, empty);
    }

    public static ContactsAdapter onPermissionResult(int[] grantResults, RecyclerView list, EditText search, TextView empty) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return new ContactsAdapter(list, search, empty);
        }
        // On denial the empty view is reused to explain that the permission is needed, and no
        // adapter is made.
        empty.setText(R.string.contacts_permission_needed);
        empty.setVisibility(View.VISIBLE);
        return null;
    }

    private ContactsAdapter(RecyclerView list, EditText search, TextView empty) {
        tv_no_contacts = empty;
        // Each phone number is its own row, so a contact with two numbers appears twice. A null
        // cursor leaves the list empty.
        Cursor cursor = list.getContext().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mContacts.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
            cursor.close();
        }
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // Applies any text already typed, which also sets the empty view's visibility for the
        // first time.
        filter(search.getText().toString());
    }

    private void filter(String text) {
        // A query of "  AB " becomes "ab" and matches any name containing "ab" in any case. An
        // empty query matches every contact.
        String query = text.trim().toLowerCase(Locale.getDefault());
        mShown.clear();
        for (String[] contact : mContacts) {
            // Numbers are matched as typed text: "555" matches "555 0100" but not "5-55".
            if (contact[0].toLowerCase(Locale.getDefault()).contains(query) || contact[1].contains(query)) {
                mShown.add(contact);
            }
        }
        // The empty view shows whenever nothing matches, including when there are no contacts at
        // all.
        tv_no_contacts.setVisibility(mShown.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    /** The tapped contact as {name, phone number}, or null. */
    public String[] getChosen() {
        return mChosen;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        final String[] contact = mShown.get(position);
        holder.tv_name.setText(contact[0]);
        holder.tv_number.setText(contact[1]);
        // The activated state marks the chosen row; reference equality picks it out even among
        // rows with the same text.
        holder.itemView.setActivated(contact == mChosen);
        holder.itemView.setOnClickListener(v -> {
            mChosen = contact;
            // Rebinds every row so the old choice loses its activated state and the new one gains
            // it.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mShown.size();
    }

    /**
     * Holds the two text views of a row so binding does not look them up again.
     */
    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView tv_name;
        final TextView tv_number;

        ContactHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_number = itemView.findViewById(R.id.tv_number);
        }
    }
}
