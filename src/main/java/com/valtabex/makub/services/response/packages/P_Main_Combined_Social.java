/*
 * Bundles a P_reqProfileSocialInfo, an event list response and a leave summary response in public
 * fields set by the constructor. It has the same shape as P_Main_Combined but holds
 * P_reqProfileSocialInfo where that class holds P_Profile.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.P_reqProfileSocialInfo;

public class P_Main_Combined_Social {
    public P_reqProfileSocialInfo p_reqProfileSocialInfo;
    public P_Event_List p_event_list;
    public P_Leave_Summary p_leave_summary;

    public P_Main_Combined_Social(P_reqProfileSocialInfo p_reqProfileSocialInfo, P_Event_List p_event_list, P_Leave_Summary p_leave_summary) {
        this.p_reqProfileSocialInfo = p_reqProfileSocialInfo;
        this.p_event_list = p_event_list;
        this.p_leave_summary = p_leave_summary;
    }
}
