/*
 * Plain holder for one activity log entry: the activity id, its parent's id and name, a calorie
 * count and a description. Each field has a getter and a setter, and no value is checked.
 */
package com.zalbemex.burn.models;

/**
 * One Fitbit activity log entry.
 */
public class FitBitModel extends Model {

    private int activityId;
    private int activityParentId;
    private String activityParentName;
    /**
     * Calories are a whole int, so a fractional value cannot be kept.
     */
    private int calories;
    private String description;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getActivityParentId() {
        return activityParentId;
    }

    public void setActivityParentId(int activityParentId) {
        this.activityParentId = activityParentId;
    }

    public String getActivityParentName() {
        return activityParentName;
    }

    public void setActivityParentName(String activityParentName) {
        this.activityParentName = activityParentName;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
