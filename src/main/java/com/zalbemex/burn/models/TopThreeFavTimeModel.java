/*
 * One row of FavoritesModel's TOPTHREEFAVTIME list, pairing a time with a count. Both are strings
 * with getters and setters.
 */
package com.zalbemex.burn.models;

/**
 * A favourite class time and the classes taken at it.
 */
public class TopThreeFavTimeModel {

    private String FAVCLASSTIME;
    /**
     * The count is text, as in the other TopThree rows.
     */
    private String CLASSESTAKEN;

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
