/*
 * Reads the integer "number" of a JSON object reply into an ExistInIntegratorModel; success means
 * only that the reply parsed.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ExistInIntegratorModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class ExistingIntegratorParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        ExistInIntegratorModel mModel = new ExistInIntegratorModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-numeric value gives 0, and a numeric string such as "4" gives 4.
            mModel.setmNumber(jsonObject.optInt("number"));
            mModel.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            mModel.setSuccess(false);
        }
        return mModel;
    }
}
