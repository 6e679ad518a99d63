/*
 * Mutable single-int holder; start_day is 0 until set, and no range is enforced.
 */
package com.valtabex.makub.services.response.model;

public class DateMonthModel {
    private int start_day;

    public int getStart_day() {
        return start_day;
    }

    public void setStart_day(int start_day) {
        this.start_day = start_day;
    }
}
