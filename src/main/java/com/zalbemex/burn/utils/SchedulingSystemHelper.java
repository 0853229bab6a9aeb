/*
 * Tells which scheduling system is current by reading the ID stored under
 * Constants.SCHEDULINGSYSTEMID and comparing it with a fixed string code for each system. Each isX
 * check reads the stored value again through getCurrentSchedulingID, so every call reflects the
 * latest saved ID and nothing is cached. The two isUsernameAllowed methods combine those checks
 * into rules for registration and for login. Codes are compared as strings, so a stored "01" or "
 * 1" matches no system.
 */
package com.zalbemex.burn.utils;

import android.content.Context;

public class SchedulingSystemHelper {

    /**
     * All codes are different, so at most one isX check is true for a given stored ID; the codes
     * in use are 1, 2 and 4 through 14, and any other stored value makes every check false.
     */
    private static final String MINDBODY = "1";
    private static final String ABC_FINANCIAL= "2";
    private static final String MOTIONSOFT = "11";
    private static final String FITMETRIXAPI = "4";
    private static final String CUSTOM_API= "5";
    private static final String CLUBREADY = "6";
    private static final String GROUP_EX_PRO = "13";
    private static final String CLUBWARE = "14";
    private static final String ZENOTI = "12";
    private static final String GYMMASTER = "7";
    private static final String ZINGFIT = "8";
    private static final String FRONT_DESK = "9";
    private static final String LIFETIME_FITNESS = "10";




    public static boolean isMindbody(Context context){
        boolean result = false;
        // Calling equals on the constant, not on the stored value, means the result is simply
        // false rather than an exception if the lookup returns null.
        if(MINDBODY.equals(getCurrentSchedulingID(context))){
            result = true;
        }
        return result;
    }

    public static boolean isAbcFinancial(Context context){
        boolean result = false;
        if(ABC_FINANCIAL.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }

    public static boolean isZalbemexApi(Context context){
        boolean result = false;
        // isZalbemexApi tests the code "4", held in FITMETRIXAPI; the method name and the constant
        // name differ, so go by the code string when matching.
        if(FITMETRIXAPI.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }

    public static boolean isCustomApi(Context context){
        boolean result = false;
        if(CUSTOM_API.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }

    public static boolean isClubReady(Context context){
        boolean result = false;
        if(CLUBREADY.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }


    public static boolean isGymMaster(Context context){
        boolean result = false;
        if(GYMMASTER.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }

    public static boolean isZingFit(Context context){
        boolean result = false;
        if(ZINGFIT.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }

    public static boolean isFrontDesk(Context context){
        boolean result = false;
        if(FRONT_DESK.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }

    public static boolean isLifetimeFitness(Context context){
        boolean result = false;
        if(LIFETIME_FITNESS.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }


    public static boolean isMotionSoft(Context context){
        boolean result = false;
        if(MOTIONSOFT.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }

    public static boolean isZenoti(Context context){
        boolean result = false;
        if(ZENOTI.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }
    public static boolean isGroupExPro(Context context){
        boolean result = false;
        if(GROUP_EX_PRO.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }

    public static boolean isClubWare(Context context){
        boolean result = false;
        if(CLUBWARE.equals(getCurrentSchedulingID(context))){
            result =  true;
        }
        return result;
    }

    /**
     * The only source of the stored ID for every check above; because it is read on each call, a
     * newly saved ID takes effect on the next check without any reset in this class.
     */
    private static String getCurrentSchedulingID(Context context){
        return Utility.getSharedPrefStringData(context, Constants.SCHEDULINGSYSTEMID);
    }

    /*For registration, a username is allowed only when the Scheduling System
     of the currently selected Location is ABC Financial or ClubReady*/
    public static boolean isUsernameAllowedForRegistration(Context context){
        // For example, a stored "2" or "6" returns true, while "11" returns false here even though
        // isUsernameAllowedForLogin accepts it.
        boolean result = false;
        if(isAbcFinancial(context) || isClubReady(context)){
            result = true;
        }
        return result;
    }

    /*For login, a username is allowed only when the Scheduling System
     of the currently selected Location is ABC Financial, ClubReady or MotionSoft*/
    public static boolean isUsernameAllowedForLogin(Context context){
        // Accepts "2", "6" and "11"; each isX call reads the stored ID again, so up to three reads
        // happen when the first two checks do not match.
        boolean result = false;
        if(isAbcFinancial(context) || isClubReady(context)  || isMotionSoft(context)){
            result = true;
        }
        return result;
    }

}
