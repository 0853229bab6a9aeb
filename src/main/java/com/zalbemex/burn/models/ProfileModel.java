/*
 * Holds the member's account fields: name and contact, postal address, home location, heart-rate
 * id, body details, emergency contact, referral, three preference flags and a summary of the saved
 * card. Because it extends Model, the same instance also carries the request's success flag and
 * message. There are only getters. Numeric values such as weight and shoe size stay as the strings
 * that were sent. A missing string key reads as null and a missing flag reads as false.
 */
package com.zalbemex.burn.models;

/**
 * The signed-in member's account as the backend keeps it, filled by Gson; field names are the
 * JSON keys. The card is only its last four digits and expiry (MM/yyyy).
 */
public class ProfileModel extends Model {

    private String firstname;
    private String lastname;
    private String email;
    private String username;
    private String mobile;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String country;
    /**
     * A String, like LocationsModel.getFacilitylocationid, so the two can be compared directly
     * with equals.
     */
    private String homelocationid;
    private String hrid;
    /**
     * Raw text; its format is not checked here.
     */
    private String birthday;
    private String weight;
    private String gender;
    private String shoesize;
    private String nickname;
    private String emergencyname;
    private String emergencyphone;
    private String referredby;
    /**
     * These three booleans read false when absent, so a false value cannot be told apart from a
     * missing key.
     */
    private boolean emailupdates;
    private boolean performance;
    private boolean shoes;
    private String cardlast4;
    private String cardexpiry;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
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

    public String getCountry() {
        return country;
    }

    public String getHomelocationid() {
        return homelocationid;
    }

    public String getHrid() {
        return hrid;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWeight() {
        return weight;
    }

    public String getGender() {
        return gender;
    }

    public String getShoesize() {
        return shoesize;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmergencyname() {
        return emergencyname;
    }

    public String getEmergencyphone() {
        return emergencyphone;
    }

    public String getReferredby() {
        return referredby;
    }

    public boolean isEmailupdates() {
        return emailupdates;
    }

    public boolean isPerformance() {
        return performance;
    }

    public boolean isShoes() {
        return shoes;
    }

    public String getCardlast4() {
        return cardlast4;
    }

    public String getCardexpiry() {
        return cardexpiry;
    }
}
