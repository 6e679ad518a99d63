/*
 * A holiday with a name, a date string, a day name and an int day. It can be filled by Gson or
 * through its setters, and the int day reads 0 when never set.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class HolidayList implements Serializable {
    private String holiday_name;
    private String holiday_date;
    private String day_name;
    private int day;

    public String getHoliday_name() {
        return holiday_name;
    }

    public void setHoliday_name(String holiday_name) {
        this.holiday_name = holiday_name;
    }

    public String getHoliday_date() {
        return holiday_date;
    }

    public void setHoliday_date(String holiday_date) {
        this.holiday_date = holiday_date;
    }

    public void setDay_name(String day_name) {
        this.day_name = day_name;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
