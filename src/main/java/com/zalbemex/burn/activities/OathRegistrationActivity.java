/*
 * Lets a member who already exists create a login by posting email, username and password as JSON
 * to the "profile/createlogin" endpoint. It shares BasicInfoActivity's static check, which shows a
 * message for the first empty field, and its static answer handling, which leads to LoginActivity
 * after a success. Unlike registration, no location id is sent and all three fields are always
 * shown and checked.
 */
package com.zalbemex.burn.activities;

import android.os.Bundle;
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
import com.zalbemex.burn.utils.ToolbarUtils;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An existing member creates a login: email (filled in from the "email_id" extra when given),
 * username and password. The server's message is shown; after a success its OK opens LoginActivity.
 */
public class OathRegistrationActivity extends BaseActivity implements IAsyncCaller {

    EditText edt_email;
    EditText edt_user_name;
    EditText edt_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oath_registration);
        ToolbarUtils.setTranslateStatusBar(this);
        edt_email = findViewById(R.id.edt_email);
        edt_user_name = findViewById(R.id.edt_user_name);
        edt_password = findViewById(R.id.edt_password);
        // A missing extra leaves the field empty for the member to type; a given email can still
        // be edited.
        String email = getIntent().getStringExtra("email_id");
        if (email != null) {
            edt_email.setText(email);
        }
        Button btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setBackgroundColor(Utility.getThemeColor(this));
        btn_submit.setTextColor(Utility.getThemeFontColor(this));
        btn_submit.setOnClickListener(v -> createLogin());
    }

    private void createLogin() {
        // The fields and message ids are in matching order, as isFilled requires.
        if (!BasicInfoActivity.isFilled(this, new EditText[]{edt_email, edt_user_name, edt_password},
                R.string.str_enter_email, R.string.str_enter_user_name, R.string.str_pls_password)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("email", edt_email.getText().toString().trim());
            json.put("username", edt_user_name.getText().toString().trim());
            json.put("password", edt_password.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This activity is the caller, so the parsed answer arrives in onComplete.
        Utility.execute(new ServerJSONAsyncTask(this, getString(R.string.please_wait), true,
                APIUrls.HOME_URL + APIUrls.APP_ID + "profile/createlogin", json, APIConstants.REQUEST_TYPE.POST, this,
                new CreateABCAccountParser(), false));
    }

    @Override
    public void onComplete(Model model) {
        BasicInfoActivity.showAnswer(this, model);
    }
}
