/*
 * Extends M_Result with a private list of MasterLeaveTimeType entries that starts empty.
 * setLeave_time_type_list replaces it with the caller's own list, so later changes to that list
 * show through here.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.MasterLeaveTimeType;

import java.util.ArrayList;

public class P_Leave_Time_Type extends M_Result {
    private ArrayList<MasterLeaveTimeType> leave_time_type_list = new ArrayList<>();

    public ArrayList<MasterLeaveTimeType> getLeave_time_type_list() {
        return leave_time_type_list;
    }

    public void setLeave_time_type_list(ArrayList<MasterLeaveTimeType> leave_time_type_list) {
        this.leave_time_type_list = leave_time_type_list;
    }
}
