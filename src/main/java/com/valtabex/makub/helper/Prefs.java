/*
 * Keeps the app's settings and cached user, device, company and location values in one private
 * SharedPreferences file named by PREFS, behind static getter and setter pairs that each take a
 * Context. Every accessor resolves the file through getPrefs, then either reads one key with a
 * fixed default or writes one key and commits at once, so a value set on one screen is seen by the
 * next read anywhere else. A key must be read with the same type it was written with, since
 * SharedPreferences throws ClassCastException on a mismatch. clear wipes every key, after which
 * each getter returns its default.
 */
package com.valtabex.makub.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.valtabex.makub.services.Constants;

/**
 * Holds no instance state: every member is static and every accessor goes through getPrefs, so all
 * callers share one stored file. The string values of the constants below are the names on disk,
 * so changing one leaves anything saved under the old string unreachable through these accessors.
 */
public class Prefs {

    /**
     * Used twice: as the name of the file that getPrefs opens, and as an ordinary key inside that
     * same file when setPrefs stores a string.
     */
    public static final String PREFS = "myprefs";
    /**
     * TOKEN, TOKEN_FIREBASE and DEVICE_TOKEN are three independent entries, so writing one never
     * changes the other two.
     */
    public static final String TOKEN = "token";
    public static final String TOKEN_FIREBASE = "token_firebase";
    public static final String DEVICE_CODE = "device_code";
    public static final String DEVICE_ID  = "device_id";
    public static final String USER_ID  = "user_id";
    /**
     * COMPANYCODE is a separate entry from COMPANY_ID further down, and the two read back
     * differently when unset: null here, an empty string there.
     */
    public static final String COMPANYCODE  = "company_code";
    public static final String REQUEST_EMP  = "request_emp";
    public static final String REGISTRATION = "registration";
    public static final String DEVICE_TOKEN = "device_token";
    /**
     * KEY_AES reads back as null when unset, while KEY_AES_COMPANY reads back as an empty string,
     * so callers must test the two in different ways.
     */
    public static final String KEY_AES      = "key_aes";
    public static final String KEY_AES_COMPANY      = "key_aes_company";
    public static final String FINISH_TIME  = "finish_time";
    public static final String CHECK_TYPE   = "check_type";
    public static final String CHECK_TIME_ALERT   = "check_time_alert";
    public static final String RELOAD_PROFILE_TIME  = "reload_profile_time";
    public static final String RELOAD_CHECK_TIME_ALERT = "reload_check_time_alert";
    public static final String NOTIFICATION   = "notification";

    /**
     * Both switches are stored as strings and read back as "0" until something is written.
     */
    public static final String MOBILE_ONOFF   = "mobile_onoff";
    public static final String LINE_ONOFF     = "line_onoff";

    /**
     * Each of these notification flags is a string whose getter returns "no" until something is
     * written, so a fresh or cleared store reports "no" for all of them.
     */
    public static final String APPROVE_LEAVE_NOTIF   = "approve_leave_notif";
    public static final String APPROVE_FORM_NOTIF    = "approve_form_notif";
    public static final String APPROVE_OT_NOTIF      = "approve_ot_notif";
    public static final String APPROVE_REQUEST_EMP   = "approve_request_emp";
    public static final String APPROVE_EMP_NOTIF   = "approve_emp_notif";
    public static final String REJECT_EMP_NOTIF    = "reject_emp_notif";
    public static final String NEWS_NOTIF    = "news_notif";
    public static final String AGENDA_NOTIF  = "agenda_notif";

    /**
     * The EMPS, NEWS and DEPARTMENT groups follow one pattern: an _UPDATE string that reads null
     * when unset, next to a _LOAD boolean that reads true until it is set to false.
     */
    public static final String EMPS_UPDATE    = "emps_update";
    public static final String EMPS_LOAD      = "emps_load";

    public static final String NEWS_UPDATE    = "news_update";
    public static final String NEWS_LOAD      = "news_load";

    public static final String DEPARTMENT_UPDATE    = "department_update";
    public static final String DEPARTMENT_LOAD    = "department_load";

    public static final String LEAVE_SUMMARY_UPDATE   = "leave_summary_update";

    /**
     * Three separate coordinate pairs, mock, current and plain, each stored as text and read back
     * as "0" until set. Turning them into numbers is left to callers.
     */
    public static final String MOCK_LOCATION_LAT   = "mock_location_lat";
    public static final String MOCK_LOCATION_LNG   = "mock_location_lng";

    public static final String CURRENT_LOCATION_LAT = "current_location_lat";
    public static final String CURRENT_LOCATION_LNG   = "current_location_lng";

    public static final String LATITUDE   = "latitude";
    public static final String LONGITUDE  = "longitude";

    /**
     * FORM_LIST reads back as an empty string when unset, unlike the null default of the _UPDATE
     * entries above. FORM_LOAD follows the same true default as the other _LOAD flags.
     */
    public static final String FORM_LIST      = "form_list";
    public static final String FORM_LOAD      = "form_load";

    /**
     * The string stored on disk is "agenda_create", not "agenda_change", so anything reading the
     * file by raw key must use that string.
     */
    public static final String AGENDA_CHANGE    = "agenda_create";
    public static final String LEAVE_CHANGE    = "leave_change";

    public static final String OVERTIME_LIST  = "overtime_list";

    /**
     * The flag is a boolean that defaults to false, and the message is a string that defaults to
     * null. The two are separate keys that are written independently.
     */
    public static final String AUTO_CHECK_IN_FLAG  = "auto_check_in_flag";
    public static final String AUTO_CHECK_IN_MSG  = "auto_check_message";
    public static final String LANGUAGE  = "language";

    public static final String FIRST_NAME  = "first_name";
    public static final String LAST_NAME   = "last_name";
    public static final String GENDER      = "gender";
    public static final String EMAIL_SIGNUP      = "email_signup";
    public static final String REGIS_TOKEN = "regis_token";
    public static final String IMAGE_PATH  = "image_path";
    public static final String ID_FACEBOOK = "id_facebook";
    public static final String ID_FACEBOOK_NEW = "id_facebook_new";
    public static final String FACEBOOK_LOGIN = "facebook_login";
    public static final String ID_FACEBOOK_LOGIN = "id_facebook_login";
    public static final String DEVICE_MODEL = "device_model";
    public static final String DEVICE_OS_VERSION = "device_os_version";
    public static final String APP_VERSION = "app_version";
    public static final String DEVICE_TYPE = "device_type";
    public static final String EMAIL_REGIS = "email_regis";
    public static final String FIRSTNAME_FACEBOOK_NEW = "firstname_facebook_new";
    public static final String LASTNAME_FACEBOOK_NEW = "lastname_facebook_new";
    public static final String EMAIL_FACEBOOK_NEW = "email_facebook_new";
    public static final String ID_FACEBOOK_SIGNUP = "id_facebook_signup";
    public static final String FIRSTNAME_FACEBOOK_SIGNUP = "firstname_facebook_signup";
    public static final String LASTNAME_FACEBOOK_SIGNUP = "lastname_facebook_signup";
    public static final String EMAIL_FACEBOOK_SIGNUP = "email_facebook_signup";

    public static final String COMPANY_ID = "company_id";
    public static final String COMPANY_ID_SELECT = "company_id_select";
    /**
     * Holds the same string as COMPANY_ID_SELECT, so the name-select and id-select accessors read
     * and write one shared entry, and each setter replaces what the other stored.
     */
    public static final String COMPANY_NAME_SELECT = "company_id_select";
    public static final String COMPANY_LOGO       = "company_logo";
    public static final String SUPERVISOR         = "supervisor";
    public static final String DEPARTMENT         = "department";
    public static final String POSITION           = "position";
    public static final String WORKTIMESHEET      = "worktimesheet";
    public static final String CHECKADMIN         = "checkadmin";
    public static final String QRTRANID           = "qrtranid";
    public static final String WORKDATESTART      = "work_date_start";
    public static final String PRODATEEND         = "pro_date_end";
    public static final String EMP_CODE           = "emp_code";
    public static final String EMP_EMAIL          = "emp_email";
    public static final String SUPERVISOR_ID      = "supervisor_id";
    public static final String POSITION_ID        = "position_id";
    public static final String DEPARTMENT_ID      = "department_id";
    public static final String WORKTIMESHEET_ID   = "worktimesheet_id";
    public static final String UPDATE_TYPE        = "update_type";
    public static final String EDT_MOBILE_NO      = "edt_mobile_no";
    public static final String EDT_LINE_ID        = "edt_line_id";
    public static final String COMPANY_NAME       = "company_name";
    public static final String FULL_NAME          = "full_name";
    public static final String POSITION_NAME          = "position_name";
    public static final String IMAGE_PATH_REQUEST_EMP = "image_path_request_emp";
    /**
     * SELECT_POSITION is the only int entry in the file. SELECT_FIRST is a boolean that reads true
     * until it is set.
     */
    public static final String SELECT_POSITION    = "select_position";
    public static final String SELECT_FIRST       = "select_first";

    public static final String PENDING            = "pending";

    public static final String INDUSTRY_ID        = "industry_id";
    public static final String INDUSTRY_NAME      = "industry_name";
    public static final String ROUND_YEAR_START   = "round_year_start";
    public static final String ROUND_YEAR_END     = "round_year_end";
    public static final String FROM_COMPANY       = "from_company";
    public static final String REGIS_COMPANY_TOKEN = "regis_company_token";
    public static final String COMPANY_FLAG       = "compan_flag";

    public static final String DIALOG_REQUEST     = "dialog_request";

    public static final String PRO_DAY     = "pro_day";
    public static final String PRO_MONTH     = "pro_month";

    //set get หลัก ๆ ---------------------------------------------------------------------------------------------------------------

    private static SharedPreferences getPrefs(Context context) {
        // Context caches one SharedPreferences instance per file name within the process, so the
        // repeated calls from every accessor reach the same object and see each other's committed
        // writes. MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Despite its parameter name, this takes an ordinary Context. The string is stored under the
     * key PREFS inside the file of the same name.
     */
    public static void setPrefs(Context snappyPrefs, String value) {
        // commit() blocks until the file is written and returns whether it succeeded. Every setter
        // in this class discards that result, and each call is its own write, so setting several
        // keys in a row is not one atomic update.
        getPrefs(snappyPrefs).edit().putString(PREFS, value).commit();
    }

    public static String getLanguage(Context c) {
        // Falls back to "th" when no language has been stored, which includes right after clear.
        String check = getPrefs(c).getString(LANGUAGE,"th");
        return check;
    }

    public static void setLanguage(Context c, String value) {
        // Writes under Constants.LANGUAGE rather than this class's LANGUAGE constant, while
        // getLanguage reads LANGUAGE. The two methods reach the same entry only when both
        // constants hold the same string.
        getPrefs(c).edit().putString(Constants.LANGUAGE, value).commit();
    }

    public static String getCheckType(Context c) {
        // The "0" default comes back as a string, so a caller that compares against a number must
        // parse it first.
        String check = getPrefs(c).getString(CHECK_TYPE,"0");
        return check;
    }

    public static void setCheckType(Context c, String value) {
        getPrefs(c).edit().putString(CHECK_TYPE, value).commit();
    }

    public static String getCompanyCode(Context c) {
        // Returns null, not an empty string, until a company code is stored, so callers must
        // null-check before use.
        String check = getPrefs(c).getString(COMPANYCODE,null);
        return check;
    }

    public static void setCompanyCode(Context c, String value) {
        getPrefs(c).edit().putString(COMPANYCODE, value).commit();
    }

    public static String getUserID(Context c) {
        // The user, device and registration getters in this block all read null when unset. The
        // profile getters further down use "" instead.
        String check = getPrefs(c).getString(USER_ID,null);
        return check;
    }

    public static void setUserID(Context c, String value) {
        getPrefs(c).edit().putString(USER_ID, value).commit();
    }

    public static String getDeviceID(Context c) {
        String check = getPrefs(c).getString(DEVICE_ID,null);
        return check;
    }

    public static void setDeviceID(Context c, String value) {
        getPrefs(c).edit().putString(DEVICE_ID, value).commit();
    }

    public static String getDeviceCode(Context c) {
        String check = getPrefs(c).getString(DEVICE_CODE,null);
        return check;
    }

    public static void setDeviceCode(Context c, String value) {
        getPrefs(c).edit().putString(DEVICE_CODE, value).commit();
    }

    public static String getRegistration(Context c) {
        String check = getPrefs(c).getString(REGISTRATION,null);
        return check;
    }

    public static void setRegistration(Context c, String value) {
        getPrefs(c).edit().putString(REGISTRATION, value).commit();
    }

    /**
     * DEVICE_TOKEN has its own key, separate from the TOKEN_FIREBASE pair declared next to it and
     * from TOKEN.
     */
    public static String getDeviceToken(Context c) {
        String check = getPrefs(c).getString(DEVICE_TOKEN,null);
        return check;
    }

    public static void setTokenFirebase(Context c, String value) {
        // Writes only TOKEN_FIREBASE. getTokenFirebase reads it back, with null when unset.
        getPrefs(c).edit().putString(TOKEN_FIREBASE, value).commit();
    }

    public static String getTokenFirebase(Context c) {
        String check = getPrefs(c).getString(TOKEN_FIREBASE,null);
        return check;
    }

    public static void setDeviceToken(Context c, String value) {
        getPrefs(c).edit().putString(DEVICE_TOKEN, value).commit();
    }

    public static String getToken(Context c) {
        // Returns null until a token is stored. Because passing null to setToken removes the key,
        // it returns null again after that.
        String check = getPrefs(c).getString(TOKEN,null);
        return check;
    }

    public static void setToken(Context c, String value) {
        // As with every putString in this class, passing null deletes the key instead of storing
        // an empty value, and the matching getter then returns its default.
        getPrefs(c).edit().putString(TOKEN, value).commit();
    }

    public static String getKeyAES(Context c) {
        // Returns null when unset. Compare getKeyAesCompany, which returns "" in the same case.
        String check = getPrefs(c).getString(KEY_AES,null);
        return check;
    }

    public static void setKeyAES(Context c, String value) {
        getPrefs(c).edit().putString(KEY_AES, value).commit();
    }

    public static String getReloadProfileTime(Context c) {
        // Stored as text and null until first set. The format of the time value is whatever
        // callers write.
        String check = getPrefs(c).getString(RELOAD_PROFILE_TIME,null);
        return check;
    }

    public static void setReloadProfileTime(Context c, String value) {
        getPrefs(c).edit().putString(RELOAD_PROFILE_TIME, value).commit();
    }

    public static String getReloadCheckTimeAlert(Context c) {
        // Null until set, and kept apart from CHECK_TIME_ALERT, which defaults to "no".
        String check = getPrefs(c).getString(RELOAD_CHECK_TIME_ALERT,null);
        return check;
    }

    public static void setReloadCheckTimeAlert(Context c, String value) {
        getPrefs(c).edit().putString(RELOAD_CHECK_TIME_ALERT, value).commit();
    }

    public static String getFinishTime(Context c) {
        String check = getPrefs(c).getString(FINISH_TIME,null);
        return check;
    }

    public static void setFinishTime(Context c, String value) {
        getPrefs(c).edit().putString(FINISH_TIME, value).commit();
    }

    public static String getCheckTimeAlert(Context c) {
        // Reads "no" until set, the same default used by the approve, reject, news and agenda
        // flags below.
        String check = getPrefs(c).getString(CHECK_TIME_ALERT,"no");
        return check;
    }

    public static void setCheckTimeAlert(Context c, String value) {
        getPrefs(c).edit().putString(CHECK_TIME_ALERT, value).commit();
    }

    public static String getNotification(Context c) {
        // Defaults to an empty string rather than null, so callers can test its length without a
        // null check.
        String check = getPrefs(c).getString(NOTIFICATION,"");
        return check;
    }

    public static void setNotification(Context c, String value) {
        getPrefs(c).edit().putString(NOTIFICATION, value).commit();
    }

    public static String getApproveLeaveNotif(Context c) {
        // Each notification getter from here through getAgendaNotif reads its own key with default
        // "no". The values are plain strings, and nothing in this class limits them to particular
        // words.
        String check = getPrefs(c).getString(APPROVE_LEAVE_NOTIF,"no");
        return check;
    }

    public static void setApproveLeaveNotif(Context c, String value) {
        getPrefs(c).edit().putString(APPROVE_LEAVE_NOTIF, value).commit();
    }

    public static String getApproveFormNotif(Context c) {
        String check = getPrefs(c).getString(APPROVE_FORM_NOTIF,"no");
        return check;
    }

    public static void setApproveFormNotif(Context c, String value) {
        getPrefs(c).edit().putString(APPROVE_FORM_NOTIF, value).commit();
    }

    public static String getApproveOTNotif(Context c) {
        String check = getPrefs(c).getString(APPROVE_OT_NOTIF,"no");
        return check;
    }

    public static void setApproveOTNotif(Context c, String value) {
        getPrefs(c).edit().putString(APPROVE_OT_NOTIF, value).commit();
    }

    public static String getApproveRequestEmp(Context c) {
        // APPROVE_REQUEST_EMP is a different key from REQUEST_EMP, which getRequestEmp reads
        // further down, although both default to "no".
        String check = getPrefs(c).getString(APPROVE_REQUEST_EMP,"no");
        return check;
    }

    public static void setApproveRequestEmp(Context c, String value) {
        getPrefs(c).edit().putString(APPROVE_REQUEST_EMP, value).commit();
    }

    public static String getApproveEmpNotif(Context c) {
        String check = getPrefs(c).getString(APPROVE_EMP_NOTIF,"no");
        return check;
    }

    public static void setApproveEmpNotif(Context c, String value) {
        getPrefs(c).edit().putString(APPROVE_EMP_NOTIF, value).commit();
    }

    public static String getRejectEmpNotif(Context c) {
        String check = getPrefs(c).getString(REJECT_EMP_NOTIF,"no");
        return check;
    }

    public static void setRejectEmpNotif(Context c, String value) {
        getPrefs(c).edit().putString(REJECT_EMP_NOTIF, value).commit();
    }

    public static String getNewsNotif(Context c) {
        String check = getPrefs(c).getString(NEWS_NOTIF,"no");
        return check;
    }

    public static void setNewsNotif(Context c, String value) {
        getPrefs(c).edit().putString(NEWS_NOTIF, value).commit();
    }

    public static String getAgendaNotif(Context c) {
        String check = getPrefs(c).getString(AGENDA_NOTIF,"no");
        return check;
    }

    public static void setAgendaNotif(Context c, String value) {
        getPrefs(c).edit().putString(AGENDA_NOTIF, value).commit();
    }

    public static String getMobileOnOff(Context c) {
        // Default "0", returned as a string like the line switch below.
        String check = getPrefs(c).getString(MOBILE_ONOFF,"0");
        return check;
    }

    public static void setMobileOnOff(Context c, String value) {
        getPrefs(c).edit().putString(MOBILE_ONOFF, value).commit();
    }

    public static String getLineOnOff(Context c) {
        String check = getPrefs(c).getString(LINE_ONOFF,"0");
        return check;
    }

    public static void setLineOnOff(Context c, String value) {
        getPrefs(c).edit().putString(LINE_ONOFF, value).commit();
    }

    public static String getEmpsUpdate(Context c) {
        // Null until the first update is stored, so callers can tell an unset value apart from an
        // empty one.
        String check = getPrefs(c).getString(EMPS_UPDATE,null);
        return check;
    }

    public static void setEmpsUpdate(Context c, String value) {
        getPrefs(c).edit().putString(EMPS_UPDATE, value).commit();
    }

    public static boolean isEmpsLoad(Context c) {
        // Defaults to true, so the first read after install or clear returns true until
        // setEmpsLoad(false) is called.
        boolean check = getPrefs(c).getBoolean(EMPS_LOAD,true);
        return check;
    }

    public static void setEmpsLoad(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(EMPS_LOAD, value).commit();
    }

    public static String getNewsUpdate(Context c) {
        String check = getPrefs(c).getString(NEWS_UPDATE,null);
        return check;
    }

    public static void setNewsUpdate(Context c, String value) {
        getPrefs(c).edit().putString(NEWS_UPDATE, value).commit();
    }

    public static boolean isNewsLoad(Context c) {
        // Same true default as the other _LOAD flags, and independent of NEWS_UPDATE.
        boolean check = getPrefs(c).getBoolean(NEWS_LOAD,true);
        return check;
    }

    public static void setNewsLoad(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(NEWS_LOAD, value).commit();
    }

    public static String getDepartmentUpdate(Context c) {
        String check = getPrefs(c).getString(DEPARTMENT_UPDATE,null);
        return check;
    }

    public static void setDepartmentUpdate(Context c, String value) {
        getPrefs(c).edit().putString(DEPARTMENT_UPDATE, value).commit();
    }

    public static boolean isDepartmentLoad(Context c) {
        // Returns true until setDepartmentLoad(false) is called, whatever DEPARTMENT_UPDATE holds.
        boolean check = getPrefs(c).getBoolean(DEPARTMENT_LOAD,true);
        return check;
    }

    public static void setDepartmentLoad(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(DEPARTMENT_LOAD, value).commit();
    }

    public static String getLeaveSummaryUpdate(Context c) {
        // Unlike the other _UPDATE getters, this defaults to "no" rather than null.
        String check = getPrefs(c).getString(LEAVE_SUMMARY_UPDATE,"no");
        return check;
    }

    public static void setLeaveSummaryUpdate(Context c, String value) {
        getPrefs(c).edit().putString(LEAVE_SUMMARY_UPDATE, value).commit();
    }


    public static String getMockLocationLat(Context c) {
        // Mock coordinates default to the string "0". Parsing is left to callers; for example,
        // Double.parseDouble("0") gives 0.0.
        String check = getPrefs(c).getString(MOCK_LOCATION_LAT,"0");
        return check;
    }

    public static void setMockLocationLat(Context c, String value) {
        getPrefs(c).edit().putString(MOCK_LOCATION_LAT, value).commit();
    }

    public static String getMockLocationLng(Context c) {
        String check = getPrefs(c).getString(MOCK_LOCATION_LNG,"0");
        return check;
    }

    public static void setMockLocationLng(Context c, String value) {
        getPrefs(c).edit().putString(MOCK_LOCATION_LNG, value).commit();
    }

    public static String getCurrentLocationLat(Context c) {
        // Current-location values are a separate pair from both the mock pair and
        // LATITUDE/LONGITUDE, so writing one pair leaves the others unchanged.
        String check = getPrefs(c).getString(CURRENT_LOCATION_LAT,"0");
        return check;
    }

    public static void setCurrentLocationLat(Context c, String value) {
        getPrefs(c).edit().putString(CURRENT_LOCATION_LAT, value).commit();
    }

    public static String getCurrentLocationLng(Context c) {
        String check = getPrefs(c).getString(CURRENT_LOCATION_LNG,"0");
        return check;
    }

    public static void setCurrentLocationLng(Context c, String value) {
        getPrefs(c).edit().putString(CURRENT_LOCATION_LNG, value).commit();
    }

    public static String getLatitude(Context c) {
        // Defaults to "0" like the other coordinate getters, and is kept as a string.
        String check = getPrefs(c).getString(LATITUDE,"0");
        return check;
    }

    public static void setLatitude(Context c, String value) {
        getPrefs(c).edit().putString(LATITUDE, value).commit();
    }

    public static String getLongitude(Context c) {
        String check = getPrefs(c).getString(LONGITUDE,"0");
        return check;
    }

    public static void setLongitude(Context c, String value) {
        getPrefs(c).edit().putString(LONGITUDE, value).commit();
    }

    public static String getFormListUpdate(Context c) {
        // Reads "" when unset. The setter name says Update, but it writes the FORM_LIST key.
        String check = getPrefs(c).getString(FORM_LIST,"");
        return check;
    }

    public static void setFormListUpdate(Context c, String value) {
        getPrefs(c).edit().putString(FORM_LIST, value).commit();
    }

    public static boolean isFormLoad(Context c) {
        // True by default, as with the other _LOAD flags.
        boolean check = getPrefs(c).getBoolean(FORM_LOAD,true);
        return check;
    }

    public static void setFormLoad(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(FORM_LOAD, value).commit();
    }

    public static boolean isAgendaChange(Context c) {
        // Defaults to false. The key on disk is "agenda_create".
        boolean check = getPrefs(c).getBoolean(AGENDA_CHANGE,false);
        return check;
    }

    public static void setAgendaChange(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(AGENDA_CHANGE, value).commit();
    }

    public static boolean isLeaveChange(Context c) {
        // Defaults to false until setLeaveChange(true) is called.
        boolean check = getPrefs(c).getBoolean(LEAVE_CHANGE,false);
        return check;
    }

    public static void setLeaveChange(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(LEAVE_CHANGE, value).commit();
    }

    public static String getOverTimeList(Context c) {
        // The getter is spelled getOverTimeList and the setter setOvertimeList, but both use
        // OVERTIME_LIST. The getter returns null when unset.
        String check = getPrefs(c).getString(OVERTIME_LIST,null);
        return check;
    }

    public static void setOvertimeList(Context c, String value) {
        getPrefs(c).edit().putString(OVERTIME_LIST, value).commit();
    }

    public static boolean getAutoCheckInFlag(Context c) {
        // A boolean read through a get- rather than an is- accessor. It defaults to false.
        boolean check = getPrefs(c).getBoolean(AUTO_CHECK_IN_FLAG,false);
        return check;
    }

    public static void setAutoCheckInFlag(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(AUTO_CHECK_IN_FLAG, value).commit();
    }

    public static String getAutoCheckInMsg(Context c) {
        // Null until a message is stored. The flag above is stored separately, so a true flag does
        // not mean a message exists.
        String check = getPrefs(c).getString(AUTO_CHECK_IN_MSG,null);
        return check;
    }

    public static void setAutoCheckInMsg(Context c, String value) {
        getPrefs(c).edit().putString(AUTO_CHECK_IN_MSG, value).commit();
    }

//set get ข้อมูล ---------------------------------------------------------------------------------------------------------------------------------------

    public static String getFirstName(Context c) {
        // Profile fields in this block default to an empty string rather than null, so they can be
        // concatenated or displayed without a null check.
        String first_name = getPrefs(c).getString(FIRST_NAME,"");
        return first_name;
    }

    public static void setFirstName(Context c, String value) {
        getPrefs(c).edit().putString(FIRST_NAME, value).commit();
    }

    public static String getLastName(Context c) {
        String last_name = getPrefs(c).getString(LAST_NAME,"");
        return last_name;
    }

    public static void setLastName(Context c, String value) {
        getPrefs(c).edit().putString(LAST_NAME, value).commit();
    }

    public static String getGender(Context c) {
        String gender = getPrefs(c).getString(GENDER,"");
        return gender;
    }

    public static void setGender(Context c, String value) {
        getPrefs(c).edit().putString(GENDER, value).commit();
    }

    public static String getEmailSignup(Context c) {
        // Reads EMAIL_SIGNUP, the same entry that getEmailSignUpPIN reads.
        String gender = getPrefs(c).getString(EMAIL_SIGNUP,"");
        return gender;
    }

    public static void setEmailSignup(Context c, String value) {
        getPrefs(c).edit().putString(EMAIL_SIGNUP, value).commit();
    }

    public static String getRegisToken(Context c) {
        // Defaults to "", and is a separate key from REGIS_COMPANY_TOKEN.
        String regis_token = getPrefs(c).getString(REGIS_TOKEN,"");
        return regis_token;
    }

    public static void setRegisToken(Context c, String value) {
        getPrefs(c).edit().putString(REGIS_TOKEN, value).commit();
    }

    public static String getImagePath(Context c) {
        String image_path = getPrefs(c).getString(IMAGE_PATH,"");
        return image_path;
    }

    public static void setImagePath(Context c, String value) {
        getPrefs(c).edit().putString(IMAGE_PATH, value).commit();
    }

    public static String getIdFacebook(Context c) {
        // ID_FACEBOOK is also the entry behind getFacebookLogin and setFacebookLogin, so these
        // four accessors share one value.
        String id_facebook = getPrefs(c).getString(ID_FACEBOOK,"");
        return id_facebook;
    }

    public static void setIdFacebook(Context c, String value) {
        getPrefs(c).edit().putString(ID_FACEBOOK, value).commit();
    }

    public static String getFacebookLogin(Context c) {
        // Reads ID_FACEBOOK rather than FACEBOOK_LOGIN, so it returns whatever setIdFacebook or
        // setFacebookLogin stored last.
        String id_facebook = getPrefs(c).getString(ID_FACEBOOK,"");
        return id_facebook;
    }

    public static void setFacebookLogin(Context c, String value) {
        // Writes ID_FACEBOOK, which replaces the value getIdFacebook returns.
        getPrefs(c).edit().putString(ID_FACEBOOK, value).commit();
    }

    public static String getIdFacebookLogin(Context c) {
        // ID_FACEBOOK_LOGIN is its own entry, separate from ID_FACEBOOK, and reads "" when unset.
        String id_facebook = getPrefs(c).getString(ID_FACEBOOK_LOGIN,"");
        return id_facebook;
    }

    public static void setIdFacebookLogin(Context c, String value) {
        getPrefs(c).edit().putString(ID_FACEBOOK_LOGIN, value).commit();
    }

    public static String getIdFacebookNew(Context c) {
        // ID_FACEBOOK_NEW is a separate key from ID_FACEBOOK and from ID_FACEBOOK_SIGNUP.
        String id_facebook_new = getPrefs(c).getString(ID_FACEBOOK_NEW,"");
        return id_facebook_new;
    }

    public static void setIdFacebookNew(Context c, String value) {
        getPrefs(c).edit().putString(ID_FACEBOOK_NEW, value).commit();
    }

    public static String getDeviceOsVersion(Context c) {
        String device_os_version = getPrefs(c).getString(DEVICE_OS_VERSION,"");
        return device_os_version;
    }

    public static void setDeviceOsVersion(Context c, String value) {
        getPrefs(c).edit().putString(DEVICE_OS_VERSION, value).commit();
    }

    public static String getAppVersion(Context c) {
        String app_version = getPrefs(c).getString(APP_VERSION,"");
        return app_version;
    }

    public static void setAppVersion(Context c, String value) {
        getPrefs(c).edit().putString(APP_VERSION, value).commit();
    }

    public static String getDeviceModel(Context c) {
        String device_model = getPrefs(c).getString(DEVICE_MODEL,"");
        return device_model;
    }

    public static void setDeviceModel(Context c, String value) {
        getPrefs(c).edit().putString(DEVICE_MODEL, value).commit();
    }

    public static String getEmailRegis(Context c) {
        String email_regis = getPrefs(c).getString(EMAIL_REGIS,"");
        return email_regis;
    }

    public static void setEmailRegis(Context c, String value) {
        getPrefs(c).edit().putString(EMAIL_REGIS, value).commit();
    }

    public static String getEmailSignUpPIN(Context c) {
        // Reads the same EMAIL_SIGNUP entry as getEmailSignup, so both always return the same
        // string. There is no separate key for a PIN.
        String email_signup_pin = getPrefs(c).getString(EMAIL_SIGNUP,"");
        return email_signup_pin;
    }

    /**
     * This class has setters but no getters for the facebook-new and facebook-signup name and
     * email entries. Reading them means calling getString on the PREFS file with the matching
     * constant.
     */
    public static void setFirstnameFacebookNew(Context c, String value) {
        getPrefs(c).edit().putString(FIRSTNAME_FACEBOOK_NEW, value).commit();
    }

    public static void setLastnameFacebookNew(Context c, String value) {
        getPrefs(c).edit().putString(LASTNAME_FACEBOOK_NEW, value).commit();
    }

    public static void setEmailFacebookNew(Context c, String value) {
        getPrefs(c).edit().putString(EMAIL_FACEBOOK_NEW, value).commit();
    }

    /**
     * ID_FACEBOOK_SIGNUP is written here only. getIdFacebookNew reads the different
     * ID_FACEBOOK_NEW key.
     */
    public static void setIdFacebookSignup(Context c, String value) {
        getPrefs(c).edit().putString(ID_FACEBOOK_SIGNUP, value).commit();
    }

    public static void setFirstnameFacebookSignup(Context c, String value) {
        getPrefs(c).edit().putString(FIRSTNAME_FACEBOOK_SIGNUP, value).commit();
    }

    public static void setLastnameFacebookSignup(Context c, String value) {
        getPrefs(c).edit().putString(LASTNAME_FACEBOOK_SIGNUP, value).commit();
    }

    public static void setEmailFacebookSignup(Context c, String value) {
        getPrefs(c).edit().putString(EMAIL_FACEBOOK_SIGNUP, value).commit();
    }

    public static String getCompanyId(Context c) {
        // Defaults to "". COMPANY_ID is separate from COMPANYCODE, which defaults to null.
        String company_id = getPrefs(c).getString(COMPANY_ID,"");
        return company_id;
    }

    public static void setCompanyId(Context c, String value) {
        getPrefs(c).edit().putString(COMPANY_ID, value).commit();
    }

    public static String getCompanyIdSelect(Context c) {
        // Shares its stored entry with getCompanyNameSelect, because both constants hold the same
        // key string.
        String company_id_select = getPrefs(c).getString(COMPANY_ID_SELECT,"");
        return company_id_select;
    }

    public static void setCompanyIdSelect(Context c, String value) {
        // Also replaces the value that getCompanyNameSelect returns.
        getPrefs(c).edit().putString(COMPANY_ID_SELECT, value).commit();
    }

    public static String getCompanyLogo(Context c) {
        String company_logo = getPrefs(c).getString(COMPANY_LOGO,"");
        return company_logo;
    }

    public static void setCompanyLogo(Context c, String value) {
        getPrefs(c).edit().putString(COMPANY_LOGO, value).commit();
    }

    public static String getCompanyNameSelect(Context c) {
        // Returns whatever was stored last by setCompanyIdSelect or setCompanyNameSelect,
        // whichever ran later.
        String company_name_select = getPrefs(c).getString(COMPANY_NAME_SELECT,"");
        return company_name_select;
    }

    public static void setCompanyNameSelect(Context c, String value) {
        getPrefs(c).edit().putString(COMPANY_NAME_SELECT, value).commit();
    }

    public static String getSupervisor(Context c) {
        String supervisor = getPrefs(c).getString(SUPERVISOR,"");
        return supervisor;
    }

    public static void setSupervisor(Context c, String value) {
        getPrefs(c).edit().putString(SUPERVISOR, value).commit();
    }

    public static String getDepartment(Context c) {
        String department = getPrefs(c).getString(DEPARTMENT, "");
        return department;
    }

    public static void setDepartment(Context c, String value) {
        getPrefs(c).edit().putString(DEPARTMENT, value).commit();
    }

    public static String getPosition(Context c) {
        String position = getPrefs(c).getString(POSITION, "");
        return position;
    }

    public static void setPosition(Context c, String value) {
        getPrefs(c).edit().putString(POSITION, value).commit();
    }

    public static String getWorktimesheet(Context c) {
        String worktimesheet = getPrefs(c).getString(WORKTIMESHEET, "");
        return worktimesheet;
    }

    public static void setWorktimesheet(Context c, String value) {
        getPrefs(c).edit().putString(WORKTIMESHEET, value).commit();
    }

    public static boolean isCheckadmin(Context c) {
        // Boolean entry that reads false until set, including after clear.
        boolean checkadmin = getPrefs(c).getBoolean(CHECKADMIN,false);
        return checkadmin;
    }

    public static void setCheckadmin(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(CHECKADMIN, value).commit();
    }

    public static String getQrtranid(Context c) {
        // Defaults to "", like the other profile and company strings in this block.
        String qrtranid = getPrefs(c).getString(QRTRANID, "");
        return qrtranid;
    }

    public static void setQrtranid(Context c, String value) {
        getPrefs(c).edit().putString(QRTRANID, value).commit();
    }

    public static String getWorkdatestart(Context c) {
        String work_date_start = getPrefs(c).getString(WORKDATESTART, "");
        return work_date_start;
    }

    public static void setWorkdatestart(Context c, String value) {
        getPrefs(c).edit().putString(WORKDATESTART, value).commit();
    }

    public static String getProdateend(Context c) {
        // Kept as a string with an empty default. Any date format is whatever callers store.
        String pro_date_end = getPrefs(c).getString(PRODATEEND, "");
        return pro_date_end;
    }

    public static void setProdateend(Context c, String value) {
        getPrefs(c).edit().putString(PRODATEEND, value).commit();
    }


    public static String getEmpCode(Context c) {
        String emp_code = getPrefs(c).getString(EMP_CODE,"");
        return emp_code;
    }

    public static void setEmpCode(Context c, String value) {
        getPrefs(c).edit().putString(EMP_CODE, value).commit();
    }

    public static String getEmpEmail(Context c) {
        String emp_email = getPrefs(c).getString(EMP_EMAIL,"");
        return emp_email;
    }

    public static void setEmpEmail(Context c, String value) {
        getPrefs(c).edit().putString(EMP_EMAIL, value).commit();
    }

    public static String getSupervisorId(Context c) {
        String supervisor_id = getPrefs(c).getString(SUPERVISOR_ID,"");
        return supervisor_id;
    }

    public static void setSupervisorId(Context c, String value) {
        getPrefs(c).edit().putString(SUPERVISOR_ID, value).commit();
    }

    public static String getPositionId(Context c) {
        String position_id = getPrefs(c).getString(POSITION_ID,"");
        return position_id;
    }

    public static void setPositionId(Context c, String value) {
        getPrefs(c).edit().putString(POSITION_ID, value).commit();
    }

    public static String getDepartmentId(Context c) {
        String department_id = getPrefs(c).getString(DEPARTMENT_ID,"");
        return department_id;
    }

    public static void setDepartmentId(Context c, String value) {
        getPrefs(c).edit().putString(DEPARTMENT_ID, value).commit();
    }

    public static String getWorktimesheetId(Context c) {
        String worktimesheet_id = getPrefs(c).getString(WORKTIMESHEET_ID, "");
        return worktimesheet_id;
    }

    public static void setWorktimesheetId(Context c, String value) {
        getPrefs(c).edit().putString(WORKTIMESHEET_ID, value).commit();
    }

    public static String getUpdateType(Context c) {
        String update_type = getPrefs(c).getString(UPDATE_TYPE, "");
        return update_type;
    }

    public static void setUpdateType(Context c, String value) {
        getPrefs(c).edit().putString(UPDATE_TYPE, value).commit();
    }

    public static String getEdtMobileNo(Context c) {
        String edt_mobile_no = getPrefs(c).getString(EDT_MOBILE_NO, "");
        return edt_mobile_no;
    }

    public static void setEdtMobileNo(Context c, String value) {
        getPrefs(c).edit().putString(EDT_MOBILE_NO, value).commit();
    }

    public static String getEdtLineId(Context c) {
        String edt_line_id = getPrefs(c).getString(EDT_LINE_ID, "");
        return edt_line_id;
    }

    public static void setEdtLineId(Context c, String value) {
        getPrefs(c).edit().putString(EDT_LINE_ID, value).commit();
    }

    public static String getRequestEmp(Context c) {
        // Defaults to "no" like the notification flags, unlike the profile fields around it, which
        // default to "".
        String request_emp = getPrefs(c).getString(REQUEST_EMP, "no");
        return request_emp;
    }

    public static void setRequestEmp(Context c, String value) {
        getPrefs(c).edit().putString(REQUEST_EMP, value).commit();
    }

    public static String getCompanyName(Context c) {
        String company_name = getPrefs(c).getString(COMPANY_NAME,"");
        return company_name;
    }

    public static void setCompanyName(Context c, String value) {
        getPrefs(c).edit().putString(COMPANY_NAME, value).commit();
    }

    public static String getFullName(Context c) {
        String full_name = getPrefs(c).getString(FULL_NAME,"");
        return full_name;
    }

    public static void setFullName(Context c, String value) {
        getPrefs(c).edit().putString(FULL_NAME, value).commit();
    }

    public static String getPositionName(Context c) {
        String position_name = getPrefs(c).getString(POSITION_NAME,"");
        return position_name;
    }

    public static void setPositionName(Context c, String value) {
        getPrefs(c).edit().putString(POSITION_NAME, value).commit();
    }

    public static String getImagePathRequestEmp(Context c) {
        String image_path_request_emp = getPrefs(c).getString(IMAGE_PATH_REQUEST_EMP,"");
        return image_path_request_emp;
    }

    public static void setImagePathRequestEmp(Context c, String value) {
        getPrefs(c).edit().putString(IMAGE_PATH_REQUEST_EMP, value).commit();
    }

    public static int getSelectPosition(Context c) {
        // Stored with putInt, so reading this key with getString would throw ClassCastException.
        // It defaults to 0.
        int select_position = getPrefs(c).getInt(SELECT_POSITION,0);
        return select_position;
    }

    public static void setSelectPosition(Context c, int value) {
        getPrefs(c).edit().putInt(SELECT_POSITION, value).commit();
    }

    public static boolean isSelectFirst(Context c) {
        // Defaults to true, so the first read after install or clear returns true until
        // setSelectFirst(false) runs.
        boolean select_first = getPrefs(c).getBoolean(SELECT_FIRST,true);
        return select_first;
    }

    public static void setSelectFirst(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(SELECT_FIRST, value).commit();
    }

    public static String getPending(Context c) {
        // Defaults to "". Note it is a string entry, not a boolean like the other flags here.
        String pending = getPrefs(c).getString(PENDING,"");
        return pending;
    }

    public static void setPending(Context c, String value) {
        getPrefs(c).edit().putString(PENDING, value).commit();
    }

    public static String getIndustryId(Context c) {
        String industry_id = getPrefs(c).getString(INDUSTRY_ID,"");
        return industry_id;
    }

    public static void setIndustryId(Context c, String value) {
        getPrefs(c).edit().putString(INDUSTRY_ID, value).commit();
    }

    public static String getIndustryName(Context c) {
        String industry_name = getPrefs(c).getString(INDUSTRY_NAME,"");
        return industry_name;
    }

    public static void setIndustryName(Context c, String value) {
        getPrefs(c).edit().putString(INDUSTRY_NAME, value).commit();
    }

    public static String getRoundYearStart(Context c) {
        String round_year_start = getPrefs(c).getString(ROUND_YEAR_START,"");
        return round_year_start;
    }

    public static void setRoundYearStart(Context c, String value) {
        getPrefs(c).edit().putString(ROUND_YEAR_START, value).commit();
    }

    public static String getRoundYearEnd(Context c) {
        String round_year_end = getPrefs(c).getString(ROUND_YEAR_END,"");
        return round_year_end;
    }

    public static void setRoundYearEnd(Context c, String value) {
        getPrefs(c).edit().putString(ROUND_YEAR_END, value).commit();
    }

    public static boolean isFromCompany(Context c) {
        // Returns false until set.
        boolean from_company = getPrefs(c).getBoolean(FROM_COMPANY,false);
        return from_company;
    }

    public static void setFromCompany(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(FROM_COMPANY, value).commit();
    }

    public static String getRegisCompanyToken(Context c) {
        // Defaults to "", and is a separate key from REGIS_TOKEN.
        String regis_company_token = getPrefs(c).getString(REGIS_COMPANY_TOKEN,"");
        return regis_company_token;
    }

    public static void setRegisCompanyToken(Context c, String value) {
        getPrefs(c).edit().putString(REGIS_COMPANY_TOKEN, value).commit();
    }

    public static boolean isCompanyFlag(Context c) {
        // Defaults to false. Its key string is the value of COMPANY_FLAG, so raw-key readers must
        // use that string.
        boolean from_company = getPrefs(c).getBoolean(COMPANY_FLAG,false);
        return from_company;
    }

    public static void setCompanyFlag(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(COMPANY_FLAG, value).commit();
    }

    public static String getKeyAesCompany(Context c) {
        // Defaults to "", whereas getKeyAES defaults to null, so an unset company key and an unset
        // general key need different checks.
        String regis_company_token = getPrefs(c).getString(KEY_AES_COMPANY,"");
        return regis_company_token;
    }

    public static void setKeyAesCompany(Context c, String value) {
        getPrefs(c).edit().putString(KEY_AES_COMPANY, value).commit();
    }

    public static boolean isDialogRequest(Context c) {
        // Returns false until setDialogRequest(true) is called.
        boolean dialog_request = getPrefs(c).getBoolean(DIALOG_REQUEST,false);
        return dialog_request;
    }

    public static void setDialogRequest(Context c, boolean value) {
        getPrefs(c).edit().putBoolean(DIALOG_REQUEST, value).commit();
    }

    public static String getProDay(Context c) {
        // Kept as text with a "" default. Numeric use needs parsing by the caller, and
        // Integer.parseInt("") throws NumberFormatException, so the empty default must be handled
        // first.
        String pro_day = getPrefs(c).getString(PRO_DAY,"");
        return pro_day;
    }

    public static void setProDay(Context c, String value) {
        getPrefs(c).edit().putString(PRO_DAY, value).commit();
    }

    public static String getProMonth(Context c) {
        // Same empty-string default as getProDay, and the same need to check it before parsing.
        String pro_day = getPrefs(c).getString(PRO_MONTH,"");
        return pro_day;
    }

    public static void setProMonth(Context c, String value) {
        getPrefs(c).edit().putString(PRO_MONTH, value).commit();
    }




    public static void clear(Context c) {
        // Removes every key in the file, including tokens, AES keys, language and the PREFS entry,
        // and commits at once. Afterwards each getter returns its default: for example,
        // getLanguage gives "th", isEmpsLoad gives true and getToken gives null.
        getPrefs(c).edit().clear().commit();
    }
}
