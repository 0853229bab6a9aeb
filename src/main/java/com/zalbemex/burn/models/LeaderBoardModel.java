package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * One leaderboard row, filled by Gson (field names are the JSON keys): a ranked member (RANK,
 * PROFILEID, NAME, VISITS) or a way to earn points (NAME, POINTS). The instance that
 * LeaderBoardParser returns carries all rows in rows.
 */
public class LeaderBoardModel extends Model {

    private int RANK;
    private String PROFILEID;
    private String NAME;
    private int VISITS;
    private int POINTS;
    private ArrayList<LeaderBoardModel> rows;

    public int getRANK() {
        return RANK;
    }

    public String getPROFILEID() {
        return PROFILEID;
    }

    public String getNAME() {
        return NAME;
    }

    public int getVISITS() {
        return VISITS;
    }

    public int getPOINTS() {
        return POINTS;
    }

    public ArrayList<LeaderBoardModel> getRows() {
        return rows;
    }

    public void setRows(ArrayList<LeaderBoardModel> rows) {
        this.rows = rows;
    }
}
