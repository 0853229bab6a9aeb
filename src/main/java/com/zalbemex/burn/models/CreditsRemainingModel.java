/*
 * Adds one field to Model's success flag and message. The credit count stays text, so a caller
 * that needs a number must parse it.
 */
package com.zalbemex.burn.models;

/**
 * The member's remaining class credits (key "creditsremaining").
 */
public class CreditsRemainingModel extends Model {

    private String creditsremaining;

    public String getCreditsremaining() {
        return creditsremaining;
    }

    public void setCreditsremaining(String creditsremaining) {
        this.creditsremaining = creditsremaining;
    }
}
