/*
 * Holds a month name, year and month totals split into hours and minutes, and a WorkHistory list,
 * alongside M_Result's members. Values are stored exactly as given, with no computation or checks.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.WorkHistory;

import java.util.ArrayList;

public class P_Summary_Work_Late extends M_Result {
    private String month_name;
    /**
     * Unlike the absent summary there are no day fields; totals split only into hours and minutes,
     * and nothing keeps minutes under 60.
     */
    private int hour_year;
    private int minute_year;
    private int hour_month;
    private int minute_month;
    /**
     * Null until setSummary_list runs; the getter hands back this same reference, so edits through
     * it change this object.
     */
    private ArrayList<WorkHistory> summary_list;

    public P_Summary_Work_Late(){}

    public String getMonth_name() {
        return month_name;
    }

    public void setMonth_name(String month_name) {
        this.month_name = month_name;
    }

    public int getHour_year() {
        return hour_year;
    }

    public void setHour_year(int hour_year) {
        this.hour_year = hour_year;
    }

    public int getMinute_year() {
        return minute_year;
    }

    public void setMinute_year(int minute_year) {
        this.minute_year = minute_year;
    }

    public int getHour_month() {
        return hour_month;
    }

    public void setHour_month(int hour_month) {
        this.hour_month = hour_month;
    }

    public int getMinute_month() {
        return minute_month;
    }

    public void setMinute_month(int minute_month) {
        this.minute_month = minute_month;
    }

    public ArrayList<WorkHistory> getSummary_list() {
        return summary_list;
    }

    public void setSummary_list(ArrayList<WorkHistory> summary_list) {
        this.summary_list = summary_list;
    }
}
