/*
 * Reads the lower-case "gdpr" flag of a JSON object reply into a GdprModel; success means only
 * that the reply parsed.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.GdprModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class GDPRParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        GdprModel gdprModel = new GdprModel();
        try {

            JSONObject jsonObject = new JSONObject(response);
            gdprModel.setSuccess(true);

            // The key is case-sensitive, and a missing key reads as false.
            gdprModel.setGdpr(jsonObject.optBoolean("gdpr"));

        } catch (Exception e) {
            gdprModel.setSuccess(false);
        }
        return gdprModel;
    }
}
