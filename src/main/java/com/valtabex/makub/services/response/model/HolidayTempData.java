/*
 * Holiday name and date with setters only. Unlike the models around it, it is not Serializable.
 */
package com.valtabex.makub.services.response.model;

public class HolidayTempData {
    private String holiday_name;
    private String holiday_date;

    public void setHoliday_name(String holiday_name) {
        this.holiday_name = holiday_name;
    }

    public void setHoliday_date(String holiday_date) {
        this.holiday_date = holiday_date;
    }
}
