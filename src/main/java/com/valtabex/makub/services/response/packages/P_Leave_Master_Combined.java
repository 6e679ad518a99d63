/*
 * Pairs a leave summary response with a leave time type response in public fields that the
 * constructor assigns.
 */
package com.valtabex.makub.services.response.packages;

public class P_Leave_Master_Combined {
    public P_Leave_Summary pLeaveSummary;
    public P_Leave_Time_Type pLeaveTimeType;

    public P_Leave_Master_Combined(P_Leave_Summary pLeaveSummary, P_Leave_Time_Type pLeaveTimeType) {
        this.pLeaveSummary = pLeaveSummary;
        this.pLeaveTimeType = pLeaveTimeType;
    }
}
