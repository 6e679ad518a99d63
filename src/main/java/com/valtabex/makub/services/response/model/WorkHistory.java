/*
 * Read-only record of one day's attendance: the check date, the time in and the time out, all
 * three kept as raw strings.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class WorkHistory implements Serializable {
    private String check_date;
    private String time_in;
    private String time_out;

    public String getCheck_date() {
        return check_date;
    }

    public String getTime_in() {
        return time_in;
    }

    public String getTime_out() {
        return time_out;
    }
}
