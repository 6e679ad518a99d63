/*
 * Extends M_Result with a list of MasterLeaveType entries, which is null until a caller supplies
 * one through setLeave_type_list.
 */
package com.valtabex.makub.services.response.model;

import java.util.ArrayList;

public class M_reqMasterLeaveType extends M_Result {
    private ArrayList<MasterLeaveType> leave_type_list;

    public ArrayList<MasterLeaveType> getLeave_type_list() {
        return leave_type_list;
    }

    public void setLeave_type_list(ArrayList<MasterLeaveType> leave_type_list) {
        this.leave_type_list = leave_type_list;
    }
}
