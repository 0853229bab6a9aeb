package com.zalbemex.burn.models;

/**
 * One of the member's workouts as the backend keeps it (field names are the JSON keys): DURATION in
 * seconds, DISTANCE in km, LOCATIONNAME the member's home location.
 */
public class WorkoutModel extends Model {

    private String APPOINTMENTID;
    private String NAME;
    private String TYPE;
    private String STARTDATETIME;
    private long DURATION;
    private double DISTANCE;
    private String LOCATIONNAME;
    private String NOTES;

    public String getAPPOINTMENTID() {
        return APPOINTMENTID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getSTARTDATETIME() {
        return STARTDATETIME;
    }

    public long getDURATION() {
        return DURATION;
    }

    public double getDISTANCE() {
        return DISTANCE;
    }

    public String getLOCATIONNAME() {
        return LOCATIONNAME;
    }

    public String getNOTES() {
        return NOTES;
    }
}
