/*
 * Request holder for a duplicate-leave check: a leave type id, a work-year range and a list of
 * LeaveTempInfo entries. The ints default to 0 and the list to null.
 */
package com.valtabex.makub.services.request.json;

import com.valtabex.makub.services.response.model.LeaveTempInfo;

import java.util.ArrayList;

public class J_CheckDubLeaveCondition {
    private int leave_type_id;
    /**
     * No check here ties work_year_from to work_year_to; any pair of ints is kept as given.
     */
    private int work_year_from;
    private int work_year_to;
    private ArrayList<LeaveTempInfo> leave_temp_list;

    public int getLeave_type_id() {
        return leave_type_id;
    }

    public void setLeave_type_id(int leave_type_id) {
        this.leave_type_id = leave_type_id;
    }

    public int getWork_year_from() {
        return work_year_from;
    }

    public void setWork_year_from(int work_year_from) {
        this.work_year_from = work_year_from;
    }

    public int getWork_year_to() {
        return work_year_to;
    }

    public void setWork_year_to(int work_year_to) {
        this.work_year_to = work_year_to;
    }

    public ArrayList<LeaveTempInfo> getLeave_temp_list() {
        return leave_temp_list;
    }

    public void setLeave_temp_list(ArrayList<LeaveTempInfo> leave_temp_list) {
        this.leave_temp_list = leave_temp_list;
    }
}
