/*
 * One row of a check history reply, filled by Gson from the JSON keys that match the field names.
 * It has only getters, so the client reads the data but has no setter to change it. A key missing
 * from the reply leaves the string fields null and check_status_type at 0.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class CheckHistoryList implements Serializable {
    private String check_id;
    private String check_date;
    /**
     * The status comes as an int code and, separately, as a display name.
     */
    private int check_status_type;
    private String check_status_name;
    private String time_in;
    private String time_out;
    private String location_name_in;
    private String location_name_out;

    public String getCheck_id() {
        return check_id;
    }

    public String getCheck_date() {
        return check_date;
    }

    public int getCheck_status_type() {
        return check_status_type;
    }

    public String getCheck_status_name() {
        return check_status_name;
    }

    public String getTime_in() {
        return time_in;
    }

    public String getTime_out() {
        return time_out;
    }

    public String getLocation_name_in() {
        return location_name_in;
    }

    public String getLocation_name_out() {
        return location_name_out;
    }
}
