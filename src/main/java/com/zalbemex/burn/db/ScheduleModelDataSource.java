package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.zalbemex.burn.models.ScheduleDateModel;

import java.util.ArrayList;

/**
 * The bookings kept on the device, one row per appointment id, each stored whole as JSON.
 * Bookings read back are flagged ISFROMDATABASE, so cancelling one deletes the row instead of
 * asking the server.
 */
public class ScheduleModelDataSource {
    private final DatabaseHelper mDatabaseHelper;
    private final Gson mGson = new Gson();

    public ScheduleModelDataSource(Context context) {
        mDatabaseHelper = new DatabaseHelper(context);
    }

    /**
     * Stores the booking; one stored under the same appointment id is replaced.
     */
    public void insert(ScheduleDateModel scheduleDateModel) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.COLUMN_SCHEDULE_APPOINTMENT_ID, scheduleDateModel.getAPPOINTMENTID() + "");
        values.put(DatabaseHelper.COLUMN_START_DATETIME, scheduleDateModel.getSTARTDATETIME());
        values.put(DatabaseHelper.COLUMN_MODEL, mGson.toJson(scheduleDateModel));
        try {
            mDatabaseHelper.getWritableDatabase().insertWithOnConflict(DatabaseHelper.TABLE_SCHEDULE, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            mDatabaseHelper.close();
        }
    }

    /**
     * All stored bookings, earliest start first.
     */
    public ArrayList<ScheduleDateModel> getAll() {
        ArrayList<ScheduleDateModel> scheduleDateModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mDatabaseHelper.getReadableDatabase().query(DatabaseHelper.TABLE_SCHEDULE,
                    new String[]{DatabaseHelper.COLUMN_MODEL}, null, null, null, null,
                    DatabaseHelper.COLUMN_START_DATETIME + " ASC");
            while (cursor.moveToNext()) {
                ScheduleDateModel scheduleDateModel = mGson.fromJson(cursor.getString(0), ScheduleDateModel.class);
                scheduleDateModel.setISFROMDATABASE(true);
                scheduleDateModels.add(scheduleDateModel);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mDatabaseHelper.close();
        }
        return scheduleDateModels;
    }

    /**
     * Removes the booking stored under appointmentId, if any.
     */
    public void delete(String appointmentId) {
        try {
            mDatabaseHelper.getWritableDatabase().delete(DatabaseHelper.TABLE_SCHEDULE,
                    DatabaseHelper.COLUMN_SCHEDULE_APPOINTMENT_ID + " = ?", new String[]{appointmentId});
        } finally {
            mDatabaseHelper.close();
        }
    }
}
