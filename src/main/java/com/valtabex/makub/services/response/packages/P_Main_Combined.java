/*
 * Bundles a profile response, an event list response and a leave summary response into three
 * public fields, each assigned by the constructor.
 */
package com.valtabex.makub.services.response.packages;

public class P_Main_Combined {
    public P_Profile pProfile;
    public P_Event_List pEventList;
    public P_Leave_Summary pLeaveSummary;

    public P_Main_Combined(P_Profile pProfile, P_Event_List pEventList, P_Leave_Summary pLeaveSummary){
        this.pProfile = pProfile;
        this.pEventList = pEventList;
        this.pLeaveSummary = pLeaveSummary;
    }
}
