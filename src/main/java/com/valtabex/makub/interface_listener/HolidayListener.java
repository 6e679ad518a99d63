/*
 * Declares one callback that takes an employee code, a leave type id, a month and a year.
 */
package com.valtabex.makub.interface_listener;

public interface HolidayListener {
    void onFilterHolidayList(String empCode,int leaveTypeID,int month,int year);
}
