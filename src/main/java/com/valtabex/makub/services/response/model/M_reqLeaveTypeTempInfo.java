/*
 * Extends M_Result with a list of LeaveTempInfo entries, which is null until setLeave_temp_list
 * stores a list reference.
 */
package com.valtabex.makub.services.response.model;

import java.util.ArrayList;

public class M_reqLeaveTypeTempInfo extends M_Result {
    private ArrayList<LeaveTempInfo> leave_temp_list;

    public ArrayList<LeaveTempInfo> getLeave_temp_list() {
        return leave_temp_list;
    }

    public void setLeave_temp_list(ArrayList<LeaveTempInfo> leave_temp_list) {
        this.leave_temp_list = leave_temp_list;
    }
}
