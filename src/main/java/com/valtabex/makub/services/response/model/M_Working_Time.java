/*
 * Extends M_Result with a working-time string, time-in and time-out strings and an int time_type.
 * working_time has both a getter and a setter, while the other three are exposed through getters
 * only.
 */
package com.valtabex.makub.services.response.model;

public class M_Working_Time extends M_Result {
    private String working_time;
    private String time_in;
    private String time_out;
    private int time_type;

    public String getWorking_time() {
        return working_time;
    }

    public void setWorking_time(String working_time) {
        this.working_time = working_time;
    }

    public String getTime_in() {
        return time_in;
    }

    public String getTime_out() {
        return time_out;
    }

    public int getTime_type() {
        return time_type;
    }
}
