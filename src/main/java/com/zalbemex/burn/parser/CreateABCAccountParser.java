package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.CreateABCAccountModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

/**
 * Any non-empty response counts as success and is stored raw as the message.
 */
public class CreateABCAccountParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        CreateABCAccountModel mAccountModel = new CreateABCAccountModel();
        try {
            if (!Utility.isValueNullOrEmpty(response)) {
                mAccountModel.setSuccess(true);
                mAccountModel.setMessage(response);

            } else {
                // Reached only for null or empty input, where the JSON constructor throws, so this
                // branch never fills the model.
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
