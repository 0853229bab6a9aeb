package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.TrainerModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a JSON array of trainers into TrainerModel; an answer that is not an array is a failure
 * with the server's "message", if any.
 */
public class TrainersParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        TrainerModel trainerModel = new TrainerModel();
        try {
            JSONArray jsonArray = new JSONArray(response);
            ArrayList<TrainerModel> trainers = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                trainers.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), TrainerModel.class));
            }
            trainerModel.setTrainerModels(trainers);
            trainerModel.setSuccess(true);
        } catch (Exception e) {
            trainerModel.setSuccess(false);
            try {
                trainerModel.setMessage(new JSONObject(response).optString("message"));
            } catch (Exception ignored) {
                // not JSON: no message
            }
        }
        return trainerModel;
    }
}
