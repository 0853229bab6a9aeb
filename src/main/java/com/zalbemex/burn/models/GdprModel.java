package com.zalbemex.burn.models;

/**
 * Whether GDPR applies to the member (key "gdpr").
 */
public class GdprModel extends Model {

    private boolean gdpr;

    public boolean isGdpr() {
        return gdpr;
    }

    public void setGdpr(boolean gdpr) {
        this.gdpr = gdpr;
    }
}
