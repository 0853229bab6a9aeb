/*
 * One row of FavoritesModel's favourite-instructor list: the instructor's id, names, gender, image
 * and class count. All six fields are strings with plain getters and setters.
 */
package com.zalbemex.burn.models;

/**
 * A favourite instructor and the classes taken with them.
 */
public class TopThreeFavInstructorModel {

    private String INSTRUCTORID;
    private String FIRSTNAME;
    private String LASTNAME;
    private String GENDER;
    private String IMAGE;
    /**
     * The count is text, so sorting needs parsing first: as strings, "10" sorts before "9".
     */
    private String TOTALCLASSES;

    public String getINSTRUCTORID() {
        return INSTRUCTORID;
    }

    public void setINSTRUCTORID(String INSTRUCTORID) {
        this.INSTRUCTORID = INSTRUCTORID;
    }

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }

    public void setFIRSTNAME(String FIRSTNAME) {
        this.FIRSTNAME = FIRSTNAME;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }

    public void setLASTNAME(String LASTNAME) {
        this.LASTNAME = LASTNAME;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getTOTALCLASSES() {
        return TOTALCLASSES;
    }

    public void setTOTALCLASSES(String TOTALCLASSES) {
        this.TOTALCLASSES = TOTALCLASSES;
    }
}
