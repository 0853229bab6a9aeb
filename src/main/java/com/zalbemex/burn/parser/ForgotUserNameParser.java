/*
 * Reads the "message" of a JSON object reply into a ForgotUserNameModel; a reply that is not JSON
 * marks failure and is kept whole as the message.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ForgotUserNameModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

public class ForgotUserNameParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        ForgotUserNameModel mForgotUserNameModel = new ForgotUserNameModel();
        // A null or empty reply leaves the model untouched.
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                mForgotUserNameModel.setSuccess(true);
                mForgotUserNameModel.setMessage(jsonObject.optString("message"));

            } catch (Exception e) {
                mForgotUserNameModel.setSuccess(false);
                // Storing the raw reply means the text of a plain-text answer is not lost.
                mForgotUserNameModel.setMessage(response);
            }
        }
        return mForgotUserNameModel;
    }
}
