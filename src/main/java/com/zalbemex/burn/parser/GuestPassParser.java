/*
 * Turns a guest-pass answer into a GuestPassModel with Gson, flagging it successful whenever
 * parsing yields an object.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbemex.burn.models.GuestPassModel;
import com.zalbemex.burn.models.Model;

/**
 * Parses a guest-pass answer ({sent, limit, message}) with Gson.
 */
public class GuestPassParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        GuestPassModel guestPassModel = null;
        try {
            guestPassModel = new Gson().fromJson(response, GuestPassModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson yields null for a null or empty response, and the catch leaves null on malformed
        // JSON; both end as a fresh model flagged unsuccessful.
        if (guestPassModel == null) {
            guestPassModel = new GuestPassModel();
            guestPassModel.setSuccess(false);
            return guestPassModel;
        }
        guestPassModel.setSuccess(true);
        return guestPassModel;
    }
}
