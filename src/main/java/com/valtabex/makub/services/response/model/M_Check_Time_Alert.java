package com.valtabex.makub.services.response.model;

/**
 * Alert reply adding a flag and a message to the result fields.
 */
public class M_Check_Time_Alert extends M_Result {
    private boolean alert_flag;
    private String message;

    public boolean isAlert_flag() {
        return alert_flag;
    }

    public String getMessage() {
        return message;
    }
}
