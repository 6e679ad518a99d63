/*
 * Bundles an event info response and an employee list response into two public fields assigned by
 * the constructor.
 */
package com.valtabex.makub.services.response.packages;

public class P_Event_Info_Combined {
    public P_Event_Info pEventInfo;
    public P_Employee_List pEmployeeList;

    public P_Event_Info_Combined(P_Event_Info pEventInfo, P_Employee_List pEmployeeList) {
        this.pEventInfo = pEventInfo;
        this.pEmployeeList = pEmployeeList;
    }
}
