package com.zalbemex.burn.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

/**
 * Reads a workouts answer into the given model; an "error" key means the request was refused.
 */
public class WorkoutParser implements Parser<Model> {

    private final Class<? extends Model> mType;

    public WorkoutParser(Class<? extends Model> type) {
        mType = type;
    }

    @Override
    public Model parseResponse(String response, Context context) {
        try {
            Model model = new Gson().fromJson(response, mType);
            model.setSuccess(!new JSONObject(response).has("error"));
            return model;
        } catch (Exception e) {
            return null;
        }
    }
}
