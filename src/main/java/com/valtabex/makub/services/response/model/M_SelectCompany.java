package com.valtabex.makub.services.response.model;

/**
 * Company selection reply adding an int alert type, its message and a popup flag.
 */
public class M_SelectCompany extends M_Result {
    private int alert_type;
    private String alert_message;
    private boolean show_popup;

    public int getAlert_type() {
        return alert_type;
    }

    public String getAlert_message() {
        return alert_message;
    }

    public boolean isShow_popup() {
        return show_popup;
    }
}
