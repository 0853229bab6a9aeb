package com.zalbemex.burn.models;

import com.zalbemex.burn.utils.Utility;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One scheduled class or booking, filled by Gson (field names are the JSON keys). Start and end
 * are server date-times ("yyyy-MM-dd'T'HH:mm:ss"); the display texts are derived from them.
 */
public class ScheduleDateModel implements Serializable {

    private String NAME;
    private String STARTDATETIME;
    private String ENDDATETIME;
    private String BOOKINGSTATUS;
    private String INSTRUCTORFIRSTNAME;
    private String INSTRUCTORLASTNAME;
    private String APPICON;
    private boolean WAITLIST;
    private int WAITLISTPOSITION;
    private String SPOTNUMBER;
    private int APPOINTMENTID;
    private int FACILITYLOCATIONID;
    private boolean ISFROMDATABASE;
    private int CLASSID;
    private String DESCRIPTION;
    private String CLASSIMAGE;
    private String INSTRUCTORIMAGE;
    private boolean ISFAVOURITE;

    public String getNAME() {
        return NAME;
    }

    public String getSTARTDATETIME() {
        return STARTDATETIME;
    }

    public String getENDDATETIME() {
        return ENDDATETIME;
    }

    public String getBOOKINGSTATUS() {
        return BOOKINGSTATUS;
    }

    public String getINSTRUCTORFIRSTNAME() {
        return INSTRUCTORFIRSTNAME;
    }

    public String getINSTRUCTORLASTNAME() {
        return INSTRUCTORLASTNAME;
    }

    public String getAPPICON() {
        return APPICON;
    }

    public boolean isWAITLIST() {
        return WAITLIST;
    }

    public int getWAITLISTPOSITION() {
        return WAITLISTPOSITION;
    }

    public String getSPOTNUMBER() {
        return SPOTNUMBER;
    }

    public int getAPPOINTMENTID() {
        return APPOINTMENTID;
    }

    public int getFACILITYLOCATIONID() {
        return FACILITYLOCATIONID;
    }

    public boolean isISFROMDATABASE() {
        return ISFROMDATABASE;
    }

    public int getCLASSID() {
        return CLASSID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getCLASSIMAGE() {
        return CLASSIMAGE;
    }

    public String getINSTRUCTORIMAGE() {
        return INSTRUCTORIMAGE;
    }

    public boolean isISFAVOURITE() {
        return ISFAVOURITE;
    }

    /**
     * Set on bookings read back from ScheduleModelDataSource, which are cancelled locally.
     */
    public void setISFROMDATABASE(boolean ISFROMDATABASE) {
        this.ISFROMDATABASE = ISFROMDATABASE;
    }

    /**
     * Start time such as "6:00 AM".
     */
    public String getStartDateAsTime() {
        return Utility.getTime(STARTDATETIME);
    }

    /**
     * Length of the class such as "45 min"; "" when start or end is missing.
     */
    public String getTimeDifference() {
        Date start = Utility.parseServerDate(STARTDATETIME);
        Date end = Utility.parseServerDate(ENDDATETIME);
        if (start == null || end == null) {
            return "";
        }
        return TimeUnit.MILLISECONDS.toMinutes(end.getTime() - start.getTime()) + " min";
    }

    /**
     * Start date such as "Monday, January 5".
     */
    public String getStartDateAsText() {
        Date start = Utility.parseServerDate(STARTDATETIME);
        return start == null ? "" : new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(start);
    }

    /**
     * The start day as yyyyMMdd (e.g. 20200105), so classes of one day share a header.
     */
    public long getHeaderPosition() {
        Date start = Utility.parseServerDate(STARTDATETIME);
        return start == null ? 0 : Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(start));
    }
}
