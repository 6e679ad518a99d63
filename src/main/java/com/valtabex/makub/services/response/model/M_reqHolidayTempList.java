/*
 * Extends M_Result with a list of HolidayTemp entries. The field starts null, so readers must
 * handle null when no list has been set.
 */
package com.valtabex.makub.services.response.model;

import java.util.ArrayList;

public class M_reqHolidayTempList extends M_Result {
    private ArrayList<HolidayTemp> holiday_temp_list;

    public ArrayList<HolidayTemp> getHoliday_temp_list() {
        return holiday_temp_list;
    }

    public void setHoliday_temp_list(ArrayList<HolidayTemp> holiday_temp_list) {
        this.holiday_temp_list = holiday_temp_list;
    }
}
