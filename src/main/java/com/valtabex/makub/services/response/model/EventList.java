/*
 * Serializable entry for one event: an id, date and time bounds as strings, an all-day flag, a
 * heading, a location, an invite total and an int type code. Each field is set and read
 * independently through plain accessors, with no cross-field checks.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class EventList implements Serializable {
    private String event_id;
    /**
     * The date and time bounds are four separate strings. Nothing enforces that "from" comes
     * before "to", or that the values share a format.
     */
    private String event_date_from;
    private String event_date_to;
    private String event_time_from;
    private String event_time_to;
    /**
     * Defaults to false. Setting it true leaves event_time_from and event_time_to exactly as they
     * were.
     */
    private boolean all_day_flag;
    private String event_head_name;
    private String event_location;
    /**
     * The invite total is kept as a string, not a number, so arithmetic needs parsing first; for
     * example, "12" must be converted before it can be added to anything.
     */
    private String total_invite;
    /**
     * event_type is an unchecked int code and reads 0 when never set.
     */
    private int event_type;

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_date_from() {
        return event_date_from;
    }

    public void setEvent_date_from(String event_date_from) {
        this.event_date_from = event_date_from;
    }

    public String getEvent_date_to() {
        return event_date_to;
    }

    public void setEvent_date_to(String event_date_to) {
        this.event_date_to = event_date_to;
    }

    public String getEvent_time_from() {
        return event_time_from;
    }

    public void setEvent_time_from(String event_time_from) {
        this.event_time_from = event_time_from;
    }

    public String getEvent_time_to() {
        return event_time_to;
    }

    public void setEvent_time_to(String event_time_to) {
        this.event_time_to = event_time_to;
    }

    public boolean isAll_day_flag() {
        return all_day_flag;
    }

    public void setAll_day_flag(boolean all_day_flag) {
        this.all_day_flag = all_day_flag;
    }

    public String getEvent_head_name() {
        return event_head_name;
    }

    public void setEvent_head_name(String event_head_name) {
        this.event_head_name = event_head_name;
    }

    public String getEvent_location() {
        return event_location;
    }

    public void setEvent_location(String event_location) {
        this.event_location = event_location;
    }

    public String getTotal_invite() {
        return total_invite;
    }

    public void setTotal_invite(String total_invite) {
        this.total_invite = total_invite;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }
}
