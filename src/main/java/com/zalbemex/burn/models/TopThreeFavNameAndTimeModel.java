/*
 * One row of FavoritesModel's TOPTHREEFAVNAMEANDTIME list: a class name, its time and a count, all
 * strings with getters and setters.
 */
package com.zalbemex.burn.models;

/**
 * A favourite class, its time and the times it was taken.
 */
public class TopThreeFavNameAndTimeModel {

    private String FAVCLASSNAME;
    /**
     * The time is kept as received text, not parsed.
     */
    private String FAVCLASSTIME;
    private String CLASSESTAKEN;

    public String getFAVCLASSNAME() {
        return FAVCLASSNAME;
    }

    public void setFAVCLASSNAME(String FAVCLASSNAME) {
        this.FAVCLASSNAME = FAVCLASSNAME;
    }

    public String getFAVCLASSTIME() {
        return FAVCLASSTIME;
    }

    public void setFAVCLASSTIME(String FAVCLASSTIME) {
        this.FAVCLASSTIME = FAVCLASSTIME;
    }

    public String getCLASSESTAKEN() {
        return CLASSESTAKEN;
    }

    public void setCLASSESTAKEN(String CLASSESTAKEN) {
        this.CLASSESTAKEN = CLASSESTAKEN;
    }
}
