/*
 * Serializable summary of one leave type: an int id, a string id, a name, used and remaining
 * counts each paired with a separate hours count, and two free-text detail strings. Every count is
 * an independent int set by the caller. Nothing here derives the remaining count from the used
 * count or checks them against each other. Accessors pass values through unchanged.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class EmpLeaveSummary implements Serializable {
    /**
     * leave_type_id is an int while emp_leave_type_id is a string. They are separate keys, and
     * neither is derived from the other.
     */
    private int leave_type_id;
    private String emp_leave_type_id;
    private String leave_type_name;
    /**
     * Used and remaining values are stored separately with no sum rule. For example, used 3 and
     * remaining 10 stay exactly as set, and negative values are accepted.
     */
    private int used_leave;
    private int used_leave_hours;
    private int remain_leave;
    private int remain_leave_hours;
    /**
     * carry_details and leave_more_details are opaque text and are not parsed here.
     */
    private String carry_details;
    private String leave_more_details;

    public String getLeave_more_details() {
        return leave_more_details;
    }

    public void setLeave_more_details(String leave_more_details) {
        this.leave_more_details = leave_more_details;
    }

    public String getCarry_details() {
        return carry_details;
    }

    public void setCarry_details(String carry_details) {
        this.carry_details = carry_details;
    }

    public int getLeave_type_id() {
        return leave_type_id;
    }

    public void setLeave_type_id(int leave_type_id) {
        this.leave_type_id = leave_type_id;
    }

    public String getEmp_leave_type_id() {
        return emp_leave_type_id;
    }

    public void setEmp_leave_type_id(String emp_leave_type_id) {
        this.emp_leave_type_id = emp_leave_type_id;
    }

    public String getLeave_type_name() {
        return leave_type_name;
    }

    public void setLeave_type_name(String leave_type_name) {
        this.leave_type_name = leave_type_name;
    }

    public int getUsed_leave() {
        return used_leave;
    }

    public void setUsed_leave(int used_leave) {
        this.used_leave = used_leave;
    }

    public int getUsed_leave_hours() {
        return used_leave_hours;
    }

    public void setUsed_leave_hours(int used_leave_hours) {
        this.used_leave_hours = used_leave_hours;
    }

    public int getRemain_leave() {
        return remain_leave;
    }

    public void setRemain_leave(int remain_leave) {
        this.remain_leave = remain_leave;
    }

    public int getRemain_leave_hours() {
        return remain_leave_hours;
    }

    public void setRemain_leave_hours(int remain_leave_hours) {
        this.remain_leave_hours = remain_leave_hours;
    }
}
