/*
 * Reads a JSON object reply into a CheckinsModel: the "Success" flag, and the length of the "Data"
 * array stored as a string.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.CheckinsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

public class CheckinsParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        CheckinsModel mCheckinsModel = new CheckinsModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                mCheckinsModel.setSuccess(jsonObject.optBoolean("Success"));
                // A "Data" array of three entries stores "3". If "Data" is missing or not an
                // array, optJSONArray gives null and this line throws, so the catch overwrites
                // success with false.
                mCheckinsModel.setData(jsonObject.optJSONArray("Data").length() + "");

            } catch (Exception e) {
                mCheckinsModel.setSuccess(false);
            }
        }
        return mCheckinsModel;
    }
}
