/*
 * Holds the studio configuration as read-only fields: switches for the schedule tab and register
 * button, the late-cancellation rule, ids and phone numbers, web addresses, referral text and the
 * studio's locations. The class has getters but no setters, so code outside can only read the
 * values that deserialization put there.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * The studio configuration, filled by Gson from the configuration JSON; field names are the JSON
 * keys.
 */
public class ConfigurationsModel extends Model {

    private boolean SHOWSCHEDULETAB;
    private boolean SHOWREGISTERBUTTON;
    /**
     * A missing key leaves the int default of 0.
     */
    private int LATECANCELLATIONHOURS;
    private String LATECANCELLATIONTEXT;
    private String SCHEDULINGSYSTEMID;
    private String PRIMARYLOCATIONID;
    private String FACILITYPHONE;
    private String ABCPLANID;
    private String ABCPHONE;
    private String APPSCHEDULEURL;
    private String FITNESSURL;
    private String REWARDSURL;
    private String PRIVACYPOLICYURL;
    private String REFERTEXT;
    /**
     * When the key is absent the list stays null, not empty, so callers must check before
     * iterating.
     */
    private ArrayList<LocationsModel> locations;

    public boolean isSHOWSCHEDULETAB() {
        return SHOWSCHEDULETAB;
    }

    public boolean isSHOWREGISTERBUTTON() {
        return SHOWREGISTERBUTTON;
    }

    /**
     * Hours before a class start within which a cancellation counts as late.
     */
    public int getLateCancellationHours() {
        return LATECANCELLATIONHOURS;
    }

    public String getLateCancellationText() {
        return LATECANCELLATIONTEXT;
    }

    public String getSCHEDULINGSYSTEMID() {
        return SCHEDULINGSYSTEMID;
    }

    public String getPRIMARYLOCATIONID() {
        return PRIMARYLOCATIONID;
    }

    public String getFACILITYPHONE() {
        return FACILITYPHONE;
    }

    public String getABCPLANID() {
        return ABCPLANID;
    }

    public String getABCPHONE() {
        return ABCPHONE;
    }

    public String getAPPSCHEDULEURL() {
        return APPSCHEDULEURL;
    }

    public String getFITNESSURL() {
        return FITNESSURL;
    }

    public String getREWARDSURL() {
        return REWARDSURL;
    }

    public String getPRIVACYPOLICYURL() {
        return PRIVACYPOLICYURL;
    }

    public String getREFERTEXT() {
        return REFERTEXT;
    }

    public ArrayList<LocationsModel> getLocations() {
        return locations;
    }
}
