/*
 * Pairs a work_time_sheet_id with a work_time_sheet_name in a Serializable bean whose accessors
 * store and return values unchanged.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class MasterWorkTimeSheet implements Serializable {

    /**
     * Unlike the int id in MasterLeaveTimeType, this id is a String, so it starts null and can
     * show an unset state.
     */
    private String work_time_sheet_id;

    private String work_time_sheet_name;

    public String getWork_time_sheet_id() {
        return work_time_sheet_id;
    }

    public void setWork_time_sheet_id(String work_time_sheet_id) {
        this.work_time_sheet_id = work_time_sheet_id;
    }

    public String getWork_time_sheet_name() {
        return work_time_sheet_name;
    }

    public void setWork_time_sheet_name(String work_time_sheet_name) {
        this.work_time_sheet_name = work_time_sheet_name;
    }
}
