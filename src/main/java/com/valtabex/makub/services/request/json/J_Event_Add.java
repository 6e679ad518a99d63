/*
 * Body for saving a calendar event: its dates and times as strings, an all-day flag, a title,
 * text, a place with coordinates, an alert setting and the invited employee ids. Gson writes each
 * field under its own name. Unset strings and the unset list are left out, while the primitives
 * are always sent.
 */
package com.valtabex.makub.services.request.json;

import java.util.ArrayList;

public class J_Event_Add {
    private String event_id;
    /**
     * Dates and times are plain strings, so their format is set by the caller, not checked here.
     */
    private String event_date_from;
    private String event_date_to;
    private String event_time_from;
    private String event_time_to;
    /**
     * Sent as false unless set.
     */
    private boolean all_day_flag;
    private String event_head_name;
    private String event_desc;
    private String event_location;
    /**
     * Doubles, so an event with no place still sends 0.0 for both unless the caller sets them.
     */
    private double event_location_lat;
    private double event_location_long;
    /**
     * An int that goes out as 0 when not set; alert_before_type is a separate string sent
     * alongside it.
     */
    private int alert_before;
    private String alert_before_type;
    private ArrayList<String> emp_id;

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_date_from(String event_date_from) {
        this.event_date_from = event_date_from;
    }

    public void setEvent_date_to(String event_date_to) {
        this.event_date_to = event_date_to;
    }

    public void setEvent_time_from(String event_time_from) {
        this.event_time_from = event_time_from;
    }

    public void setEvent_time_to(String event_time_to) {
        this.event_time_to = event_time_to;
    }

    public void setAll_day_flag(boolean all_day_flag) {
        this.all_day_flag = all_day_flag;
    }

    public void setEvent_head_name(String event_head_name) {
        this.event_head_name = event_head_name;
    }

    public void setEvent_desc(String event_desc) {
        this.event_desc = event_desc;
    }

    public void setEvent_location(String event_location) {
        this.event_location = event_location;
    }

    public void setEvent_location_lat(double event_location_lat) {
        this.event_location_lat = event_location_lat;
    }

    public void setEvent_location_long(double event_location_long) {
        this.event_location_long = event_location_long;
    }

    public void setAlert_before(int alert_before) {
        this.alert_before = alert_before;
    }

    public void setAlert_before_type(String alert_before_type) {
        this.alert_before_type = alert_before_type;
    }

    /**
     * Stores the caller's list itself, not a copy, so ids added to that list before the body is
     * written also appear in the JSON.
     */
    public void setEmp_id(ArrayList<String> emp_id) {
        this.emp_id = emp_id;
    }
}
