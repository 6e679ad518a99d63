package com.valtabex.makub.services.response.model;

/**
 * Check-time reply: the result code and text from M_Result plus the in and out times, location
 * name and server time as strings. The two int types read 0 when the reply lacks them, the same
 * value as an explicit 0.
 */
public class M_Check_Time extends M_Result {
    private String time_in;
    private String time_out;
    private int time_type;
    private int result_check_type;
    private String location_name;
    private String time_now;

    public String getTime_in() {
        return time_in;
    }

    public String getTime_out() {
        return time_out;
    }

    public int getTime_type() {
        return time_type;
    }

    public int getResult_check_type() {
        return result_check_type;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getTime_now() {
        return time_now;
    }
}
