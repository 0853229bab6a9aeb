package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

/**
 * Reads "profileid" and "message" from the login answer; success means a profile id came back.
 */
public class LoginParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        LoginModel loginModel = new LoginModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // JSON null would read as the text "null" through optString.
            String profileId = jsonObject.isNull("profileid") ? "" : jsonObject.optString("profileid");
            loginModel.setProfileid(profileId);
            loginModel.setSuccess(!profileId.isEmpty());
            loginModel.setMessage(jsonObject.isNull("message") ? "" : jsonObject.optString("message"));
        } catch (Exception e) {
            loginModel.setSuccess(false);
            loginModel.setMessage("");
        }
        return loginModel;
    }
}
