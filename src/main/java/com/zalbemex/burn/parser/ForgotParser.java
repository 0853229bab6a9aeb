/*
 * Reads the "message" of a JSON object reply into a plain Model; success means only that the reply
 * parsed, and a missing message gives an empty string.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class ForgotParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        Model model = new Model();
        try {
            JSONObject jsonObject = new JSONObject(response);
            model.setSuccess(true);
            model.setMessage(jsonObject.optString("message"));
        } catch (Exception e) {
            model.setSuccess(false);
        }
        return model;
    }
}
