/*
 * Request holder for a list of LeaveTempInfo entries named leave_temp_list; the setter keeps the
 * given list reference, and the field is null until set.
 */
package com.valtabex.makub.services.request.json;

import com.valtabex.makub.services.response.model.LeaveTempInfo;

import java.util.ArrayList;

public class J_AddLeaveTypeTempInfo {
    private ArrayList<LeaveTempInfo> leave_temp_list;

    public ArrayList<LeaveTempInfo> getLeave_temp_list() {
        return leave_temp_list;
    }

    public void setLeave_temp_list(ArrayList<LeaveTempInfo> leave_temp_list) {
        this.leave_temp_list = leave_temp_list;
    }
}
