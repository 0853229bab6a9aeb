/*
 * Turns each incoming data message into a stored NotificationModel and a custom two-layout
 * notification. onMessageReceived copies the known data keys into the public fields and the model,
 * saves the model through NotificationDataSource, then calls sendNotification. sendNotification
 * reads those same fields to build the tap intent, both RemoteViews layouts and any downloaded
 * images. The fields are state shared between the two steps, so display must follow parsing of the
 * same message. Image downloads run on the calling thread before the notification is handed to
 * NotificationPublisher.
 */
package com.zalbemex.burn.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.VisibleForTesting;
import android.view.View;
import android.widget.RemoteViews;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.customviews.NotificationPublisher;
import com.zalbemex.burn.db.NotificationDataSource;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.models.NotificationModel;
import com.zalbemex.burn.utils.Utility;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    /**
     * Category values are compared without regard to case against the message's category key; any
     * other value is handled as general.
     */
    private static final String CATEGORY_APPOINTMENT = "appointment";
    private static final String CATEGORY_FEEDBACK = "feedback";
    private static final String CATEGORY_GENERAL = "general";
    /**
     * Icon codes stored on the model, one per category, chosen by getIconForNotification.
     */
    private static final String GENERAL_ICON = "0031";
    private static final String FEEDBACK_ICON = "002E";
    private static final String APPOINTMENT_ICON = "0036";
    /**
     * Raw values of the latest message, readable by sendNotification and by tests; a key the
     * message lacks leaves its field null.
     */
    @VisibleForTesting public String title;
    @VisibleForTesting public String body;
    @VisibleForTesting public String instructorimage;
    @VisibleForTesting public String instructor;
    @VisibleForTesting public String classname;
    @VisibleForTesting public String attachment_url;
    @VisibleForTesting public String icon;
    @VisibleForTesting public String appointmentid;
    @VisibleForTesting public String category;
    @VisibleForTesting public String url;
    private String time;
    /**
     * Model for the current message, replaced on every onMessageReceived call, then saved to the
     * database and passed in the tap intent.
     */
    NotificationModel mNotificationModel;

    /**
     * Key matching ignores case, so "Title" and "title" both fill the title, and keys not listed
     * here are skipped; if two keys differ only by case, the one met later in iteration wins.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        try
        {
            Map<String, String> params = remoteMessage.getData();

            mNotificationModel = new NotificationModel();
            // This service object can handle several messages, so no field keeps an earlier
            // message's value.
            title = body = instructorimage = instructor = classname = attachment_url = icon = appointmentid = category = url = null;
            // Each known key sets both the raw field and the model, but a null or empty value
            // becomes "" in the model while the field keeps the raw value.
            for (Map.Entry<String, String> entry : params.entrySet())
            {
                if (entry.getKey().equalsIgnoreCase("instructor-image"))
                {
                    instructorimage=entry.getValue();
                    if(!Utility.isValueNullOrEmpty(instructorimage))
                    {
                        mNotificationModel.setInstructor_image(instructorimage);
                    }
                    else
                    {
                        mNotificationModel.setInstructor_image("");
                    }
                }
                else
                    if (entry.getKey().equalsIgnoreCase("instructor-name"))
                    {
                        instructor=entry.getValue();
                        if(!Utility.isValueNullOrEmpty(instructor))
                        {
                            mNotificationModel.setInstructor_name(instructor);
                        }
                        else
                        {
                            mNotificationModel.setInstructor_name("");
                        }
                    }
                else
                    if (entry.getKey().equalsIgnoreCase("body"))
                    {
                        body=entry.getValue();
                        if(!Utility.isValueNullOrEmpty(body))
                        {
                            mNotificationModel.setBody(body);
                        }
                        else
                        {
                            mNotificationModel.setBody("");
                        }
                    }
                else
                    if (entry.getKey().equalsIgnoreCase("class-name"))
                    {
                        classname=entry.getValue();
                        if(!Utility.isValueNullOrEmpty(classname))
                        {
                            mNotificationModel.setClass_name(classname);
                        }
                        else
                        {
                            mNotificationModel.setClass_name("");
                        }
                    }
                else
                    if (entry.getKey().equalsIgnoreCase("attachment-url"))
                    {
                        attachment_url=entry.getValue();
                        if(!Utility.isValueNullOrEmpty(attachment_url))
                        {
                            mNotificationModel.setAttachment_url(attachment_url);
                        }
                        else
                        {
                            mNotificationModel.setAttachment_url("");
                        }
                    }
                else
                    if (entry.getKey().equalsIgnoreCase("category"))
                    {
                        // An empty category is stored as general with the general icon, and
                        // sendNotification's final branch also treats the empty field as general.
                        category = entry.getValue();
                        if (!Utility.isValueNullOrEmpty(category))
                        {
                            mNotificationModel.setCategory(category);
                            // The icon is set only when the message carries a category key at all.
                            mNotificationModel.setIcon(getIconForNotification(category));
                        }
                        else
                        {
                            mNotificationModel.setCategory(CATEGORY_GENERAL);
                            mNotificationModel.setIcon(getIconForNotification(CATEGORY_GENERAL));
                        }
                    }
                else
                    if (entry.getKey().equalsIgnoreCase("appointmentid"))
                    {
                        appointmentid=entry.getValue();
                        if(!Utility.isValueNullOrEmpty(appointmentid))
                        {
                            mNotificationModel.setAppointmentid(appointmentid);
                        }
                        else
                        {
                            mNotificationModel.setAppointmentid("");
                        }
                    }
                else
                    if (entry.getKey().equalsIgnoreCase("title"))
                    {
                        title=entry.getValue();
                        if(!Utility.isValueNullOrEmpty(title))
                        {
                            mNotificationModel.setTitle(title);
                        }
                        else
                        {
                            mNotificationModel.setTitle("");
                        }
                    }
                else
                    if(entry.getKey().equalsIgnoreCase("url"))
                    {
                        url=entry.getValue();
                        if(!Utility.isValueNullOrEmpty(url))
                        {
                            mNotificationModel.setUrl(url);
                        }
                        else
                        {
                            mNotificationModel.setUrl("");
                        }
                    }
                // Time and opened flag are set inside the loop, once per entry, so a message with
                // no data entries is saved without them.
                mNotificationModel.setTime(Utility.getCurrentTime());
                // The opened flag is stored as the string "false", marking the new entry unread.
                mNotificationModel.setIsopened("false");
            }

            // The model is stored before display, so it stays in the list even when
            // sendNotification returns early for a muted class reminder.
            NotificationDataSource notificationDataSource = new NotificationDataSource(this);
            notificationDataSource.insertData(mNotificationModel);
            sendNotification();
        }
        catch (Exception ex)
        {
            // Any failure in parsing, storage or display ends handling of this message with only a
            // printed stack trace.
            ex.printStackTrace();
        }
    }

    /**
     * Maps a non-null category to its icon code; for example "Feedback" gives FEEDBACK_ICON and an
     * unknown value such as "promo" falls to GENERAL_ICON.
     */
    private String getIconForNotification(String category)
    {
        // Case is ignored, as in sendNotification.
        if (category.equalsIgnoreCase(CATEGORY_APPOINTMENT))
        {
            return APPOINTMENT_ICON;
        }
        else if (category.equalsIgnoreCase(CATEGORY_FEEDBACK))
        {
            return FEEDBACK_ICON;
        }
        else
        {
            return GENERAL_ICON;
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification()
    {
        // The service itself serves as the Context.
        sendNotification(this);
    }

    /**
     * Reads the fields filled by onMessageReceived, so it must run after them; tests can set the
     * public fields and pass their own Context instead.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void sendNotification(@NotNull Context context)
    {
        // A class reminder is kept in the list but not shown while the member has reminders off.
        if (!Utility.isValueNullOrEmpty(category) && category.equalsIgnoreCase(CATEGORY_APPOINTMENT)
                && !Utility.getSharedPrefBooleanData(context, SettingsFragment.CLASS_REMINDERS))
        {
            return;
        }
        // Tapping opens DashboardActivity with the message values; SINGLE_TOP reuses an instance
        // already on top, which then receives this intent through onNewIntent.
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("instructor-image", instructorimage);
        intent.putExtra("instructor-name", instructor);
        intent.putExtra("classname", classname);
        intent.putExtra("from", "notification");
        intent.putExtra("category", category);
        intent.putExtra("appointmentid", appointmentid);
        // The model travels as an extra, so putExtra only accepts it because NotificationModel is
        // Parcelable or Serializable.
        intent.putExtra("notification_model", mNotificationModel);
        // The time-based request code keeps each PendingIntent distinct so later notifications do
        // not reuse an earlier one's extras; FLAG_ONE_SHOT lets it fire once, and Android 12 and
        // later need its mutability stated.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Collapsed layout shows the body and the time the notification was built, not the time
        // stored on the model.
        RemoteViews outerDesign = new RemoteViews(context.getPackageName(), R.layout.notification);
        String currentTime = getCurrentTime();
        outerDesign.setTextViewText(R.id.mtxtTitle_one, body);
        outerDesign.setTextViewText(R.id.mTxtDate_one, currentTime);

        // Expanded layout shows the body again, a heading chosen by category, and optional
        // instructor and attachment images.
        RemoteViews innerDesign = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        innerDesign.setTextViewText(R.id.txt_expanded_text, body);
        // Only feedback keeps the instructor image view visible; a null or empty category takes
        // the general branch.
        if (!Utility.isValueNullOrEmpty(category) && category.equalsIgnoreCase(CATEGORY_FEEDBACK))
        {
            innerDesign.setTextViewText(R.id.txt_bottom_heading, context.getString(R.string.notification_label_rate_your_experience));
        }
        else if (!Utility.isValueNullOrEmpty(category) && category.equalsIgnoreCase(CATEGORY_APPOINTMENT))
        {
            innerDesign.setTextViewText(R.id.txt_bottom_heading, context.getString(R.string.notification_label_class_reminder));
            innerDesign.setViewVisibility(R.id.img_instructor, View.GONE);
        }
        else
        { //general
            innerDesign.setTextViewText(R.id.txt_bottom_heading, context.getString(R.string.notification_label_more_details));
            innerDesign.setViewVisibility(R.id.img_instructor, View.GONE);
        }

        // A null result (no URL, a failed download or undecodable data) leaves the layout's own
        // image in place.
        Bitmap bitmap = getBitmapForInstructor(instructorimage);
        if (bitmap != null)
        {
            innerDesign.setImageViewBitmap(R.id.img_instructor, bitmap);
        }

        // The attachment, when it loads, becomes the expanded layout's background image.
        Bitmap notificationBitmap = getBitmap(attachment_url);

        if (notificationBitmap != null)
        {
            innerDesign.setImageViewBitmap(R.id.img_expand_bg, notificationBitmap);

        }
        // Both layouts and the tap intent go to NotificationPublisher, which posts the
        // notification.
        NotificationPublisher.sendNotification(context, pendingIntent, outerDesign, innerDesign, null);
    }


    /**
     * Formats the device's current local time in 12-hour form, so 15:07 becomes "03:07 PM"; the
     * AM/PM text follows the default locale.
     */
    private String getCurrentTime()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        return sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * Downloads and decodes the instructor image, then rounds it; returns null for a null or empty
     * URL, for any IOException (a malformed URL is one), or for data BitmapFactory cannot decode.
     */
    private Bitmap getBitmapForInstructor(String url)
    {
        if (!Utility.isValueNullOrEmpty(url))
        {
            Bitmap bm;
            HttpURLConnection conn = null;
            try
            {
                URL connectionUrl = new URL(url);
                conn = (HttpURLConnection) connectionUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                // decodeStream returns null for data that is not an image instead of throwing,
                // which the null check below handles.
                bm = BitmapFactory.decodeStream(is);
                is.close();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                if (bm != null)
                {
                    bm.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                    // Only a decoded bitmap is rounded; the returned bitmap is the rounded copy,
                    // not the downloaded one.
                    bm = getRoundShapedBitmap(bm);
                }
                return bm;
            }
            catch (IOException ioException)
            {
                ioException.printStackTrace();
            }
            finally
            {
                if (conn != null)
                {
                    // The connection is released on every path, including after the return inside
                    // the try block.
                    conn.disconnect();
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Same download and decode as getBitmapForInstructor but without rounding; used for the
     * attachment background.
     */
    private Bitmap getBitmap(String url)
    {
        if (!Utility.isValueNullOrEmpty(url))
        {
            Bitmap bm;
            HttpURLConnection conn = null;
            try
            {
                URL connectionUrl = new URL(url);
                conn = (HttpURLConnection) connectionUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bm = BitmapFactory.decodeStream(is);
                is.close();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                if (bm != null)
                {
                    bm.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                }
                return bm;
            }
            catch (IOException ioException)
            {
                ioException.printStackTrace();
            }
            finally
            {
                if (conn != null)
                {
                    conn.disconnect();
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Draws a rounded rectangle as a mask, then draws the source over it with SRC_IN, so only
     * pixels inside the mask survive and the rest stay transparent. With a radius of 180, a
     * 360x360 image becomes a full circle, while a 500x500 one keeps 140-pixel straight edges
     * between its rounded corners.
     */
    private Bitmap getRoundShapedBitmap(Bitmap bmp)
    {
        float cornerRadius=180.0F;
        Bitmap output = Bitmap.createBitmap(bmp.getWidth(),
                bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Only the alpha of this colour matters to SRC_IN; any opaque colour gives the same mask.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getWidth());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Starts from fully transparent pixels, so the area outside the mask stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // SRC_IN keeps source pixels only where the mask already drawn is opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rectangles are the same, so the image is copied without scaling.
        canvas.drawBitmap(bmp, rect, rect, paint);
        return output;
    }


}
