/*
 * Describes one studio location: contact details, address, social links, coordinates, schedule
 * address, app id, travel-pass acceptance and opening hours. Being Serializable, it can be put
 * into an Intent or a Bundle. All access is through getters. Only latitude and longitude are
 * normalised from null to ""; the other String getters return null for a missing value.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.List;

/**
 * One studio location, filled by Gson; field names are the JSON keys.
 */
public class LocationsModel implements Serializable {

    private String facilitylocationid;
    private String name;
    private String phone;
    private String email;
    private String street1;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String facebookurl;
    private String INSTAGRAMURL;
    private String twitterurl;
    /**
     * Coordinates are kept as text, so callers must parse them. The getters return "" when none
     * was given.
     */
    private String latitude;
    private String longitude;
    private String APPSCHEDULEURL;
    private String APPID;
    /**
     * Named with get rather than is, although it is a boolean; it defaults to false when absent.
     */
    private boolean travelPassAccepted;
    /**
     * One string per entry, in the order received, or null when the key is absent.
     */
    private List<String> daysHours;

    /**
     * Explicit no-argument constructor. Every field starts as null, except travelPassAccepted,
     * which starts as false.
     */
    public LocationsModel() {
    }

    public String getFacilitylocationid() {
        return facilitylocationid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getFacebookurl() {
        return facebookurl;
    }

    public String getINSTAGRAMURL() {
        return INSTAGRAMURL;
    }

    public String getTwitterurl() {
        return twitterurl;
    }

    /**
     * Never null: Kotlin callers take it as a non-null String; a missing value is "".
     */
    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    /**
     * Never null, as getLatitude.
     */
    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public String getAPPSCHEDULEURL() {
        return APPSCHEDULEURL;
    }

    public String getAPPID() {
        return APPID;
    }

    public boolean getTravelPassAccepted() {
        return travelPassAccepted;
    }

    public List<String> getDaysHours() {
        return daysHours;
    }
}
