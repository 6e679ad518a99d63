/*
 * Request holder for a list of HolidayTempData entries; the setter keeps the given list reference,
 * and the field is null until set.
 */
package com.valtabex.makub.services.request.json;

import com.valtabex.makub.services.response.model.HolidayTempData;

import java.util.ArrayList;

public class J_addHolidayTemp {
    private ArrayList<HolidayTempData> holiday_temp_list;

    public ArrayList<HolidayTempData> getHoliday_temp_list() {
        return holiday_temp_list;
    }

    public void setHoliday_temp_list(ArrayList<HolidayTempData> holiday_temp_list) {
        this.holiday_temp_list = holiday_temp_list;
    }
}
