/*
 * Reads the "creditsremaining" value of a JSON object reply into a CreditsRemainingModel; success
 * means only that the reply parsed.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.CreditsRemainingModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class CreditsRemaingParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        CreditsRemainingModel creditsRemainingModel = new CreditsRemainingModel();
        try {

            JSONObject jsonOBject = new JSONObject(response);
            creditsRemainingModel.setSuccess(true);

            // The value is kept as a string, so a numeric 12 becomes "12" and a missing key gives
            // "".
            creditsRemainingModel.setCreditsremaining(jsonOBject.optString("creditsremaining"));

        } catch (Exception e) {
            creditsRemainingModel.setSuccess(false);
        }
        return creditsRemainingModel;
    }
}
