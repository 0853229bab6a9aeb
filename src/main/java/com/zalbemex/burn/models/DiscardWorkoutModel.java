package com.zalbemex.burn.models;

/**
 * Answer of discarding a workout: success and the server's message.
 */
public class DiscardWorkoutModel extends Model {
}
