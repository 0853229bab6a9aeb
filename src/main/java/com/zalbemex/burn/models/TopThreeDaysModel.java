package com.zalbemex.burn.models;

/**
 * A favourite day of the week and the classes taken on it.
 */
public class TopThreeDaysModel {

    private String FAVDAYOFWEEK;
    private String CLASSESTAKEN;

    public String getFAVDAYOFWEEK() {
        return FAVDAYOFWEEK;
    }

    public void setFAVDAYOFWEEK(String FAVDAYOFWEEK) {
        this.FAVDAYOFWEEK = FAVDAYOFWEEK;
    }

    public String getCLASSESTAKEN() {
        return CLASSESTAKEN;
    }

    public void setCLASSESTAKEN(String CLASSESTAKEN) {
        this.CLASSESTAKEN = CLASSESTAKEN;
    }
}
