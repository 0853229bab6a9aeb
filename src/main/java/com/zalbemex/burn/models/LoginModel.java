package com.zalbemex.burn.models;

/**
 * Answer of the login endpoint; a profile id means the member is signed in.
 */
public class LoginModel extends Model {

    private String profileid;

    public String getProfileid() {
        return profileid;
    }

    public void setProfileid(String profileid) {
        this.profileid = profileid;
    }
}
