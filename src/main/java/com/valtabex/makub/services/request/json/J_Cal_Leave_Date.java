/*
 * Request for working out a leave span, from a leave type and time type plus start and end dates
 * and times held as strings.
 */
package com.valtabex.makub.services.request.json;

public class J_Cal_Leave_Date {
    /**
     * The two ids are ints, so an id never set goes out as 0, while an unset date or time string
     * is left out of the JSON.
     */
    private int leave_type_id;
    private int leave_time_type_id;
    private String start_date;
    private String end_date;
    private String start_time;
    private String end_time;

    public void setLeave_type_id(int leave_type_id) {
        this.leave_type_id = leave_type_id;
    }

    public void setLeave_time_type_id(int leave_time_type_id) {
        this.leave_time_type_id = leave_time_type_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
