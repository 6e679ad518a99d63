/*
 * Holds one int start_month, which reads 0 until set. No range such as 1 to 12 is enforced here.
 */
package com.valtabex.makub.services.response.model;

public class MonthModel {
    private int start_month;

    public int getStart_month() {
        return start_month;
    }

    public void setStart_month(int start_month) {
        this.start_month = start_month;
    }
}
