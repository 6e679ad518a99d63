/*
 * Asks for the in/out history of one month and year.
 */
package com.valtabex.makub.services.request.json;

public class J_InOut_History {
    private int month;
    private int year;

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
