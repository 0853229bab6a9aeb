/*
 * Reads the travel-pass answer key by key with org.json, so missing keys fall back to defaults
 * instead of failing; success depends on the error text alone.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UseTravelPassModel;

import org.json.JSONObject;

/**
 * Reads the member's travel pass: "code", "passLimit", "remaining", "error" and "message". Success
 * means the answer parsed and holds no error.
 */
public class UseTravelPassParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        UseTravelPassModel useTravelPassModel = new UseTravelPassModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // isNull is also true for an absent key, so a missing or JSON-null code stays Java
            // null rather than becoming the text "null".
            useTravelPassModel.setCode(jsonObject.isNull("code") ? null : jsonObject.optString("code"));
            // optInt gives 0 when the key is absent or not numeric.
            useTravelPassModel.setPassLimit(jsonObject.optInt("passLimit"));
            useTravelPassModel.setRemaining(jsonObject.optInt("remaining"));
            useTravelPassModel.setError(jsonObject.isNull("error") ? "" : jsonObject.optString("error"));
            useTravelPassModel.setMessage(jsonObject.isNull("message") ? "" : jsonObject.optString("message"));
            // An empty or missing error means success; {"error":"x"} gives false even though the
            // answer parsed.
            useTravelPassModel.setSuccess(useTravelPassModel.getError().isEmpty());
        } catch (Exception e) {
            useTravelPassModel.setSuccess(false);
        }
        return useTravelPassModel;
    }
}
