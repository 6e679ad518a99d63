/*
 * Read-only year and month; with no setter or constructor, a plain new instance reads 0 for both.
 */
package com.valtabex.makub.services.request.json;

public class J_Summary_Work_Absent {
    private int year;
    private int month;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
