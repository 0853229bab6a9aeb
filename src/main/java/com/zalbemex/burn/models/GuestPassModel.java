package com.zalbemex.burn.models;

/**
 * The member's guest passes of this month: how many were sent and the studio's monthly limit.
 */
public class GuestPassModel extends Model {

    private int sent;
    private int limit;

    public int getSent() {
        return sent;
    }

    public int getLimit() {
        return limit;
    }
}
