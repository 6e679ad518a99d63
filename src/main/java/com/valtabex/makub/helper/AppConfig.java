/*
 * Integer codes for the signup steps, a Facebook result, scan continuation and gallery opening,
 * shared as public static constants.
 */
package com.valtabex.makub.helper;

public class AppConfig {

    /**
     * The signup codes run consecutively from 11 to 17.
     */
    public static final int SIGNUP_SOCIAL = 11;
    public static final int SIGNUP_REGISTRATION = 12;
    public static final int SIGNUP_PERSONAL = 13;
    public static final int SIGNUP_COMPANY = 14;
    public static final int SIGNUP_PIN = 15;
    public static final int SIGNUP_SCAN = 16;
    public static final int SIGNUP_CHECKIN = 17;

    public static final int ID_FACEBOOK_OK = 1;

    public static final int RESULT_CONTINUE_SCAN = 21;
    public static final int OPEN_GALLERY  = 111;

}
