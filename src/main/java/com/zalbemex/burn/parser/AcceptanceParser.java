/*
 * Turns a JSON object reply into an AcceptanceModel, where success means only that the reply
 * parsed.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.AcceptanceModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class AcceptanceParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        AcceptanceModel acceptanceModel = new AcceptanceModel();
        try {

            JSONObject jsonObject = new JSONObject(response);
            acceptanceModel.setSuccess(true);

            // The key is the case-sensitive upper-case "GDPR", and a missing key reads as false.
            acceptanceModel.setGdpr(jsonObject.optBoolean("GDPR"));

        } catch (Exception e) {
            acceptanceModel.setSuccess(false);
        }
        return acceptanceModel;
    }
}
