/*
 * Extends M_Result with a list of EmpLeaveSummary entries. The package-private list starts empty,
 * so getSummary_leave_list returns an empty list, not null, when nothing has been set.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.EmpLeaveSummary;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_Leave_Summary extends M_Result {
    ArrayList<EmpLeaveSummary> summary_leave_list = new ArrayList<>();

    public ArrayList<EmpLeaveSummary> getSummary_leave_list() {
        return summary_leave_list;
    }

    public void setSummary_leave_list(ArrayList<EmpLeaveSummary> summary_leave_list) {
        this.summary_leave_list = summary_leave_list;
    }
}
