package com.zalbemex.burn.models;

/**
 * One item on sale, filled by Gson; field names are the JSON keys.
 */
public class BuyItemModel {

    private String NAME;
    private double PRICE;

    public String getNAME() {
        return NAME;
    }

    public double getPRICE() {
        return PRICE;
    }
}
