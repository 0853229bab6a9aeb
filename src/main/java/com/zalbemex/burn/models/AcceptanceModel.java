package com.zalbemex.burn.models;

/**
 * Whether the member has accepted the GDPR terms (key "GDPR").
 */
public class AcceptanceModel extends Model {

    private boolean gdpr;

    public boolean isGdpr() {
        return gdpr;
    }

    public void setGdpr(boolean gdpr) {
        this.gdpr = gdpr;
    }
}
