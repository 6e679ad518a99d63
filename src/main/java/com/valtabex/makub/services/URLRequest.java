/*
 * Holds the server endpoint URLs as static strings. Each one is built once, when the class loads,
 * by appending a fixed path to a base URL read from the makub.base_url system property, with a
 * built-in default when the property is absent. The groups follow the server paths:
 * authentication, employee, time sheet, events, leave and request forms.
 */
package com.valtabex.makub.services;

public class URLRequest {
    /**
     * Only a label; nothing in this class ties it to root_path, so changing it changes no URL.
     */
    public static String root_type = "UAT";

    /**
     * Must stay above the constants, because a static initializer that names a static field
     * declared later, by its simple name, does not compile. Example: with the property set to B,
     * LOGIN becomes B + "/authenticate/reqLogin".
     */
    private static String root_path = System.getProperty("makub.base_url", "https://uat.app.example/front");

    /**
     * Every constant is public, static and not final, so callers can reassign it. The strings are
     * joined only once, so a system property set after this class loads has no effect.
     */
    public static String APP_VERSION        = root_path + "/authenticate/reqAppVersion";
    public static String AUTHENTICATE       = root_path + "/authenticate/reqDefaultInfo";
    public static String LOGIN              = root_path + "/authenticate/reqLogin";
    public static String CHECK_LOCK         = root_path + "/authenticate/reqCheckLock";
    public static String CHANGEPASSWORD     = root_path + "/authenticate/validatePIN";
    public static String CHANGEPIN          = root_path + "/authenticate/reqChangePIN";
    public static String FORGETPIN          = root_path + "/authenticate/reqForgetPin";
    public static String LOGOUT             = root_path + "/authenticate/reqLogout";
    // END SECTION AUTHENTICATE

    public static String PROFILE            = root_path + "/Employee/reqProfileInfo";
    /**
     * Employee endpoints; UPLOAD_PROFILE sits in this group but points at the /Upload path.
     */
    public static String DEPARTMENT         = root_path + "/Employee/reqDepartList";
    public static String EMPLOYEE           = root_path + "/Employee/reqEmpList";
    public static String CURRENT_SETTING    = root_path + "/Employee/reqCurrentSetting";
    public static String CHANGE_SETTING     = root_path + "/Employee/reqChangeSetting";
    public static String UPDATE_PROFILE     = root_path + "/Employee/updateProfileInfo";
    public static String UPLOAD_PROFILE     = root_path + "/Upload/File";
    public static String TERMS_SERVICE      = root_path + "/Information/reqInformation";
    // END SECTION EMPLOYEE

    public static String LOCATIONLIST       = root_path + "/TimeSheet/reqLocationList";       // time stamp to do in/out
    public static String CHECKTIME          = root_path + "/TimeSheet/reqCheckTime";        // time stamp to do in/out
    public static String WORKINGTIME        = root_path + "/TimeSheet/reqWorkingTime";        // time stamp to do in/out
    /**
     * History list and detail share the /TimeSheet path with the check-in endpoints above.
     */
    public static String INOUT_HISTORY      = root_path + "/TimeSheet/reqHistoryList";
    public static String INOUT_DETAIL       = root_path + "/TimeSheet/reqHistoryDetail";
    public static String ADMIN_HISTORY      = root_path + "/TimeSheet/reqAllEmpWorkTimeSheet";
    public static String SUMMARY_WORK_LATE  = root_path + "/TimeSheet/reqSummaryWorkLate";
    public static String SUMMARY_WORK_ABSENT= root_path + "/TimeSheet/reqSummaryWorkAbsent";
    // END SECTION TIME SHEET

    public static String EVENTLIST          = root_path + "/Events/reqEventsList";
    /**
     * Event and news endpoints both live under the /Events path.
     */
    public static String EVENTINFO          = root_path + "/Events/reqEventInfo";
    public static String EVENTADD           = root_path + "/Events/addEventInfo";
    public static String EVENTDELETE        = root_path + "/Events/deleteEvent";
    public static String NEWSLIST           = root_path + "/Events/reqNewsList";
    public static String NEWSINFO           = root_path + "/Events/reqNewsInfo";
    // END SECTION EVENT

    public static String LEAVE_SUMMARY              = root_path + "/Leave/reqLeaveSummary";
    /**
     * Leave endpoints, all under the /Leave path.
     */
    public static String LEAVE_MASTER               = root_path + "/Leave/reqLeaveMaster";
    public static String LEAVE_TIME_TYPE            = root_path + "/Leave/reqMasterLeaveTimeType";
    public static String CAL_LEAVE_DATE             = root_path + "/Leave/calDateLeave";
    public static String ADD_REQUEST_LEAVE          = root_path + "/Leave/addRequestLeave";
    public static String LEAVE_HISTORY              = root_path + "/Leave/reqLeaveHistory";
    public static String LEAVE_APPROVE_HISTORY      = root_path + "/Leave/reqApproverHistory";
    public static String LEAVE_UPDATE_STATE         = root_path + "/Leave/updateLeaveState";
    // END SECTION LEAVE

    public static String REQ_CERT_FORM_LIST         = root_path + "/RequestForm/reqCertFormList";
    /**
     * Request-form endpoints; only these two list queries are defined.
     */
    public static String REQ_CERT_HISTORY_LIST      = root_path + "/RequestForm/reqCertHistoryList";
}
