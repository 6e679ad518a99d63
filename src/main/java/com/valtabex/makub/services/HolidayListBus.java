package com.valtabex.makub.services;

import com.valtabex.makub.services.response.model.HolidayTemp;

import java.util.ArrayList;

/**
 * Otto event posted on BusProvider's bus when the company calendar's holiday list changes: the
 * whole list by month, the position of the edited month entry and that month ("1"-"12").
 */
public class HolidayListBus {

    private ArrayList<HolidayTemp> holiday_temp_list;
    private int position;
    private String month;

    public ArrayList<HolidayTemp> getHoliday_temp_list() {
        return holiday_temp_list;
    }

    public void setHoliday_temp_list(ArrayList<HolidayTemp> holiday_temp_list) {
        this.holiday_temp_list = holiday_temp_list;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
