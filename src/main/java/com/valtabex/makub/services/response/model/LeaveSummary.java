/*
 * Holds per-leave-type totals as plain ints with direct getters and setters. No field is derived
 * from another: remain values are not computed from amount and used, and hours are not folded into
 * days. Every field defaults to 0, except leave_type_name, which defaults to null.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class LeaveSummary implements Serializable {


    /**
     * An int, unlike the String leave_type_id in LeaveHistory.
     */
    private int leave_type_id;
    private String leave_type_name;
    private int amount_leave;
    private int amount_leave_hours;
    private int used_leave;
    private int used_leave_hours;
    /**
     * Not computed here. For example, with amount_leave 10 and used_leave 3, remain_leave stays 0
     * until setRemain_leave(7) is called.
     */
    private int remain_leave;
    private int remain_leave_hours;
    /**
     * Only the remaining balance has a minute field; amount and used stop at hours.
     */
    private int remain_leave_minute;

    public int getLeave_type_id() {
        return leave_type_id;
    }

    public void setLeave_type_id(int leave_type_id) {
        this.leave_type_id = leave_type_id;
    }

    public String getLeave_type_name() {
        return leave_type_name;
    }

    public void setLeave_type_name(String leave_type_name) {
        this.leave_type_name = leave_type_name;
    }

    public int getAmount_leave() {
        return amount_leave;
    }

    public void setAmount_leave(int amount_leave) {
        this.amount_leave = amount_leave;
    }

    public int getAmount_leave_hours() {
        return amount_leave_hours;
    }

    public void setAmount_leave_hours(int amount_leave_hours) {
        this.amount_leave_hours = amount_leave_hours;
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

    public int getRemain_leave_minute() {
        return remain_leave_minute;
    }

    public void setRemain_leave_minute(int remain_leave_minute) {
        this.remain_leave_minute = remain_leave_minute;
    }
}
