/*
 * Marks a JSON object reply as a success only when it has no "error" key, and copies any "message"
 * into a DiscardWorkoutModel.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.DiscardWorkoutModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscardWorkoutParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        DiscardWorkoutModel model = new DiscardWorkoutModel();
        try {
            JSONObject object = new JSONObject(response);
            // Only the presence of the key counts, so "error": false still marks failure.
            if (object.has("error")) {
                model.setSuccess(false);
            } else {
                model.setSuccess(true);
            }
            if (object.has("message")) {
                model.setMessage(object.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }
}
