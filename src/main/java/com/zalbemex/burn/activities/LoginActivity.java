/*
 * Runs the sign-in screen: it styles the form with theme helpers, reads a cached configuration
 * response from shared preferences, and picks the hint and forgot-link text by which login mode
 * applies. Login and the email-in-integrator check both go out through ServerJSONAsyncTask with
 * this activity as the IAsyncCaller, so each server result arrives in onComplete, which branches
 * on the model's type. Register taps branch by scheduling system into a confirm dialog, an email
 * dialog, or straight to BasicInfoActivity. The location name, state and id read in getIntentData
 * are only forwarded as extras to later screens.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.ExistInIntegratorModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.ExistingIntegratorParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LoginHelper;
import com.zalbemex.burn.utils.RegistrationTextWatcher;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.ToolbarUtils;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, IAsyncCaller
{
    /**
     * Its value matches the literal key used when forwarding the location id to
     * ForgotPasswordActivity, so both spellings name the same extra.
     */
    public static final String SELECTED_LOCATION_ID_EXTRA_KEY = "str_selected_loaction_id";

    /**
     * Assigned only when displayEmailDialog runs; validateMosoResponse reads it back, which works
     * because the integrator request is started only from that dialog.
     */
    private EditText edt_email;
    /**
     * Null when no configuration response is cached; several handlers re-parse the cached response
     * into it before use, so it reflects the latest stored value.
     */
    private ConfigurationsModel mConfigurationsModel;

    @BindView(R.id.txt_or_label)
    TextView txt_or_label;

    @BindView(R.id.tv_login_with_fb)
    TextView tv_login_with_fb;

    @BindView(R.id.rl_login_with_fb)
    RelativeLayout rl_login_with_fb;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.tv_forgot_password)
    TextView tv_forgot_password;

    @BindView(R.id.edt_user_name)
    EditText edt_user_name;

    @BindView(R.id.edt_password)
    EditText edt_password;

    private String str_selected_loaction_name = "";
    /**
     * The "-1" default does not survive onCreate, since getIntentData always overwrites it, and it
     * becomes null if a prelogin intent lacks the extra.
     */
    private String str_selected_location_id = "-1";
    private String str_selected_state_name;
    /**
     * Holds the hint chosen in setTypeFace, username, InShape barcode or email wording.
     */
    public String usernameType;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ToolbarUtils.setTranslateStatusBar(this);
        // Binding must precede setTypeFace, which dereferences every bound view.
        ButterKnife.bind(this);
        // Runs before setTypeFace because the register button's visibility there depends on
        // mConfigurationsModel.
        initializeConfig();
        setTypeFace();
        getIntentData();
    }

    private void initializeConfig()
    {
        // When nothing is cached, parsing is skipped and mConfigurationsModel stays null.
        String cdnConfigResponce = Utility.getSharedPrefStringData(this, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(cdnConfigResponce))
        {
            ConfigurationsParser parser = new ConfigurationsParser();
            mConfigurationsModel = (ConfigurationsModel) parser.parseResponse(cdnConfigResponce, LoginActivity.this);
        }
    }

    private void setTypeFace()
    {
        Typeface oswaldLight = Utility.getOswaldLight(this);
        Typeface oswaldRegular = Utility.getOswaldRegular(this);
        edt_user_name.setTypeface(oswaldLight);
        edt_password.setTypeface(oswaldLight);
        tv_forgot_password.setTypeface(oswaldRegular);
        btn_login.setTypeface(oswaldRegular);
        btn_login.setTextColor(Utility.getThemeFontColor(this));
        btn_register.setTypeface(oswaldRegular);
        btn_register.setTextColor(Utility.getThemeFontColor(this));
        tv_login_with_fb.setTypeface(oswaldRegular);
        txt_or_label.setTypeface(oswaldLight);
        rl_login_with_fb.setBackgroundColor(Utility.getThemeColor(this));
        btn_login.setBackgroundColor(Utility.getThemeColor(this));
        btn_register.setBackgroundColor(Utility.getThemeColor(this));
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_login_with_fb.setOnClickListener(this);
        rl_login_with_fb.setOnClickListener(this);
        edt_user_name.addTextChangedListener(new RegistrationTextWatcher(this, edt_user_name));
        edt_password.addTextChangedListener(new RegistrationTextWatcher(this, edt_password));

        // The label and its clickable ranges are chosen by the same three-way test, InShape UI
        // first, then username login, then email-only, so the span offsets below must stay in step
        // with these strings.
        SpannableString s;
        if (LoginHelper.shouldUseInshapeUI()) {
            usernameType = getString(R.string.inshape_barcode_as_username_hint);
            s = new SpannableString(getString(R.string.inshape_forgot_username_or_password));
        } else if (SchedulingSystemHelper.isUsernameAllowedForLogin(this)) {
            usernameType = getString(R.string.str_user_name);
            s = new SpannableString(Utility.getResourcesString(this, R.string.forgot_username_or_password));
        } else {
            usernameType = getString(R.string.str_email);
            s = new SpannableString("Forgot Password ?");
        }
        edt_user_name.setHint(usernameType);

        // Both spans reset the text view to the same spannable before navigating; the
        // forgot-username span is attached only in the two modes whose text mentions a username.
        ClickableSpan clickableSpan_forgot_username = new ClickableSpan()
        {
           @Override
            public void onClick(View widget)
           {
                tv_forgot_password.setText(s);
                navigateToForgotUsernameOrPassword("FORGOT_USERNAME");
            }
        };
        ClickableSpan clickableSpan_forgot_password = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                tv_forgot_password.setText(s);
                navigateToForgotUsernameOrPassword("FORGOT_PASSWORD");
            }
        };
        // Offsets are character positions in the chosen text; setSpan throws
        // IndexOutOfBoundsException if an end exceeds the string length, so edits to these
        // resource strings must update the numbers.
        if (LoginHelper.shouldUseInshapeUI()) {
            s.setSpan(clickableSpan_forgot_username, 7, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(clickableSpan_forgot_password, 35, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (SchedulingSystemHelper.isUsernameAllowedForLogin(this)) {
            s.setSpan(clickableSpan_forgot_username, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(clickableSpan_forgot_password, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // "Forgot Password ?" has 17 characters, so 0 to 16 makes "Forgot Password " clickable
            // and leaves the question mark plain.
            s.setSpan(clickableSpan_forgot_password, 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        tv_forgot_password.setText(s);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv_forgot_password.setMovementMethod(LinkMovementMethod.getInstance());
        // Register and the "or" label are hidden only when a configuration was cached, it disables
        // registration, and the system is neither ABC Financial nor MotionSoft; those two keep the
        // button since their register taps open dialogs that check the same flag.
        if (mConfigurationsModel != null && !mConfigurationsModel.isSHOWREGISTERBUTTON() && !SchedulingSystemHelper.isAbcFinancial(this) && !SchedulingSystemHelper.isMotionSoft(this))
        {
            btn_register.setVisibility(View.GONE);
            txt_or_label.setVisibility(View.GONE);
        }

        btn_register.setText(LoginHelper.shouldUseInshapeUI() ? R.string.inshape_create_login_button_label : R.string.str_register);
    }

    private void getIntentData()
    {
        Intent intent = getIntent();
        // A prelogin launch supplies location and state in extras; any other launch takes the
        // location id from the stored multilocation preference and leaves name and state at their
        // defaults, "" and null.
        if (intent.hasExtra("from") && intent.getStringExtra("from").equals("prelogin"))
        {
            str_selected_state_name = intent.getStringExtra("str_selected_state_name");
            str_selected_location_id = intent.getStringExtra(SELECTED_LOCATION_ID_EXTRA_KEY);
            str_selected_loaction_name = intent.getStringExtra("str_selected_loaction_name");
        }
        else
        {
            str_selected_location_id = Utility.getSharedPrefStringData(this, "KEY_MULTILOCATION_ID");
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_login:
                validateCredentials();
                break;
            case R.id.btn_register:
                if (LoginHelper.shouldUseInshapeUI()) {
                    // InShape reuses ForgotPasswordActivity with a create-login type instead of a
                    // registration screen.
                    Intent intent = new Intent(this, ForgotPasswordActivity.class);
                    intent.putExtra("FORGOT_TYPE", "INSHAPE_CREATE_LOGIN");
                    intent.putExtra("str_selected_loaction_id", str_selected_location_id);
                    startActivity(intent);
                } else {
                    if (SchedulingSystemHelper.isAbcFinancial(this)) {
                        displayConfirmDialog();
                    } else if (SchedulingSystemHelper.isMotionSoft(this)) {
                        displayEmailDialog();
                    } else {
                        // clear profile img
                        Constants.PROFILE_PIC_URI = null;

                        // get response of cdn call and create ConfigurationsModel
                        String cdnConfigResponce = Utility.getSharedPrefStringData(this, "CONFIGURATION_RESPONSE");

                        // If no configuration is cached this branch does nothing, so the tap has
                        // no visible effect.
                        if (!Utility.isValueNullOrEmpty(cdnConfigResponce)) {
                            ConfigurationsParser parser = new ConfigurationsParser();
                            mConfigurationsModel = (ConfigurationsModel) parser.parseResponse(cdnConfigResponce, LoginActivity.this);
                            // go to create account activity
                            Intent intent = new Intent(LoginActivity.this, BasicInfoActivity.class);
                            intent.putExtra("str_selected_loaction_name", str_selected_loaction_name);
                            intent.putExtra("str_selected_state_name", str_selected_state_name);
                            intent.putExtra("configuration", mConfigurationsModel);
                            startActivity(intent);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * MotionSoft register path: an empty email keeps the dialog open with a toast; otherwise the
     * dialog closes and the integrator lookup starts.
     */
    private void displayEmailDialog()
    {
        final Dialog dialog_email = new Dialog(LoginActivity.this);
        dialog_email.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_email.setContentView(R.layout.dialog_email_address);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog_email.getWindow();
        if (window != null)
            layoutParams.copyFrom(window.getAttributes());
        dialog_email.setCancelable(true);
        final Button btn_submit = (Button) dialog_email.findViewById(R.id.btn_submit);
        btn_submit.setText(Utility.getResourcesString(LoginActivity.this, R.string.str_submit));
        edt_email = (EditText) dialog_email.findViewById(R.id.edt_email);
        edt_email.setTypeface(Utility.getOswaldLight(LoginActivity.this));
        btn_submit.setTypeface(Utility.getOswaldRegular(LoginActivity.this));
        btn_submit.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));
        btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!Utility.isValueNullOrEmpty(edt_email.getText().toString()))
                {
                    dialog_email.dismiss();
                    callDoesEmailExistInIntegrator(edt_email.getText().toString());

                } else
                {
                    Utility.showToastMessage(LoginActivity.this, "Enter email id");
                }
            }
        });
        dialog_email.show();
    }

    private void callDoesEmailExistInIntegrator(String email)
    {
        // With no network the method returns without any message.
        if (Utility.isNetworkAvailable(LoginActivity.this))
        {
            ExistingIntegratorParser parser = new ExistingIntegratorParser();
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("Email", email);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            String DOES_EMAIL_EXISTS = APIUrls.HOME_URL + Constants.APP_ID + "/is-email-in-integrator?Email=" + Uri.encode(email);
            // The parser yields an ExistInIntegratorModel, which onComplete hands to
            // validateMosoResponse.
            Utility.execute(new ServerJSONAsyncTask(LoginActivity.this, Utility.getResourcesString(LoginActivity.this, R.string.please_wait), true, DOES_EMAIL_EXISTS, null, APIConstants.REQUEST_TYPE.POST, LoginActivity.this, parser, false));
        }
    }

    /**
     * ABC Financial register path asking whether the user is already a member: yes opens
     * OathRegistrationActivity with the selected location, no falls through to registration or a
     * front-desk contact message.
     */
    private void displayConfirmDialog()
    {
        final Dialog dialog_confirm = new Dialog(LoginActivity.this);
        dialog_confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_confirm.setContentView(R.layout.dialog_confirm);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog_confirm.getWindow();
        if (window != null)
            layoutParams.copyFrom(window.getAttributes());
        dialog_confirm.setCancelable(true);
        final Button btn_register_in_dialog = (Button) dialog_confirm.findViewById(R.id.btn_register);
        btn_register_in_dialog.setText(getResources().getString(R.string.str_yes));
        TextView txt_heading, txt_content, btn_cancel;
        txt_heading = (TextView) dialog_confirm.findViewById(R.id.txt_heading);
        txt_heading.setText("Registration");
        txt_content = (TextView) dialog_confirm.findViewById(R.id.txt_content);

        final ImageView profileImage = (ImageView) dialog_confirm.findViewById(R.id.imd_dialog_avtar);

        Utility.setThemeColorToImage(LoginActivity.this, profileImage);

        txt_content.setTypeface(Utility.getOswaldRegular(LoginActivity.this));
        txt_content.setText(getResources().getString(R.string.already_member) + " " + getResources().getString(R.string.app_name) + "?");
        txt_heading.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));
        btn_register_in_dialog.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));

        btn_cancel = (Button) dialog_confirm.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getResources().getString(R.string.str_no));
        btn_cancel.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));
        btn_cancel.setTypeface(Utility.getOswaldRegular(LoginActivity.this));
        btn_register_in_dialog.setTypeface(Utility.getOswaldRegular(LoginActivity.this));
        btn_register_in_dialog.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(LoginActivity.this, OathRegistrationActivity.class);
                intent.putExtra(SELECTED_LOCATION_ID_EXTRA_KEY, str_selected_location_id);
                startActivity(intent);
                dialog_confirm.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog_confirm.cancel();
                // A configuration that disables registration sends the user to the front desk,
                // with the ABC_PHONE preference formatted into the message.
                if (mConfigurationsModel != null && !mConfigurationsModel.isSHOWREGISTERBUTTON())
                {
                    Utility.showCustomOKOnlyDialog(LoginActivity.this, getString(R.string.contact_front_desk, Utility.getSharedPrefStringData(LoginActivity.this, "ABC_PHONE")));
                } else
                {
                    // ABCPLANID decides the "No" path: a value containing "http" is opened as a
                    // web page, another non-empty value leads to BasicInfoActivity, and an empty
                    // one shows the front-desk message.
                    if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(LoginActivity.this, "ABCPLANID")))
                    {
                        if (Utility.getSharedPrefStringData(LoginActivity.this, "ABCPLANID").contains("http"))
                        {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(Utility.getSharedPrefStringData(LoginActivity.this, "ABCPLANID")));
                            startActivity(browserIntent);
                        } else
                        {
                            // get response of cdn call and create ConfigurationsModel
                            String cdnConfigResponce = Utility.getSharedPrefStringData(LoginActivity.this, "CONFIGURATION_RESPONSE");
                            // With no cached configuration the tap ends after the dialog closes,
                            // with no navigation.
                            if (!Utility.isValueNullOrEmpty(cdnConfigResponce))
                            {
                                ConfigurationsParser parser = new ConfigurationsParser();
                                mConfigurationsModel = (ConfigurationsModel) parser.parseResponse(cdnConfigResponce, LoginActivity.this);
                                // go to create account activity
                                Intent intent = new Intent(LoginActivity.this, BasicInfoActivity.class);
                                intent.putExtra("str_selected_loaction_name", str_selected_loaction_name);
                                intent.putExtra("str_selected_state_name", str_selected_state_name);
                                intent.putExtra("configuration", mConfigurationsModel);
                                startActivity(intent);
                            }
                        }
                    } else
                    {
                        Utility.showCustomOKOnlyDialog(LoginActivity.this, getString(R.string.contact_front_desk, Utility.getSharedPrefStringData(LoginActivity.this, "ABC_PHONE")));
                    }
                }
            }
        });
        dialog_confirm.show();
    }


    private void validateCredentials()
    {
        // Each field must be non-empty after trimming; the username is checked first, so with both
        // blank only the username prompt appears and focus goes to that field.
        if (!Utility.isValueNullOrEmpty(edt_user_name.getText().toString().trim()) && edt_user_name.getText().toString().length() > 0)
        {
            if (!Utility.isValueNullOrEmpty(edt_password.getText().toString().trim()) && edt_password.getText().toString().length() > 0)
            {
                //send creds to login api
                postLoginDataToServer();
            } else
            {
                Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.str_pls_password));
                Utility.requestFocusError(edt_password, this);
            }
        } else
        {
            // The prompt follows the hint mode: username wording when usernames are allowed, email
            // wording otherwise.
            if (SchedulingSystemHelper.isUsernameAllowedForLogin(this)) {
                Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.str_enter_user_name));
            } else {
                Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.str_enter_email));
            }
            Utility.requestFocusError(edt_user_name, this);
        }
    }

    private void postLoginDataToServer()
    {
        LoginParser loginParser = new LoginParser();
        JSONObject json = null;
        try
        {
            // Both values are trimmed before sending, so leading or trailing spaces typed into the
            // password are not part of the request.
            json = new JSONObject();
            json.put("USERNAME", edt_user_name.getText().toString().trim());
            json.put("PASSWORD", edt_password.getText().toString().trim());
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // The location segment comes from the KEY_MULTILOCATION_ID preference, not from
        // str_selected_location_id, so a location passed in a prelogin intent does not change the
        // login URL.
        String LOGIN_URL = APIUrls.HOME_URL + Constants.APP_ID + "/login/" + Utility.getSharedPrefStringData(this, "KEY_MULTILOCATION_ID");
        Utility.execute(new ServerJSONAsyncTask(LoginActivity.this, Utility.getResourcesString(LoginActivity.this, R.string.please_wait), true, LOGIN_URL, json, APIConstants.REQUEST_TYPE.POST, LoginActivity.this, loginParser, false));
    }

    @Override
    public void onComplete(Model model)
    {
        // A null model is reported as an email and password mismatch.
        if (model != null)
        {
            if (model instanceof LoginModel)
            {
                LoginModel loginModel = (LoginModel) model;
                Utility.showToastMessage(LoginActivity.this, model.getMessage());
                // A login response without a profile id counts as failure even though its message
                // was already toasted.
                if (Utility.isValueNullOrEmpty(loginModel.getProfileid()))
                {
                    Utility.showCustomOKOnlyDialog(LoginActivity.this, Utility.getResourcesString(LoginActivity.this, R.string.login_failed_with_unknown_error));
                } else
                {

                    // These values mark the app as signed in and switch push and class reminders
                    // on; all are written before DashboardActivity starts.
                    Utility.setSharedPrefStringData(this, "iSAppSignInOrSignup", "done");
                    // The stored name is the untrimmed field text, while the value sent to the
                    // server was trimmed.
                    Utility.setSharedPrefStringData(this, "USER_NAME", edt_user_name.getText().toString());
                    Utility.setSharedPrefStringData(this, "PROFILE_ID", loginModel.getProfileid());
                    Utility.setSharedPrefBooleanData(this, "PUSHALLOWED", true);
                    Utility.setSharedPrefBooleanData(this, SettingsFragment.CLASS_REMINDERS, true);
                    String cdnConfigResponce = Utility.getSharedPrefStringData(LoginActivity.this, "CONFIGURATION_RESPONSE");
                    if (!Utility.isValueNullOrEmpty(cdnConfigResponce))
                    {
                        ConfigurationsParser parser = new ConfigurationsParser();
                        mConfigurationsModel = (ConfigurationsModel) parser.parseResponse(cdnConfigResponce, LoginActivity.this);
                    }
                    Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                    // Carries null when no configuration is cached.
                    intent.putExtra("configuration", mConfigurationsModel);
                    startActivity(intent);
                }
            } else if(model instanceof ExistInIntegratorModel){
                validateMosoResponse((ExistInIntegratorModel) model);
            } else
            {
                // Other models surface a dialog only when they failed and carry a non-empty
                // message; successful ones are ignored.
                if (!model.isSuccess())
                {
                    if (model.getMessage() != null && !model.getMessage().isEmpty())
                    {
                        Utility.showCustomOKOnlyDialog(LoginActivity.this, model.getMessage());
                    }
                }
            }
        } else
        {
            Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(LoginActivity.this, R.string.email_and_password_match));
        }
    }

    private void validateMosoResponse(ExistInIntegratorModel existInIntegratorModel) {
        // The number is compared against the MotionSoft codes in Constants; any other value falls
        // to the empty default.
        switch (existInIntegratorModel.getmNumber())
        {
            case Constants.MOTIONSOFT_NOT_REGISTERED:
                // Not registered: registration opens in MotionSoft mode with the email typed into
                // the dialog and the selected location.
                Intent intent = new Intent(LoginActivity.this, OathRegistrationActivity.class);
                intent.putExtra("isFromMoso", true);
                intent.putExtra("email_id", edt_email.getText().toString());
                intent.putExtra(SELECTED_LOCATION_ID_EXTRA_KEY, str_selected_location_id);
                LoginActivity.this.startActivity(intent);
                break;
            case Constants.MOTIONSOFT_REGISTERED:
                // Already registered: the dialog tells the user, naming the email they entered.
                Utility.showCustomOKOnlyDialog(LoginActivity.this, getString(R.string.you_already_have_login, edt_email.getText().toString()));
                break;
            case Constants.MOTIONSOFT_NOT_SUPPORT:
                // Integration unsupported: the cached configuration is re-read so the registration
                // check below uses the latest stored flag.
                String cdnConfigResponce = Utility.getSharedPrefStringData(LoginActivity.this, "CONFIGURATION_RESPONSE");
                if (!Utility.isValueNullOrEmpty(cdnConfigResponce))
                {
                    ConfigurationsParser parser = new ConfigurationsParser();
                    mConfigurationsModel = (ConfigurationsModel) parser.parseResponse(cdnConfigResponce, LoginActivity.this);
                }
                // check for showregistration key.. (none kept allows it, as for the register button)
                if (mConfigurationsModel == null || mConfigurationsModel.isSHOWREGISTERBUTTON())
                {
                    Intent intent1 = new Intent(LoginActivity.this, BasicInfoActivity.class);
                    intent1.putExtra("str_selected_loaction_name", str_selected_loaction_name);
                    intent1.putExtra("str_selected_state_name", str_selected_state_name);
                    intent1.putExtra("configuration", mConfigurationsModel);
                    startActivity(intent1);
                } else
                {
                    Utility.showCustomOKOnlyDialog(LoginActivity.this, getString(R.string.contact_front_desk, Utility.getSharedPrefStringData(LoginActivity.this, "ABC_PHONE")));
                }
                break;
            default:
                // Do nothing
        }
    }

    /**
     * For InShape's forgot-username, shows a dialog with the stored facility phone; every other
     * case opens ForgotPasswordActivity with forgotType and the location id.
     */
    private void navigateToForgotUsernameOrPassword(String forgotType) {
        if (LoginHelper.shouldUseInshapeUI() && forgotType.equals("FORGOT_USERNAME")) {
            String contactNumber = Utility.getSharedPrefStringData(this, "facility_phone_key");
            String message = String.format(getString(R.string.inshape_contact_message), contactNumber);
            boolean canPhoneCall = Utility.isPhoneCallingSupported(this);
            // On devices that cannot place calls the positive button becomes a plain OK whose
            // listener does nothing.
            int okButtonString = canPhoneCall ? R.string.inshape_contact_message_call_button_label : R.string.inshape_contact_message_ok_button_label;

            Utility.showStyledDialog(this, message, true, v -> {
                if (canPhoneCall) {
                    // ACTION_DIAL only fills the dialer with the number; the user still places the
                    // call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contactNumber, null));
                    startActivity(callIntent);
                }
            }, R.layout.dialog_two_button, R.id.negativeButton, R.id.positiveButton, okButtonString);
        } else {
            Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
            intent.putExtra("FORGOT_TYPE", forgotType);
            intent.putExtra("str_selected_loaction_id", str_selected_location_id);
            startActivity(intent);
        }
    }
}
