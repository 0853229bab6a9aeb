/*
 * Maps NotificationModel objects to and from rows of the notifications table, with one column per
 * model field, all read back as strings. Each public method gets the database from the shared
 * helper, does one insert, query, update or delete, and closes the helper in a finally block, so
 * no connection stays open between calls. Rows are found by the id string that insertData writes
 * into the model. A model therefore has to be stored, or read back through getAllData, before
 * updateOpened or delete can find it.
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zalbemex.burn.models.NotificationModel;

import java.util.ArrayList;

/**
 * The notifications received, kept on the device. A row's id (NotificationModel.getId()) is the
 * database row id as a String.
 */
public class NotificationDataSource {
    /**
     * The helper is closed after each call, and the next getWritableDatabase or
     * getReadableDatabase reopens it.
     */
    private final DatabaseHelper mDatabaseHelper;

    public NotificationDataSource(Context context) {
        mDatabaseHelper = new DatabaseHelper(context);
    }

    /**
     * Stores the notification and sets its id; returns the new row id, or -1 on failure.
     */
    public long insertData(NotificationModel notificationModel) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.COLUMN_TITLE, notificationModel.getTitle());
        values.put(DatabaseHelper.COLUMN_BODY, notificationModel.getBody());
        values.put(DatabaseHelper.COLUMN_INSTRUCTOR_IMAGE, notificationModel.getInstructor_image());
        values.put(DatabaseHelper.COLUMN_INSTRUCTOR_NAME, notificationModel.getInstructor_name());
        values.put(DatabaseHelper.COLUMN_CLASS_NAME, notificationModel.getClass_name());
        values.put(DatabaseHelper.COLUMN_ATTACHMENT_URL, notificationModel.getAttachment_url());
        values.put(DatabaseHelper.COLUMN_CATEGORY, notificationModel.getCategory());
        values.put(DatabaseHelper.COLUMN_ICON, notificationModel.getIcon());
        values.put(DatabaseHelper.COLUMN_APPOINTMENT_ID, notificationModel.getAppointmentid());
        values.put(DatabaseHelper.COLUMN_URL, notificationModel.getUrl());
        values.put(DatabaseHelper.COLUMN_TIME, notificationModel.getTime());
        values.put(DatabaseHelper.COLUMN_IS_OPENED, notificationModel.getIsopened());
        try {
            // insert returns -1 instead of throwing when the row cannot be written, and the model
            // then keeps its old id.
            long rowId = mDatabaseHelper.getWritableDatabase().insert(DatabaseHelper.TABLE_NOTIFICATIONS, null, values);
            if (rowId != -1) {
                // Example: row id 42 becomes the id "42", the same text getAllData reads back from
                // the integer column.
                notificationModel.setId(rowId + "");
            }
            return rowId;
        } finally {
            mDatabaseHelper.close();
        }
    }

    /**
     * All stored notifications, newest first.
     */
    public ArrayList<NotificationModel> getAllData() {
        ArrayList<NotificationModel> notificationModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mDatabaseHelper.getReadableDatabase().query(DatabaseHelper.TABLE_NOTIFICATIONS, null,
                    null, null, null, null, DatabaseHelper.COLUMN_ID + " DESC");
            // An empty table leaves the list empty rather than null.
            while (cursor.moveToNext()) {
                NotificationModel notificationModel = new NotificationModel();
                notificationModel.setId(getString(cursor, DatabaseHelper.COLUMN_ID));
                notificationModel.setTitle(getString(cursor, DatabaseHelper.COLUMN_TITLE));
                notificationModel.setBody(getString(cursor, DatabaseHelper.COLUMN_BODY));
                notificationModel.setInstructor_image(getString(cursor, DatabaseHelper.COLUMN_INSTRUCTOR_IMAGE));
                notificationModel.setInstructor_name(getString(cursor, DatabaseHelper.COLUMN_INSTRUCTOR_NAME));
                notificationModel.setClass_name(getString(cursor, DatabaseHelper.COLUMN_CLASS_NAME));
                notificationModel.setAttachment_url(getString(cursor, DatabaseHelper.COLUMN_ATTACHMENT_URL));
                notificationModel.setCategory(getString(cursor, DatabaseHelper.COLUMN_CATEGORY));
                notificationModel.setIcon(getString(cursor, DatabaseHelper.COLUMN_ICON));
                notificationModel.setAppointmentid(getString(cursor, DatabaseHelper.COLUMN_APPOINTMENT_ID));
                notificationModel.setUrl(getString(cursor, DatabaseHelper.COLUMN_URL));
                notificationModel.setTime(getString(cursor, DatabaseHelper.COLUMN_TIME));
                notificationModel.setIsopened(getString(cursor, DatabaseHelper.COLUMN_IS_OPENED));
                notificationModels.add(notificationModel);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The cursor is closed before the helper, and both are closed even when reading a row
            // throws.
            mDatabaseHelper.close();
        }
        return notificationModels;
    }

    /**
     * Marks the notification with this id as opened (isopened "true").
     */
    public void updateOpened(String id) {
        ContentValues values = new ContentValues();
        // Only the opened column changes; an id with no matching row updates nothing.
        values.put(DatabaseHelper.COLUMN_IS_OPENED, "true");
        try {
            mDatabaseHelper.getWritableDatabase().update(DatabaseHelper.TABLE_NOTIFICATIONS, values,
                    DatabaseHelper.COLUMN_ID + " = ?", new String[]{id});
        } finally {
            mDatabaseHelper.close();
        }
    }

    /**
     * Removes the notification with this id, if any.
     */
    public void delete(String id) {
        try {
            mDatabaseHelper.getWritableDatabase().delete(DatabaseHelper.TABLE_NOTIFICATIONS,
                    DatabaseHelper.COLUMN_ID + " = ?", new String[]{id});
        } finally {
            mDatabaseHelper.close();
        }
    }

    private static String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is missing, rather
        // than reading from a wrong index.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
