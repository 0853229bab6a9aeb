package com.zalbemex.burn.models;

/**
 * Number of check-ins, the length of the "Data" array, as text.
 */
public class CheckinsModel extends Model {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
