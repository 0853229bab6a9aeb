package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * A finished workout with its readings, filled by Gson (field names are the JSON keys).
 * PostWorkoutParser turns the readings into the three parallel list_* lists for display.
 */
public class PostWorkoutModel {

    public String NAME;
    public String APPOINTMENTID;
    public String CALORIES;
    public String AVGHEARTRATE;
    public String POINTS;
    public String RANK;

    public ArrayList<String> list_names = new ArrayList<>();
    public ArrayList<String> list_icons = new ArrayList<>();
    public ArrayList<String> list_values = new ArrayList<>();

    public PostWorkoutModel() {
    }

    public String getAPPOINTMENTID() {
        return APPOINTMENTID;
    }
}
