/*
 * Defines the schema of the two local tables and creates it on first open through
 * SQLiteOpenHelper. The column-name constants are package-private, so NotificationDataSource and
 * ScheduleModelDataSource build their queries from the same names. Every column except the
 * notification id is TEXT, so values such as times and the opened flag are stored and compared as
 * strings.
 */
package com.zalbemex.burn.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: the notifications received and the bookings kept on the device.
 * Each data source opens it for one operation and closes it again.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "burn.db";
    /**
     * Raising this version makes onUpgrade run on existing installs.
     */
    private static final int DATABASE_VERSION = 1;

    static final String TABLE_NOTIFICATIONS = "notifications";
    static final String COLUMN_ID = "_id";
    static final String COLUMN_TITLE = "title";
    static final String COLUMN_BODY = "body";
    static final String COLUMN_INSTRUCTOR_IMAGE = "instructor_image";
    static final String COLUMN_INSTRUCTOR_NAME = "instructor_name";
    static final String COLUMN_CLASS_NAME = "class_name";
    static final String COLUMN_ATTACHMENT_URL = "attachment_url";
    static final String COLUMN_CATEGORY = "category";
    static final String COLUMN_ICON = "icon";
    static final String COLUMN_APPOINTMENT_ID = "appointmentid";
    static final String COLUMN_URL = "url";
    static final String COLUMN_TIME = "time";
    static final String COLUMN_IS_OPENED = "isopened";

    static final String TABLE_SCHEDULE = "schedule";
    static final String COLUMN_SCHEDULE_APPOINTMENT_ID = "appointment_id";
    static final String COLUMN_START_DATETIME = "start_datetime";
    /** The whole ScheduleDateModel as JSON. */
    static final String COLUMN_MODEL = "model";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps row ids increasing and never reuses them, and NotificationDataSource
        // relies on that to list the newest notification first by id.
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATIONS + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_TITLE + " TEXT, "
                + COLUMN_BODY + " TEXT, "
                + COLUMN_INSTRUCTOR_IMAGE + " TEXT, "
                + COLUMN_INSTRUCTOR_NAME + " TEXT, "
                + COLUMN_CLASS_NAME + " TEXT, "
                + COLUMN_ATTACHMENT_URL + " TEXT, "
                + COLUMN_CATEGORY + " TEXT, "
                + COLUMN_ICON + " TEXT, "
                + COLUMN_APPOINTMENT_ID + " TEXT, "
                + COLUMN_URL + " TEXT, "
                + COLUMN_TIME + " TEXT, "
                + COLUMN_IS_OPENED + " TEXT)");
        // Making the appointment id the primary key lets ScheduleModelDataSource replace a booking
        // with the same id instead of adding a second row. The model column must not be null.
        db.execSQL("CREATE TABLE " + TABLE_SCHEDULE + " ("
                + COLUMN_SCHEDULE_APPOINTMENT_ID + " TEXT PRIMARY KEY, "
                + COLUMN_START_DATETIME + " TEXT, "
                + COLUMN_MODEL + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables and recreates them, so every stored notification and
        // booking is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATIONS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCHEDULE);
        onCreate(db);
    }
}
