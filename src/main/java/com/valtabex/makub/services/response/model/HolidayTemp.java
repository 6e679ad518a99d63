/*
 * Serializable grouping for one month: a month name, an int count, an int year, a month string and
 * a list. No constructor creates holiday_list, so it starts null and must be set before it is
 * read. holiday_amount is stored independently and is not computed from the list's size.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HolidayTemp implements Serializable {
    private String month_name;
    private int holiday_amount;
    /**
     * year is an int while month is a string. The two are neither combined nor checked against
     * each other here.
     */
    private int year;
    private String month;
    private ArrayList<HolidayList> holiday_list;

    public String getMonth_name() {
        return month_name;
    }

    public void setMonth_name(String month_name) {
        this.month_name = month_name;
    }

    public int getHoliday_amount() {
        return holiday_amount;
    }

    public void setHoliday_amount(int holiday_amount) {
        this.holiday_amount = holiday_amount;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public ArrayList<HolidayList> getHoliday_list() {
        return holiday_list;
    }

    public void setHoliday_list(ArrayList<HolidayList> holiday_list) {
        this.holiday_list = holiday_list;
    }
}
