/*
 * Forgot-username, forgot-password and InShape create-login screen: the FORGOT_TYPE extra and the
 * active scheduling system decide which fields and labels are shown, and live watchers show a tick
 * beside well-formed input. Tapping the retrieve button checks the email, then posts it (plus the
 * username when that field is visible) to either the password-recovery or the forgot-username
 * endpoint. A ServerJSONAsyncTask parses the reply with ForgotParser and calls back into
 * onComplete. That method shows the server message with any phone token filled in, and on success
 * its OK button opens the login screen.
 */
package com.zalbemex.burn.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.ForgotParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.LoginHelper;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.ToolbarUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IAsyncCaller so it can pass itself to ServerJSONAsyncTask and receive the parsed
 * reply in onComplete.
 */
public class ForgotPasswordActivity extends BaseActivity implements IAsyncCaller {
    @BindView(R.id.edt_user_email)
    EditText edt_user_email;
    @BindView(R.id.tv_forgot_password_lable)
    TextView tv_forgot_password_lable;
    @BindView(R.id.btn_retrieve)
    Button btn_retrieve;
    @BindView(R.id.iv_tick_user)
    ImageView iv_tick_user;
    /**
     * Empty until onCreate reads FORGOT_TYPE; while empty, no type branch matches, so getPassword
     * sends the request to the username endpoint.
     */
    private String forgotType = "";
    /**
     * Replaced in onCreate by the caller's location id, which is sent only as the LocationID query
     * parameter of the forgot-username request.
     */
    private String str_location_id = "-1";

    @BindView(R.id.fl_user_name)
    FrameLayout fl_user_name;
    @BindView(R.id.edt_user_name)
    EditText edt_user_name;
    @BindView(R.id.iv_tick_username)
    ImageView iv_tick_username;

    private ConfigurationsModel configurationsModel;
    /**
     * Placeholder that server messages may contain; replacePhoneNumberToken swaps it for the
     * stored facility phone.
     */
    private static final String PHONE_NUMBER_TOKEN = "[PHONENUMBER]";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_activity);

        ToolbarUtils.setTranslateStatusBar(this);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("FORGOT_TYPE")) {
            forgotType = bundle.getString("FORGOT_TYPE");
        }
        // Read without a containsKey check, unlike FORGOT_TYPE above, so the "-1" default is
        // overwritten by whatever the extra holds.
        str_location_id = bundle.getString("str_selected_loaction_id");

        // Reads the configuration reply cached in shared preferences and parses it only when one
        // is present.
        String config = Utility.getSharedPrefStringData(this, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(config)) {
            configurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(config, this);
        }
        // setUI must run after forgotType is read, because every visibility and label choice in it
        // depends on that value.
        setUI();

        setTypeFace();

    }

    private void setTypeFace() {
        edt_user_email.setTypeface(Utility.getOswaldLight(this));
        edt_user_name.setTypeface(Utility.getOswaldLight(this));
        tv_forgot_password_lable.setTypeface(Utility.getOswaldLight(this));
        btn_retrieve.setTypeface(Utility.getOswaldRegular(this));

        btn_retrieve.setBackgroundColor(Utility.getThemeColor(this));
        btn_retrieve.setTextColor(Utility.getThemeFontColor(this));

    }

    private void setUI() {
        // Runs before the label checks below, so for FORGOT_PASSWORD the username-login check can
        // make fl_user_name visible again after handleCases hid it.
        handleCases();

        Drawable right_mark = Utility.getDrawable(this, R.drawable.icon_right_mark);
        // MULTIPLY tints the tick icon with the theme colour, so it matches the themed retrieve
        // button.
        right_mark.setColorFilter(new PorterDuffColorFilter(Utility.getThemeColor(this), PorterDuff.Mode.MULTIPLY));
        iv_tick_user.setImageDrawable(right_mark);

// region Text Label Checks
        if (forgotType.equalsIgnoreCase("FORGOT_PASSWORD")) {
            // Only makes the username field visible here; it never hides it, so whatever
            // handleCases set stays unless this turns it on.
            if (SchedulingSystemHelper.isUsernameAllowedForLogin(this)) {
                fl_user_name.setVisibility(View.VISIBLE);
            }
            if (LoginHelper.shouldUseInshapeUI()) {
                tv_forgot_password_lable.setText(R.string.inshape_temp_password_message);
            } else {
                tv_forgot_password_lable.setText(Utility.getResourcesString(this, R.string.str_forgot_lable_text));
            }
        } else if (forgotType.equalsIgnoreCase("FORGOT_USERNAME")) {
            tv_forgot_password_lable.setText(Utility.getResourcesString(this, R.string.str_forgot_username_lable_text));
        }
// endregion

        edt_user_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Trimmed before matching, so stray spaces around a typed address do not hide the
                // tick.
                String emailStr = edt_user_email.getText().toString().trim();

                Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z]+)*(\\.[A-Za-z]{2,})$");
                Matcher matcher = emailPattern.matcher(emailStr);

                if (matcher.matches()) {
                    iv_tick_user.setVisibility(View.VISIBLE);
                } else {
                    iv_tick_user.setVisibility(View.GONE);
                }
            }

        });


        edt_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts raw characters without trimming: "abcde" (5) shows the tick and "abcd"
                // (4) hides it.
                if (edt_user_name.getText().toString().length() > 4) {
                    iv_tick_username.setVisibility(View.VISIBLE);
                } else {
                    iv_tick_username.setVisibility(View.GONE);
                }
            }

        });

    }

    private void handleCases() {
        // Case-sensitive equals, unlike the equalsIgnoreCase checks elsewhere; this case also sets
        // the label and button text, which the label checks in setUI leave alone because they
        // match neither of its branches.
        if (forgotType.equals("INSHAPE_CREATE_LOGIN")) {
            tv_forgot_password_lable.setText(R.string.inshape_temp_password_message);
            fl_user_name.setVisibility(View.VISIBLE);
            edt_user_name.setHint(R.string.inshape_barcode_as_username_hint);
            btn_retrieve.setText(R.string.inshape_create_login_button_label);
        } else if (SchedulingSystemHelper.isAbcFinancial(this)) {
            if (forgotType.equalsIgnoreCase("FORGOT_USERNAME")) {
                fl_user_name.setVisibility(View.GONE);
            }
        } else if (SchedulingSystemHelper.isMotionSoft(this)) {
            if (forgotType.equalsIgnoreCase("FORGOT_USERNAME")) {
                fl_user_name.setVisibility(View.VISIBLE);
                // In the MotionSoft username flow this field takes the barcode, which
                // getUserNameFromServer also sends as the Barcode query parameter.
                edt_user_name.setHint("Barcode");
            } else if (forgotType.equalsIgnoreCase("FORGOT_PASSWORD")) {
                fl_user_name.setVisibility(View.VISIBLE);
                if (LoginHelper.shouldUseInshapeUI()) {
                    edt_user_name.setHint(R.string.inshape_barcode_as_username_hint);
                }
            }
        } else {
            if (forgotType.equalsIgnoreCase("FORGOT_USERNAME")) {
                fl_user_name.setVisibility(View.GONE);
            } else if (forgotType.equalsIgnoreCase("FORGOT_PASSWORD")) {
                fl_user_name.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_retrieve)
    void getPassword() {
        String emailStr = edt_user_email.getText().toString().trim();

        // Checks run in order: empty input gets the enter-email dialog, a pattern mismatch gets
        // the valid-email dialog, and no request is sent in either case.
        if (!Utility.isValueNullOrEmpty(emailStr)) {
            Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z]+)*(\\.[A-Za-z]{2,})$");
            Matcher matcher = emailPattern.matcher(emailStr);

            if (!matcher.matches()) {
                Utility.showCustomOKOnlyDialog(ForgotPasswordActivity.this, Utility.getResourcesString(ForgotPasswordActivity.this, R.string.str_please_enter_valid_email));
            } else {

                // INSHAPE_CREATE_LOGIN uses the password-recovery endpoint; every other type,
                // including an empty one, goes to the username endpoint.
                if (forgotType.equalsIgnoreCase("FORGOT_PASSWORD") || forgotType.equalsIgnoreCase("INSHAPE_CREATE_LOGIN")) {
                    getPasswordFromServer();
                } else {
                    getUserNameFromServer();
                }
            }
        } else {
            Utility.showCustomOKOnlyDialog(ForgotPasswordActivity.this, Utility.getResourcesString(ForgotPasswordActivity.this, R.string.str_please_enter_email));
        }
    }

    private void getUserNameFromServer() {
        // With no network nothing is sent and no message is shown from this method.
        if (Utility.isNetworkAvailable(this)) {
            JSONObject params = new JSONObject();
            try {
                params.put("email", edt_user_email.getText().toString());
                // Field visibility, set by handleCases and setUI, decides whether the username
                // goes into the body, so a hidden field's text is never sent.
                if (fl_user_name.getVisibility() == View.VISIBLE) {
                    params.put("username", edt_user_name.getText().toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String email = edt_user_email.getText().toString();
            // Builds HOME_URL followed by APP_ID and "/profile/ForgotUsername", then appends Email
            // and LocationID as query parameters; the email also goes in the JSON body.
            Uri.Builder builder = Uri.parse(String.format(Locale.US, "%1$s%2$s/profile/ForgotUsername", APIUrls.HOME_URL, APIUrls.APP_ID)).buildUpon();
            builder.appendQueryParameter("Email", email);
            builder.appendQueryParameter("LocationID", str_location_id);

            // Keyed on the scheduling system rather than field visibility, so MotionSoft sends
            // Barcode even when the field is empty.
            if (SchedulingSystemHelper.isMotionSoft(this)) {
                builder.appendQueryParameter("Barcode", edt_user_name.getText().toString());
            }

            ForgotParser forgotParser = new ForgotParser();
            // Passing this as the caller means the result parsed by ForgotParser arrives in
            // onComplete.
            Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, builder.build().toString(),
                    params, APIConstants.REQUEST_TYPE.POST, this, forgotParser, false));
        }
    }

    private void getPasswordFromServer() {
        if (Utility.isNetworkAvailable(this)) {
            JSONObject params = new JSONObject();
            try {
                params.put("email", edt_user_email.getText().toString());
                if (fl_user_name.getVisibility() == View.VISIBLE) {
                    params.put("username", edt_user_name.getText().toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ForgotParser forgotParser = new ForgotParser();
            // The path is joined straight onto APP_ID with no slash, unlike the String.format URL
            // in getUserNameFromServer; the body is the only data sent.
            Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, APIUrls.HOME_URL + APIUrls.APP_ID + "profile/recoverpassword",
                    params, APIConstants.REQUEST_TYPE.POST, this, forgotParser, false));
        }
    }

    @Override
    public void onComplete(Model result) {
        if (result != null) {
            // Every reply message, success or failure, passes through the token replacement before
            // it is shown.
            final String message = replacePhoneNumberToken(result.getMessage());
            if (result.isSuccess()) {
                // Only a successful reply gets a dialog whose OK button opens LoginActivity; a
                // failure dialog just closes.
                Utility.showCustomOKOnlyDialog(this, message, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent loginIntent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                        ForgotPasswordActivity.this.startActivity(loginIntent);
                    }
                });
            } else {
                Utility.showCustomOKOnlyDialog(this, message);
            }
        } else {
            // A null result reaches here; the toast's fixed text is shown whatever the cause.
            Utility.showToastMessage(this, "Oops! The email doesn't match");
        }
    }

    private String replacePhoneNumberToken(String message) {
        String phone = Utility.getSharedPrefStringData(this, "facility_phone_key");

        // Replaces every occurrence of the token, so a message naming the phone twice gets it
        // filled in both places.
        return message.replace(PHONE_NUMBER_TOKEN, phone);
    }


}
