/*
 * Gathers the app's shared names and numbers in one place: mostly final strings whose text serves
 * as a key or fixed value, some small integer permission and status codes, and several non-final
 * statics that act as process-wide state. The final String and int values are compile-time
 * constants, so the compiler copies them into each class that uses them, and a changed value
 * reaches a caller only when that caller is rebuilt. The non-final fields are read at run time
 * instead, and they return to their initializers whenever the process starts again.
 */
package com.zalbemex.burn.utils;

import android.net.Uri;

public class Constants {

    public static String WEB_VIEW_URL = "WEB_VIEW_URL";
    public static String WEB_VIEW_TITLE = "WEB_VIEW_TITLE";

    public static final String CONNECTED_DEVICE_ADDRESS = "CONNECTED_DEVICE_ADDRESS";



    /**
     * Matches the length of BARBELL_UNICODE_STRING and KETTLEBELL_UNICODE_STRING further down,
     * each four characters long, so a new string of that kind needs the same length to agree with
     * this count.
     */
    public static final int UNICODE_CHARACTER_COUNT = 4;


    public static final String USEHRCALORIES = "USEHRCALORIES";


    /**
     * Five keys, one for each zone numbered 0 to 4, with the same numbering as the HRT and RPM
     * start/end pairs below; adding or removing a zone keeps the three groups in step only if all
     * three are changed together.
     */
    public static final String ZONE0_PREF_KEY = "ZONE0COLOR";
    public static final String ZONE1_PREF_KEY = "ZONE1COLOR";
    public static final String ZONE2_PREF_KEY = "ZONE2COLOR";
    public static final String ZONE3_PREF_KEY = "ZONE3COLOR";
    public static final String ZONE4_PREF_KEY = "ZONE4COLOR";

    public static final String CARD_DATA = "CARD_DATA";
    public static final String DISPLAYCREDITCARD = "DISPLAYCREDITCARD";

    public static final String FACILITY_PHONE_KEY = "facility_phone_key";
    public static final String FACILITY_LOCATION_ID = "facilityLocationID";


    /**
     * Each zone has a start key and an end key, so the ten keys here pair up into five ranges,
     * zone 0 through zone 4.
     */
    public static final String HRT0START = "HRT0START";
    public static final String HRT0END = "HRT0END";
    public static final String HRT1START = "HRT1START";
    public static final String HRT1END = "HRT1END";
    public static final String HRT2START = "HRT2START";
    public static final String HRT2END = "HRT2END";
    public static final String HRT3START = "HRT3START";
    public static final String HRT3END = "HRT3END";
    public static final String HRT4START = "HRT4START";
    public static final String HRT4END = "HRT4END";

    /**
     * The stored text here does not follow the constant names (R1START for RPM1START), so search
     * for the constant name, not the string, when tracing where these values are read or written;
     * none of these strings collides with an HRT key.
     */
    public static final String RPM0START = "ROSTART";
    public static final String RPM0END = "ROEND";
    public static final String RPM1START = "R1START";
    public static final String RPM1END = "R1END";
    public static final String RPM2START = "R2START";
    public static final String RPM2END = "R2END";
    public static final String RPM3START = "R3START";
    public static final String RPM3END = "R3END";
    public static final String RPM4START = "R4START";
    public static final String RPM4END = "R4END";
    public static final String STARTTIME = "STARTTIME";


    public static final String IS_GDPR_ACCEPTANCE = "IS_GDPR_ACCEPTANCE";

    public static final String APPOINTMENTID = "APPOINTMENTID";
    public static String BARCODEID = "BARCODEID";

    public final static String BARBELL_UNICODE_STRING = "0028";
    public final static String KETTLEBELL_UNICODE_STRING = "006A";


    /**
     * A mutable flag that starts true; a value assigned at run time lasts only until the process
     * ends, after which it reads true again.
     */
    public static boolean KEY_VERSION_CHECKER = true;


    public static final String CONFIGURATION_RESPONSE = "CONFIGURATION_RESPONSE";


    public static final String LEADER_BOARD_POSITION = "LEADERBOARD";


    /**
     * Differs from every permission code below (0, 2, 5, 6, 7, 8, 15, 31, 32), so if these codes
     * share one result callback, none can be mistaken for another.
     */
    public static final int KEY_LOGIN_PROFILE_PICTURE = 1;


    public static final String MAXHEARTRATEOVERRIDE = "MAXHEARTRATEOVERRIDE";

    /**
     * Like KEY_VERSION_CHECKER, a process-wide flag that starts true and can be changed by any
     * caller.
     */
    public static boolean ISVISIBLEFOOTER = true;


    public static final String MESSAGE = "message";
    /**
     * Holds a single space character.
     */
    public static final String SPCAE = " ";


    public static final String INTENT_PROFILE_PIC_CAMERA_KEY = "INTENT_PROFILE_PIC_CAMERA_KEY";
    public static final String INTENT_PROFILE_PIC_GALLERY_KEY = "INTENT_PROFILE_PIC_GALLERY_KEY";


    /**
     * BOOK_APPOINTMENT is the only key-like value here with a space inside it, so any comparison
     * has to include that space exactly.
     */
    public static String FROM = "FROM";
    public static String BOOK_APPOINTMENT = "BOOK APPOINTMENT";


    /**
     * Counting WORKOUT_LOCATION_PERMISSION further down, there are nine permission codes and each
     * value is different; a new one needs a number that is not already among 0, 1
     * (KEY_LOGIN_PROFILE_PICTURE), 2, 5, 6, 7, 8, 15, 31 and 32.
     */
    public static final int CAMERA_PERMISSION = 0;
    public static final int LOCATION_PERMISSION = 2;
    public static final int CALENDAR_PERMISSION = 5;
    public static final int CALENDAR_PERMISSION_WEB = 15;
    public static final int WEARABLE_LOCATION_PERMISSION = 6;
    public static final int CUSTOM_WORKOUT_LOCATION_PERMISSION = 8;
    public static final int CONTACT_PERMISSION_REFER_FRIEND = 31;
    public static final int CONTACT_PERMISSION_GUEST_PASS = 32;


    public static final String INTENT_CAMERA_WHERE_FROM_KEY = "INTENT_CAMERA_WHERE_FROM_KEY";


    public static final String SCHEDULE_DATE = "SCHEDULE_DATE";


    public static final String STATUS_LOGIN = "STATUS_LOGIN";
    public static final String WORKOUT_TYPE = "WORKOUT_TYPE";


    public static final String INSHAPE_CREATE_LOGIN = "INSHAPE_CREATE_LOGIN";


    public static final String ISLISTEN360ENABLED = "ISLISTEN360ENABLED";


    public static String SHARE_WORKOUT = "SHARE_WORKOUT";
    public static String NAME_WORKOUT = "NAME_WORKOUT";
    public static String SHARE_GALLEY = "SHARE_GALLEY";
    public static String SHARE_URL = "SHARE_URL";
    public static final String INTENT_PHOTO_GALLEY_KEY = "INTENT_PHOTO_GALLEY";
    public static final String SCHEDULE_DATE_MODEL = "ScheduleDateModel";

    public static final String IS_NOTIFICATIONS_FIRST_TIME = "ISNOTIFICATIONSFIRSTTIME";
    public static final String DASHBOARD_DYNAMIC_TITLE = "DASHBOARD_DYNAMIC_TITLE";

    public static String APP_ID = "APP_ID";
    /**
     * SchedulingSystemHelper reads the stored scheduling system ID under this key and compares it
     * with its own code strings, so renaming this text separates that class from any value already
     * saved under the old key.
     */
    public static final String SCHEDULINGSYSTEMID = "SCHEDULINGSYSTEMID";
    public static final String ABCPLANID = "ABCPLANID";

    public static final String STATUS_WEB_LOGIN = "STATUS_WEB_LOGIN";
    public static final String MOBILE_NUMBERS = "MOBILE_NUMBERS";
    public static final String USER_NAME = "USER_NAME";

    public static final String KEY_FCM_TOKEN = "KEY_FCM_TOKEN";

    public static final String LOGO = "LOGO";
    public static final String ABC_PHONE = "ABC_PHONE";
    public static final String THEME_COLOR = "THEME_COLOR";
    public static String DEVICETYPE = "";


    public static final String INSTRUCTOR = "INSTRUCTOR";
    public static final String FITBIT_USER_ID = "FITBIT_USER_ID";
    public static final String FITBIT_TOKEN = "FITBIT_TOKEN";


    public static final String INSTRUCTOR_ID = "instructorID";
    public static final String INSTRUCTOR_NAME = "INSTRUCTOR_NAME";
    public static final String INSTRUCTOR_IMAGE = "INSTRUCTOR_IMAGE";

    public static final String IS_SHOW_MEMBERS_LOCATION_SPECIFIC = "IS_SHOW_MEMBERS_LOCATION_SPECIFIC";

    /**
     * A static reference with no initializer, so it is null until some code assigns it and becomes
     * null again when the process restarts.
     */
    public static Uri PROFILE_PIC_URI;
    public static final String APP_PREF = "Zalbemex_Pref";
    public static final String PREF_KEY_IS_APP_SIGNIN_OR_SIGNUP = "iSAppSignInOrSignup";

    public static final String KEY_TOKEN_RECEIVER = "KEY_TOKEN_RECEIVER";

    public static final String KEY_MULTILOCATION_ID = "KEY_MULTILOCATION_ID";
    public static final String KEY_MULTILOCATION_NAME = "KEY_MULTILOCATION_NAME";


    public static String DEVICEID = "";
    public static final String WORKOUTS = "WORKOUTS";
    public static String WORKOUT_CONTINUE = "WORKOUT_CONTINUE";
    public static final String FAVORITEIMAGE = "FAVORITEIMAGE";
    public static final String HOME_VIEW_FAVOURITE = "HOME_VIEW_FAVOURITE";
    public static final String PROFILE_FIRST_NAME = "PROFILE_FIRST_NAME";
    public static final String PROFILE_LAST_NAME = "PROFILE_LAST_NAME";
    public static final String PROFILE_EMAIL = "PROFILE_EMAIL";
    public static final String PROFILE_ID = "PROFILE_ID";
    public static final String PROFILE_IMAGE = "PROFILE_IMAGE";
    public static final String DEVICE_TOKEN = "DEVICE_TOKEN";
    /**
     * Unlike the upper-case key constants, this holds lowercase message text, and any equals check
     * against it is case-sensitive.
     */
    public static final String SUCCESSFULLY_UPDATED = "successfully updated";

    public static final String LEADERBOARDUNIT = "LEADERBOARDUNIT";
    public static final String NEW_IMAGE = "NEW_IMAGE";
    public static final String REFERIMAGE = "REFERIMAGE";
    public static final String GUESTPASSLIMIT = "GUESTPASSLIMIT";
    public static final String USER_AGE = "USER_AGE";

    public static final String CURRENTMONTH = "CURRENTMONTH";
    public static final String LOCATIONS = "LOCATIONS";
    public static final String PRIMARY_LOCATION = "PRIMARY_LOCATION";
    public static final String PRIMARYLOCATIONID = "PRIMARYLOCATIONID";
    public static final String PUSHALLOWED = "PUSHALLOWED";
    public static final String IS_PUSH_ALLOW = "IS_PUSH_ALLOW";
    public static final String DASHBOARD = "DASHBOARD";


    public static final String HOMESCREENDATA = "HOMESCREENDATA";
    public static final String LOCATION_ID = "LOCATION_ID";
    public static final String LOCATION_NAME = "LOCATION_NAME";
    public static final String IS_PROFILE_FIRST_TIME = "ISPROFILEFIRSTTIME";

    public static final String POST_WORKOUT = "POSTWORKOUT";
    public static final int WORKOUT_LOCATION_PERMISSION = 7;


    public static final String FACILITYURL = "FACILITYURL";
    public static final String LOCATION_SCHEDULE_APP_ID = "LOCATION_SCHEDULE_APP_ID";


    public static final String GUID = "GUID";

    //For profile view
    public static final String PROFILE_ID_API = "profileID";
    /**
     * Two mutable booleans with opposite starting values, false and true; each keeps an assigned
     * value only for the life of the process.
     */
    public static boolean IS_RESUME_DELETED_VALUE=false;
    public static boolean IS_FROM_WORKOUTS = true;
    /**
     * IS_RESUME_DELETED holds key text, while IS_RESUME_DELETED_VALUE holds a flag; they are
     * separate fields, and assigning one leaves the other unchanged.
     */
    public static String IS_RESUME_DELETED = "IS_RESUME_DELETED";
    public static String FROM_RESUME_WORKOUT = "FROM_RESUME_WORKOUT";
    public static String IS_DEVICE_TOKEN_SUBMITTED = "IS_DEVICE_TOKEN_SUBMITTED";
    public static String WEBVIEW_KEY = "YOUR_WEBVIEW_KEY";
    public static final String INTENT_CAMERA_KEY = "INTENT_CAMERA_KEY";

    /**
     * These values are lowercase or camelCase, unlike most keys above, so a lookup must use these
     * exact strings; PROFILE_ID_API ("profileID") and PROFILE_ID ("PROFILE_ID") are two different
     * keys.
     */
    public static final String ACTIVITY_ID = "activityID";
    public static final String POSITION = "position";
    public static final String START_DATE = "startdate";
    public static final String END_DATE = "enddate";
    /**
     * In the pattern syntax shared by java.text.SimpleDateFormat and
     * java.time.format.DateTimeFormatter, this is a four-digit year, month and day, then a literal
     * T (quoted so it is not read as a pattern letter), then 24-hour hour, minutes and seconds; it
     * neither writes nor reads a time zone or fractions of a second.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static final String MONTH = "month";
    public static final String WEEK = "week";
    public static final String PAGE_INDEX = "pageIndex";
    public static final String PAGE_SIZE = "pageSize";

//Registration Screen
    public static final String REGISTRATION_RESPONSE = "REGISTRATION_RESPONSE";
    public static final String FORGOT_TYPE = "FORGOT_TYPE";
    public static final String FORGOT_USERNAME = "FORGOT_USERNAME";
    public static final String FORGOT_PASSWORD = "FORGOT_PASSWORD";

    // Flurry key for tracking
    public static final String FLURRY_PARAMETER_LOCATION = "Location";
    public static final String FLURRY_EVENT_REGISTRATION = "Registration";
    public static final String FLURRY_EVENT_PURCHASE = "Purchase";
    public static final String FLURRY_EVENT_CLASS_BOOKED = "Class_Booked";


    //    Share preference key for widget data

    public static final String SP_WORKOUTS_WIDGETS_RESPONSE = "SP_WORKOUTS_WIDGETS_RESPONSE";
    public static final String SP_CALORIES_WIDGETS_RESPONSE = "SP_CALORIES_WIDGETS_RESPONSE";
    public static final String SP_HEART_RATE_WIDGETS_RESPONSE = "SP_HEART_RATE_WIDGETS_RESPONSE";
    public static final String SP_LASTWORKOUT_WIDGETS_RESPONSE = "SP_LASTWORKOUT_WIDGETS_RESPONSE";

    /*BOOKING STATUS*/

    public static final String SCHEDULE_BOOKING_STATUS_BOOKABLE = "bookable";
    /**
     * These are the exact lowercase, partly hyphenated status strings; String.equals is
     * case-sensitive, so "Full" would not match SCHEDULE_BOOKING_STATUS_FULL.
     */
    public static final String SCHEDULE_BOOKING_STATUS_FULL = "full";
    public static final String SCHEDULE_BOOKING_STATUS_WAITLIST = "waitlist";
    public static final String SCHEDULE_BOOKING_STATUS_NOT_BOOKABLE = "not-bookable";
    public static final String SCHEDULE_BOOKING_STATUS_AFTER_WINDOW = "after-window";
    public static final String SCHEDULE_BOOKING_STATUS_BEFORE_WINDOW = "before-window";
    public static final String SCHEDULE_BOOKING_STATUS_MODIFY = "modify";
    public static final String SCHEDULE_BOOKING_STATUS_HIDDEN = "hidden";

//    SCHEDULING SYSTEM CONSTANTS

    public static final int MOTIONSOFT_NOT_REGISTERED = 1;
    /**
     * Together with the code above, the values 1, 2 and 3 are all different, so a single int field
     * can hold exactly one of these states.
     */
    public static final int MOTIONSOFT_REGISTERED = 2;

    public static final int MOTIONSOFT_NOT_SUPPORT = 3;


}
