package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.GdprModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

/**
 * Reads the lower-case "gdpr" flag; AcceptanceParser reads "GDPR", and JSON keys are
 * case-sensitive.
 */
public class GDPRParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        GdprModel myTop = new GdprModel();
        try {

            JSONObject jsonObject = new JSONObject(response);
            myTop.setSuccess(true);

            myTop.setGdpr(jsonObject.optBoolean("gdpr"));

        } catch (Exception e) {
            myTop.setSuccess(false);
        }
        return myTop;
    }
}
