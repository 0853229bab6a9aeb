/*
 * Copies the "Success" flag and the "Message" text of a JSON object reply onto a ClassDeleteModel.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ClassDeleteModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class ClassDeleteParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        ClassDeleteModel classDeleteModel = new ClassDeleteModel();
        try {

            JSONObject jsonObject = new JSONObject(response);

            // A "Success" that is missing and one that is false both give false.
            if (jsonObject.optBoolean("Success")) {
                classDeleteModel.setSuccess(true);
            } else {
                classDeleteModel.setSuccess(false);
            }
            // The message is kept on failure too, and reads as an empty string when absent.
            classDeleteModel.setMessage(jsonObject.optString("Message"));

        } catch (Exception e) {
            // A reply that is not JSON ends up here with no message set.
            classDeleteModel.setSuccess(false);
        }
        return classDeleteModel;
    }
}
