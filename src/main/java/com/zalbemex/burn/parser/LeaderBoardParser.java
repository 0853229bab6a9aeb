package com.zalbemex.burn.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.Model;

import java.util.ArrayList;

/**
 * Parses a JSON array of leaderboard rows into LeaderBoardModel; an empty array is a success with
 * no rows, anything else that is not an array a failure.
 */
public class LeaderBoardParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        LeaderBoardModel model = new LeaderBoardModel();
        try {
            ArrayList<LeaderBoardModel> rows = new Gson().fromJson(response, new TypeToken<ArrayList<LeaderBoardModel>>() {
            }.getType());
            model.setRows(rows);
            model.setSuccess(rows != null);
        } catch (RuntimeException e) {
            model.setSuccess(false);
        }
        return model;
    }
}
