/*
 * Describes one work time sheet as serializable data: two int values, a name, start and end times
 * for work and for lunch as text, a list of day strings, and two late-related ints. Most fields
 * are given starting values, so a fresh object has non-null strings and an empty day list before
 * any setter runs.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkTimeSheetInfo implements Serializable {

    private int work_time_eff = 0;
    private int work_time_exp = 0;
    private String work_time_sheet_name = "";
    private String work_time_start = "";
    private String work_time_end = "";
    private String work_lunch_start = "";
    private String work_lunch_end = "";
    /**
     * Begins empty rather than null, so a caller can iterate over it or add to it straight after
     * construction. setWork_day_list replaces this list with the caller's own reference.
     */
    private ArrayList<String> work_day_list = new ArrayList<>();
    /**
     * The only field whose starting value is not zero or empty: a fresh object reports 1 here.
     */
    private int work_late_type = 1;
    /**
     * Has no initializer, so it takes the int default of 0.
     */
    private int work_time_late;

    public int getWork_time_eff() {
        return work_time_eff;
    }

    public void setWork_time_eff(int work_time_eff) {
        this.work_time_eff = work_time_eff;
    }

    public int getWork_time_exp() {
        return work_time_exp;
    }

    public void setWork_time_exp(int work_time_exp) {
        this.work_time_exp = work_time_exp;
    }

    public String getWork_time_sheet_name() {
        return work_time_sheet_name;
    }

    public void setWork_time_sheet_name(String work_time_sheet_name) {
        this.work_time_sheet_name = work_time_sheet_name;
    }

    public String getWork_time_start() {
        return work_time_start;
    }

    public void setWork_time_start(String work_time_start) {
        this.work_time_start = work_time_start;
    }

    public String getWork_time_end() {
        return work_time_end;
    }

    public void setWork_time_end(String work_time_end) {
        this.work_time_end = work_time_end;
    }

    public String getWork_lunch_start() {
        return work_lunch_start;
    }

    public void setWork_lunch_start(String work_lunch_start) {
        this.work_lunch_start = work_lunch_start;
    }

    public String getWork_lunch_end() {
        return work_lunch_end;
    }

    public void setWork_lunch_end(String work_lunch_end) {
        this.work_lunch_end = work_lunch_end;
    }

    public ArrayList<String> getWork_day_list() {
        return work_day_list;
    }

    public void setWork_day_list(ArrayList<String> work_day_list) {
        this.work_day_list = work_day_list;
    }

    public int getWork_late_type() {
        return work_late_type;
    }

    public void setWork_late_type(int work_late_type) {
        this.work_late_type = work_late_type;
    }

    public int getWork_time_late() {
        return work_time_late;
    }

    public void setWork_time_late(int work_time_late) {
        this.work_time_late = work_time_late;
    }
}
