/*
 * Adds a duration split into day, hour and minute counts, plus a pass flag and message, to
 * M_Result. The three counts are stored separately and never normalized against each other.
 */
package com.valtabex.makub.services.response.model;

public class M_Cal_Leave_Date extends M_Result {

    private int total_day;
    private int total_hour;
    /**
     * Not carried into hours: setting 90 minutes leaves total_minute at 90 and total_hour
     * unchanged.
     */
    private int total_minute;
    private boolean pass_flag;
    private String pass_message;

    public int getTotal_day() {
        return total_day;
    }

    public void setTotal_day(int total_day) {
        this.total_day = total_day;
    }

    public int getTotal_hour() {
        return total_hour;
    }

    public void setTotal_hour(int total_hour) {
        this.total_hour = total_hour;
    }

    public int getTotal_minute() {
        return total_minute;
    }

    public void setTotal_minute(int total_minute) {
        this.total_minute = total_minute;
    }

    public boolean isPass_flag() {
        return pass_flag;
    }

    public void setPass_flag(boolean pass_flag) {
        this.pass_flag = pass_flag;
    }

    public String getPass_message() {
        return pass_message;
    }

    public void setPass_message(String pass_message) {
        this.pass_message = pass_message;
    }
}
