/*
 * Changes the member's password while showing, rule by rule, whether the new password meets the
 * backend's rules. The rule rows are filled on view creation and refilled after every edit of the
 * new-password field, by matching against RULES. changePassword checks that all three fields are
 * filled and that the confirmation equals the new password. Only then does it send the current and
 * new passwords through the shared send helper.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.Utility;

/**
 * Changes the member's password; the rows state the backend's rules as the new password is typed.
 */
public class ChangePasswordFragment extends Fragment {
    public static String TAG = "ChangePasswordFragment";

    TextView tv_back_icon;
    TextView tv_change_password;
    EditText et_current_password;
    EditText et_new_password;
    EditText et_confirm_password;
    Button btn_update;
    TextView tv_one;
    TextView tv_second;
    TextView tv_third;
    TextView tv_fourth;
    TextView tv_fifth;
    TextView tv_sixth;
    TextView tv_one_message;
    TextView tv_second_message;
    TextView tv_third_message;
    TextView tv_fourth_message;
    TextView tv_fifth_message;
    TextView tv_sixth_message;
    View layout_password;

    /** The backend's password rules, in the order of the rows and of R.array.password_rules. */
    private static final String[] RULES = {".{8,}", ".*[A-Z].*", ".*[a-z].*", ".*[0-9].*", ".*[^A-Za-z0-9\\s].*", "\\S*"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        // Fills all six rows before anything is typed, so no row is blank when the screen opens.
        showRules("");
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the new password, so the rows always describe the
                // current text.
                showRules(s.toString());
            }
        });
        return view;
    }

    /** Numbers the rule rows; each message says whether the password meets its rule. */
    private void showRules(String password) {
        TextView[] numbers = {tv_one, tv_second, tv_third, tv_fourth, tv_fifth, tv_sixth};
        TextView[] messages = {tv_one_message, tv_second_message, tv_third_message, tv_fourth_message, tv_fifth_message, tv_sixth_message};
        String[] rules = getResources().getStringArray(R.array.password_rules);
        // The loop is bounded by RULES. The two view arrays hold six entries, and
        // R.array.password_rules must hold at least six in the same order, or indexing fails.
        for (int i = 0; i < RULES.length; i++) {
            numbers[i].setText(String.valueOf(i + 1));
            // String.matches must match the whole string, so the character classes are wrapped in
            // ".*". For example, "Abc12345!" meets all six rules: length 9, an upper-case letter,
            // lower-case letters, digits, "!" as a symbol, and no whitespace. The rule's text is
            // passed as the format argument of the met or unmet message.
            messages[i].setText(getString(password.matches(RULES[i]) ? R.string.str_rule_met : R.string.str_rule_unmet, rules[i]));
        }
    }

    void callBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void changePassword() {
        // If any field is empty, the named message is shown and nothing is sent.
        if (!AccountDetailsFragment.isFilled(this, R.string.str_fill_password_fields, et_current_password, et_new_password, et_confirm_password)) {
            return;
        }
        String newPassword = et_new_password.getText().toString();
        // A mismatch stops before any request. The rule rows are only advisory and do not block
        // sending.
        if (!newPassword.equals(et_confirm_password.getText().toString())) {
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.str_password_mismatch));
            return;
        }
        // Only the current and new passwords are sent; the confirmation never leaves the device.
        AccountDetailsFragment.send(this, "password", model -> AccountDetailsFragment.showAnswer(this, model, true),
                "currentpassword", et_current_password.getText().toString(), "newpassword", newPassword);
    }
}
