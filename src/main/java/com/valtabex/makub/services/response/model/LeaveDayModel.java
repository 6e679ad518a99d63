/*
 * Holds an int day count and a boolean. The field is named isAddDay, but bean-style accessors
 * expose it as property addDay.
 */
package com.valtabex.makub.services.response.model;

public class LeaveDayModel {
    private int leaveDayNum;
    private boolean isAddDay;

    public int getLeaveDayNum() {
        return leaveDayNum;
    }

    public void setLeaveDayNum(int leaveDayNum) {
        this.leaveDayNum = leaveDayNum;
    }

    public boolean isAddDay() {
        return isAddDay;
    }

    public void setAddDay(boolean addDay) {
        isAddDay = addDay;
    }


}
