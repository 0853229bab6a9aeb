package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * A trainer the member has booked classes with, filled by Gson (field names are the JSON keys);
 * the instance that TrainersParser returns carries the whole list in trainerModels.
 */
public class TrainerModel extends Model {

    private String INSTRUCTORID;
    private String INSTRUCTORFIRSTNAME;
    private String INSTRUCTORLASTNAME;
    private String INSTRUCTORIMAGE;
    private ArrayList<TrainerModel> trainerModels;

    public String getINSTRUCTORID() {
        return INSTRUCTORID;
    }

    /** First and last name. */
    public String getName() {
        return INSTRUCTORFIRSTNAME + " " + INSTRUCTORLASTNAME;
    }

    public String getINSTRUCTORIMAGE() {
        return INSTRUCTORIMAGE;
    }

    public ArrayList<TrainerModel> getTrainerModels() {
        return trainerModels;
    }

    public void setTrainerModels(ArrayList<TrainerModel> trainerModels) {
        this.trainerModels = trainerModels;
    }
}
