/*
 * Maps the member's account JSON onto ProfileModel with Gson; any object that parses counts as
 * success, even a refusal that carries only a message.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ProfileModel;

/**
 * Parses the member's account with Gson; a refusal's {"message"} lands in the model's message.
 */
public class ProfileParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        ProfileModel profileModel = null;
        try {
            profileModel = new Gson().fromJson(response, ProfileModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a null, empty or malformed response, so callers always get a model back and
        // must check its success flag.
        if (profileModel == null) {
            profileModel = new ProfileModel();
            profileModel.setSuccess(false);
            return profileModel;
        }
        profileModel.setSuccess(true);
        return profileModel;
    }
}
