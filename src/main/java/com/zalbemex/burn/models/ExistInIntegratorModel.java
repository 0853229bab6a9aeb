package com.zalbemex.burn.models;

/**
 * Whether an email is known to the integrator (key "number": 1, 2 or 3).
 */
public class ExistInIntegratorModel extends Model {

    private int mNumber;

    public int getmNumber() {
        return mNumber;
    }

    public void setmNumber(int mNumber) {
        this.mNumber = mNumber;
    }
}
