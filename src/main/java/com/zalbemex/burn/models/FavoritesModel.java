/*
 * Groups the member's visit statistics: two int totals and four lists, each with its own TopThree*
 * row type. Every field has a getter and a setter, so an instance can be filled by deserialization
 * or by hand. The getters return the stored ArrayLists themselves, so a change made by a caller
 * changes this model.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * Visit totals and the member's top-three favourite days, times, classes and instructors.
 */
public class FavoritesModel extends Model {

    /**
     * Absent totals read as 0, the int default.
     */
    private int TOTALVISITSTHISMONTH;
    private int TOTALVISITSTHISYEAR;
    /**
     * The model neither sorts nor limits these lists, so rows stay in the order received. A list
     * that was never set is null.
     */
    private ArrayList<TopThreeDaysModel> TOPTHREEFAVDAYOFWEEK;
    private ArrayList<TopThreeFavTimeModel> TOPTHREEFAVTIME;
    private ArrayList<TopThreeFavNameAndTimeModel> TOPTHREEFAVNAMEANDTIME;
    private ArrayList<TopThreeFavInstructorModel> TOPTHREEFAVEINSTRUCTORS;

    public int getTOTALVISITSTHISMONTH() {
        return TOTALVISITSTHISMONTH;
    }

    public void setTOTALVISITSTHISMONTH(int TOTALVISITSTHISMONTH) {
        this.TOTALVISITSTHISMONTH = TOTALVISITSTHISMONTH;
    }

    public int getTOTALVISITSTHISYEAR() {
        return TOTALVISITSTHISYEAR;
    }

    public void setTOTALVISITSTHISYEAR(int TOTALVISITSTHISYEAR) {
        this.TOTALVISITSTHISYEAR = TOTALVISITSTHISYEAR;
    }

    public ArrayList<TopThreeDaysModel> getTOPTHREEFAVDAYOFWEEK() {
        return TOPTHREEFAVDAYOFWEEK;
    }

    public void setTOPTHREEFAVDAYOFWEEK(ArrayList<TopThreeDaysModel> TOPTHREEFAVDAYOFWEEK) {
        this.TOPTHREEFAVDAYOFWEEK = TOPTHREEFAVDAYOFWEEK;
    }

    public ArrayList<TopThreeFavTimeModel> getTOPTHREEFAVTIME() {
        return TOPTHREEFAVTIME;
    }

    public void setTOPTHREEFAVTIME(ArrayList<TopThreeFavTimeModel> TOPTHREEFAVTIME) {
        this.TOPTHREEFAVTIME = TOPTHREEFAVTIME;
    }

    public ArrayList<TopThreeFavNameAndTimeModel> getTOPTHREEFAVNAMEANDTIME() {
        return TOPTHREEFAVNAMEANDTIME;
    }

    public void setTOPTHREEFAVNAMEANDTIME(ArrayList<TopThreeFavNameAndTimeModel> TOPTHREEFAVNAMEANDTIME) {
        this.TOPTHREEFAVNAMEANDTIME = TOPTHREEFAVNAMEANDTIME;
    }

    public ArrayList<TopThreeFavInstructorModel> getTOPTHREEFAVEINSTRUCTORS() {
        return TOPTHREEFAVEINSTRUCTORS;
    }

    public void setTOPTHREEFAVEINSTRUCTORS(ArrayList<TopThreeFavInstructorModel> TOPTHREEFAVEINSTRUCTORS) {
        this.TOPTHREEFAVEINSTRUCTORS = TOPTHREEFAVEINSTRUCTORS;
    }
}
