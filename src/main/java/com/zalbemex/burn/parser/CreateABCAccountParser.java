package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.CreateABCAccountModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

/**
 * A JSON reply gives its own status and message; any other non-empty response counts as success
 * and is stored raw as the message.
 */
public class CreateABCAccountParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        CreateABCAccountModel mAccountModel = new CreateABCAccountModel();
        try {
            if (!Utility.isValueNullOrEmpty(response) && !response.trim().startsWith("{")) {
                mAccountModel.setSuccess(true);
                mAccountModel.setMessage(response);

            } else {
                // Null or empty input makes the JSON constructor throw, which leaves a failure.
                JSONObject jsonObject = new JSONObject(response);
                mAccountModel.setSuccess(jsonObject.optBoolean("status"));
                mAccountModel.setMessage(jsonObject.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAccountModel;
    }
}
