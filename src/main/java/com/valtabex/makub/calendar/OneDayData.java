package com.valtabex.makub.calendar;

import java.util.Calendar;

/**
 * One day cell of the month calendar: its date and the message shown under it.
 */
public class OneDayData {

    Calendar cal;
    private CharSequence message = "";

    public OneDayData() {
        cal = Calendar.getInstance();
    }

    /**
     * Keeps a copy, so the caller can move its own calendar on to the next day afterwards.
     */
    public void setDay(Calendar cal) {
        this.cal = (Calendar) cal.clone();
    }

    public int get(int field) throws IllegalArgumentException, ArrayIndexOutOfBoundsException {
        return cal.get(field);
    }

    public void setMessage(String msg) {
        message = msg;
    }

    public CharSequence getMessage() {
        return message;
    }
}
