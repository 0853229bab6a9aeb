package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.R;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.utils.Utility;

/**
 * Builds the metric lists of a PostWorkoutModel from its readings: one entry in each of
 * list_names, list_icons and list_values per reading that has a value.
 */
public class PostWorkoutParser {

    // Icon code points, 4 hex digits each (Constants.UNICODE_CHARACTER_COUNT), in the icon fonts.
    private static final String CALORIES_ICON = "f06d";
    private static final String HEART_RATE_ICON = "f21e";
    private static final String POINTS_ICON = "f005";
    private static final String RANK_ICON = "f091";

    /**
     * The lists are emptied first, so binding the same model again does not repeat its metrics.
     */
    public static void getReadingsFromPostWorkoutModel(Context context, PostWorkoutModel postWorkoutModel) {
        postWorkoutModel.list_names.clear();
        postWorkoutModel.list_icons.clear();
        postWorkoutModel.list_values.clear();
        addReading(postWorkoutModel, context.getString(R.string.str_calories), CALORIES_ICON, postWorkoutModel.CALORIES);
        addReading(postWorkoutModel, context.getString(R.string.str_avg_heart_rate), HEART_RATE_ICON, postWorkoutModel.AVGHEARTRATE);
        addReading(postWorkoutModel, context.getString(R.string.str_points), POINTS_ICON, postWorkoutModel.POINTS);
        addReading(postWorkoutModel, context.getString(R.string.str_rank), RANK_ICON, postWorkoutModel.RANK);
    }

    private static void addReading(PostWorkoutModel postWorkoutModel, String name, String icon, String value) {
        if (Utility.isValueNullOrEmpty(value)) {
            return;
        }
        postWorkoutModel.list_names.add(name);
        // The icon text is the glyph itself, the character at the code point.
        postWorkoutModel.list_icons.add(String.valueOf((char) Integer.parseInt(icon, 16)));
        postWorkoutModel.list_values.add(value);
    }
}
