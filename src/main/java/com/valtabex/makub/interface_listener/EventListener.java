/*
 * Declares two callbacks: one takes a date string, the other four filter values.
 */
package com.valtabex.makub.interface_listener;

public interface EventListener {
    void onCalendarChangeDate(String strDate);
    void onFilterEventList(String empCode,int leaveTypeID,int month,int year);
}
