/*
 * Holds result codes and switches as public static non-final fields, so any class can read or
 * reassign them at run time. Some codes share a value: "91", "95", "0" and "11" each appear twice,
 * so comparing against one of a pair also matches the other.
 */
package com.valtabex.makub.services;

public class APPConfig {

    public static boolean DEBUG = true;
    public static boolean REST_API = true;

    public static String SESSION_EXPIRED = "91";

    public static String RESULT_SUCCESS = "0";

    public static String LICENSE_EXPIRED = "99";
    public static String CHECK_IN_ERROR = "95";
    public static String INVALID_USER_TOKEN = "91";
    public static String DUPLICATE = "98";
    public static String INVALID_USER = "93";

    public static String parameter_invalid = "11";
    //*** Message Leave Condition!!
    public static String DubLeaveCondition = "95";

    public static String ON_PROCESS = "1";
    public static String IN_VALID_QR = "2";
    public static String ALEADY_LIVE_SAVE_COMPANY = "3";
    public static String SUCCESS = "0";
    public static String SCAN_CHECK = "888";
    public static String ERROR = "999";

    public static String EMPCODE_REPEAT = "11";

    public static String REUSLT_E000004 = "E000004";

    /**
     * CheckResult.checkSuccess sets this on E000004. While it is true, checkSuccess throws for
     * every code other than RESULT_SUCCESS.
     */
    public static boolean ERROR04 = false;

}
