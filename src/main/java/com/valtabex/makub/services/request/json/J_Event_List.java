/*
 * Asks for events by month and year; top_flag is a boolean sent as false unless set.
 */
package com.valtabex.makub.services.request.json;

public class J_Event_List {
    private int month;
    private int year;
    private boolean top_flag;

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setTop_flag(boolean top_flag) {
        this.top_flag = top_flag;
    }
}
