/*
 * Collects the registration form, checks it, posts it as JSON to the "profile/register" endpoint
 * and reports the server's answer. onCreate hides the username field when the scheduling system
 * does not allow usernames. That visibility then decides both whether the field is checked and
 * whether "username" goes into the body. isFilled and showAnswer are static so that
 * OathRegistrationActivity can reuse the same check and the same handling of the answer. The
 * result comes back through onComplete because the activity passes itself to the task as its
 * IAsyncCaller.
 */
package com.zalbemex.burn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.CreateABCAccountParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.ToolbarUtils;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a new member with a login: name, email, password and, where the scheduling system
 * allows it, a username, at the stored location. The server's message is shown; after a success
 * its OK opens LoginActivity.
 */
public class BasicInfoActivity extends BaseActivity implements IAsyncCaller {

    /**
     * Looked up in onCreate; edt_user_name may be hidden, and a hidden field is neither checked
     * nor sent.
     */
    EditText edt_first_name;
    EditText edt_last_name;
    EditText edt_email;
    EditText edt_user_name;
    EditText edt_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);
        ToolbarUtils.setTranslateStatusBar(this);
        edt_first_name = findViewById(R.id.edt_first_name);
        edt_last_name = findViewById(R.id.edt_last_name);
        edt_email = findViewById(R.id.edt_email);
        edt_user_name = findViewById(R.id.edt_user_name);
        edt_password = findViewById(R.id.edt_password);
        // Hiding the field here is all it takes to drop the username from both validation and the
        // request body.
        if (!SchedulingSystemHelper.isUsernameAllowedForRegistration(this)) {
            edt_user_name.setVisibility(View.GONE);
        }
        Button btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setBackgroundColor(Utility.getThemeColor(this));
        btn_submit.setTextColor(Utility.getThemeFontColor(this));
        btn_submit.setOnClickListener(v -> register());
    }

    private void register() {
        // The message ids must be in the same order as the fields, because messages[i] is shown
        // for fields[i]. For example, an empty email field shows str_enter_email.
        if (!isFilled(this, new EditText[]{edt_first_name, edt_last_name, edt_email, edt_user_name, edt_password},
                R.string.str_enter_first_name, R.string.str_enter_last_name, R.string.str_enter_email,
                R.string.str_enter_user_name, R.string.str_pls_password)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("firstname", edt_first_name.getText().toString().trim());
            json.put("lastname", edt_last_name.getText().toString().trim());
            json.put("email", edt_email.getText().toString().trim());
            // Visibility is used as the flag here, so the body matches what the member could
            // actually fill in.
            if (edt_user_name.getVisibility() == View.VISIBLE) {
                json.put("username", edt_user_name.getText().toString().trim());
            }
            json.put("password", edt_password.getText().toString().trim());
            // The location is whatever id was stored earlier under "KEY_MULTILOCATION_ID". This
            // screen never sets it.
            json.put("locationid", Utility.getSharedPrefStringData(this, "KEY_MULTILOCATION_ID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The answer is parsed by CreateABCAccountParser and delivered to onComplete, because this
        // activity is passed as the caller.
        Utility.execute(new ServerJSONAsyncTask(this, getString(R.string.please_wait), true,
                APIUrls.HOME_URL + APIUrls.APP_ID + "profile/register", json, APIConstants.REQUEST_TYPE.POST, this,
                new CreateABCAccountParser(), false));
    }

    /**
     * Each shown field must be non-blank after trimming, as on the login screen; the first that is
     * not gets its message and the focus.
     */
    static boolean isFilled(BaseActivity activity, EditText[] fields, int... messages) {
        // Hidden fields are skipped. The loop stops at the first empty visible field, so only one
        // message shows at a time.
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getVisibility() == View.VISIBLE && Utility.isValueNullOrEmpty(fields[i].getText().toString())) {
                Utility.showCustomOKOnlyDialog(activity, activity.getString(messages[i]));
                Utility.requestFocusError(fields[i], activity);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onComplete(Model model) {
        showAnswer(this, model);
    }

    /** Shows the server's answer; after a success its OK goes back to LoginActivity. */
    static void showAnswer(BaseActivity activity, Model model) {
        // A null model stands for a request that produced no parsed answer, so a generic failure
        // text is shown.
        if (model == null) {
            Utility.showCustomOKOnlyDialog(activity, activity.getString(R.string.str_request_failed));
        } else if (model.isSuccess()) {
            Utility.showCustomOKOnlyDialog(activity, model.getMessage(), v -> {
                Intent intent = new Intent(activity, LoginActivity.class);
                // CLEAR_TOP removes any activities above an existing LoginActivity in the task,
                // and finish() removes this form as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            });
        } else {
            // On a refusal the member stays on the form with their input, so they can correct it
            // and submit again.
            Utility.showCustomOKOnlyDialog(activity, model.getMessage());
        }
    }
}
