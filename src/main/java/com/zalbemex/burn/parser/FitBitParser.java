/*
 * Logs the raw reply, then reads one activity's id, parent id, parent name, calories and
 * description from the "activityLog" object of a JSON reply into a FitBitModel.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.FitBitModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

import timber.log.Timber;

public class FitBitParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        Timber.d("Response: %1$s", response);
        FitBitModel model = new FitBitModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Success is set before the "activityLog" lookup, so a parsed reply without that
                // key counts as a success with no fields filled.
                model.setSuccess(true);
                if (jsonObject.has("activityLog")) {
                    // Fields are read from inside "activityLog"; missing numbers read as 0.
                    jsonObject = jsonObject.getJSONObject("activityLog");
                    model.setActivityId(jsonObject.optInt("activityId"));
                    model.setActivityParentId(jsonObject.optInt("activityParentId"));
                    model.setActivityParentName(jsonObject.optString("activityParentName"));
                    // A fractional value is truncated, so 120.7 gives 120.
                    model.setCalories(jsonObject.optInt("calories"));
                    model.setDescription(jsonObject.optString("description"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }
}
