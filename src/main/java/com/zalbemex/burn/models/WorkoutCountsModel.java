package com.zalbemex.burn.models;

/**
 * The number of saved workouts since the start of this week and of this month.
 */
public class WorkoutCountsModel extends Model {

    private int week;
    private int month;

    public int getWeek() {
        return week;
    }

    public int getMonth() {
        return month;
    }
}
