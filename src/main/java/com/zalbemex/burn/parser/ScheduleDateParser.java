package com.zalbemex.burn.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array of classes (keys as ScheduleDateModel's fields) into a ScheduleDates model;
 * anything else is an unsuccessful answer.
 */
public class ScheduleDateParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        ScheduleDates model = new ScheduleDates();
        try {
            List<ScheduleDateModel> classes = new Gson().fromJson(response, new TypeToken<ArrayList<ScheduleDateModel>>() {
            }.getType());
            model.getScheduleDates().addAll(classes);
            model.setSuccess(true);
        } catch (RuntimeException e) {
            model.setSuccess(false);
        }
        return model;
    }

    /**
     * The classes of one answer, in the server's order.
     */
    public static class ScheduleDates extends Model {

        private final ArrayList<ScheduleDateModel> scheduleDates = new ArrayList<>();

        public ArrayList<ScheduleDateModel> getScheduleDates() {
            return scheduleDates;
        }
    }
}
