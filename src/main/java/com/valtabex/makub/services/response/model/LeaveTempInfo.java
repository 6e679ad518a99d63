/*
 * Holds one leave-type configuration record with getters and setters that read and replace fields
 * directly. Every field has an explicit initializer (0 for ints, "" for strings), so a new
 * instance returns empty strings rather than null until a setter passes null.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class LeaveTempInfo implements Serializable {
    /**
     * This id, like the one in LeaveSummary, is an int.
     */
    private int leave_type_id = 0;
    private String leave_type_name = "";
    private int leave_day_total = 0;
    private int leave_day_advance = 0;
    /**
     * Both bounds are stored as given; nothing checks that from is not greater than to.
     */
    private int work_year_from = 0;
    private int work_year_to = 0;
    private int leave_carry_day = 0;
    /**
     * A free-form string with default ""; no set of allowed values is enforced here.
     */
    private String gender = "";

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

    public int getLeave_day_total() {
        return leave_day_total;
    }

    public void setLeave_day_total(int leave_day_total) {
        this.leave_day_total = leave_day_total;
    }

    public int getLeave_day_advance() {
        return leave_day_advance;
    }

    public void setLeave_day_advance(int leave_day_advance) {
        this.leave_day_advance = leave_day_advance;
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

    public int getLeave_carry_day() {
        return leave_carry_day;
    }

    public void setLeave_carry_day(int leave_carry_day) {
        this.leave_carry_day = leave_carry_day;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
