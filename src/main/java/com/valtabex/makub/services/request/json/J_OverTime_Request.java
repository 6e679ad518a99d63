/*
 * Serializable holder for one overtime entry: an id, a date, start and end times, a total time and
 * a description, all kept as strings.
 */
package com.valtabex.makub.services.request.json;

import java.io.Serializable;

public class J_OverTime_Request implements Serializable {
    private String ot_id;
    private String ot_date;
    private String ot_start_time;
    private String ot_end_time;
    /**
     * Stored as given; nothing here works out the total from the start and end times, so the two
     * can disagree.
     */
    private String ot_total_time;
    private String ot_desc;

    public String getOt_id() {
        return ot_id;
    }

    public void setOt_id(String ot_id) {
        this.ot_id = ot_id;
    }

    public String getOt_date() {
        return ot_date;
    }

    public void setOt_date(String ot_date) {
        this.ot_date = ot_date;
    }

    public String getOt_start_time() {
        return ot_start_time;
    }

    public void setOt_start_time(String ot_start_time) {
        this.ot_start_time = ot_start_time;
    }

    public String getOt_end_time() {
        return ot_end_time;
    }

    public void setOt_end_time(String ot_end_time) {
        this.ot_end_time = ot_end_time;
    }

    public String getOt_total_time() {
        return ot_total_time;
    }

    public void setOt_total_time(String ot_total_time) {
        this.ot_total_time = ot_total_time;
    }

    public String getOt_desc() {
        return ot_desc;
    }

    public void setOt_desc(String ot_desc) {
        this.ot_desc = ot_desc;
    }
}
