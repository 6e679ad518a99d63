package com.valtabex.makub.services.response.model;

/**
 * The date a picker posts on the bus. isStartEnd tags which date it is ("start" or another tag);
 * month is 0-based, as in Calendar.
 */
public class DatePickerModel {
    private String isStartEnd;
    private int day;
    private int month;
    private int year;

    public String getIsStartEnd() {
        return isStartEnd;
    }

    public void setIsStartEnd(String isStartEnd) {
        this.isStartEnd = isStartEnd;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
