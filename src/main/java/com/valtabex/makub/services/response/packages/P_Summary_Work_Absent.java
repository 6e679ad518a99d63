/*
 * Plain holder for a month name, year and month totals split into day, hour and minute ints, and a
 * list of WorkHistory entries, kept alongside whatever M_Result carries. Values are only stored
 * and read back through the accessors; nothing here computes, converts or checks them.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.WorkHistory;

import java.util.ArrayList;

public class P_Summary_Work_Absent extends M_Result {
    private String month_name;
    /**
     * Each total is split over three independent ints, so setting day_year leaves hour_year and
     * minute_year unchanged, and no range, such as minutes under 60, is enforced.
     */
    private int day_year;
    private int hour_year;
    private int minute_year;
    private int day_month;
    private int hour_month;
    private int minute_month;
    /**
     * Stays null until setSummary_list is called, so readers must handle null.
     */
    private ArrayList<WorkHistory> summary_list;

    /**
     * Leaves every int at 0 and both references null; all values come from the setters.
     */
    public P_Summary_Work_Absent(){}

    public String getMonth_name() {
        return month_name;
    }

    public void setMonth_name(String month_name) {
        this.month_name = month_name;
    }

    public int getDay_year() {
        return day_year;
    }

    public void setDay_year(int day_year) {
        this.day_year = day_year;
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

    public int getDay_month() {
        return day_month;
    }

    public void setDay_month(int day_month) {
        this.day_month = day_month;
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

    /**
     * Returns the stored list itself, so edits made through it change this object's list.
     */
    public ArrayList<WorkHistory> getSummary_list() {
        return summary_list;
    }

    /**
     * Keeps the caller's list reference rather than a copy; passing null returns the field to its
     * unset state.
     */
    public void setSummary_list(ArrayList<WorkHistory> summary_list) {
        this.summary_list = summary_list;
    }
}
