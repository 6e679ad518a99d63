package com.valtabex.makub.services.response.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Event details reply, read through getters only. total_invite comes from the server on its own
 * and is not computed from the size of invite_list here.
 */
public class M_Event_Info implements Serializable {
    private String event_date_from;
    private String event_date_to;
    private String event_time_from;
    private String event_time_to;
    private boolean all_day_flag;
    private String event_head_name;
    private String event_desc;
    private String event_location;
    private int alert_before;
    private String alert_before_type;
    private int total_invite;
    /**
     * Gson builds the object through its no-argument constructor, so this list stays empty, not
     * null, when the reply has no invite_list key.
     */
    private ArrayList<InviteList> invite_list = new ArrayList<>();
    private boolean edit_flag;

    public String getEvent_date_from() {
        return event_date_from;
    }

    public String getEvent_date_to() {
        return event_date_to;
    }

    public String getEvent_time_from() {
        return event_time_from;
    }

    public String getEvent_time_to() {
        return event_time_to;
    }

    public boolean isAll_day_flag() {
        return all_day_flag;
    }

    public String getEvent_head_name() {
        return event_head_name;
    }

    public String getEvent_desc() {
        return event_desc;
    }

    public String getEvent_location() {
        return event_location;
    }

    public int getAlert_before() {
        return alert_before;
    }

    public String getAlert_before_type() {
        return alert_before_type;
    }

    public int getTotal_invite() {
        return total_invite;
    }

    public ArrayList<InviteList> getInvite_list() {
        return invite_list;
    }

    public boolean isEdit_flag() {
        return edit_flag;
    }
}
