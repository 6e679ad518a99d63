/*
 * Pairs an int leave_time_type_id with a leave_time_type_name string in a Serializable bean whose
 * accessors store and return values unchanged.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class MasterLeaveTimeType implements Serializable {

    /**
     * The id is a primitive int, so an unset instance reports 0 rather than null and cannot signal
     * that no id was set.
     */
    private int leave_time_type_id;

    private String leave_time_type_name;

    public int getLeave_time_type_id() {
        return leave_time_type_id;
    }

    public void setLeave_time_type_id(int leave_time_type_id) {
        this.leave_time_type_id = leave_time_type_id;
    }

    public String getLeave_time_type_name() {
        return leave_time_type_name;
    }

    public void setLeave_time_type_name(String leave_time_type_name) {
        this.leave_time_type_name = leave_time_type_name;
    }
}
