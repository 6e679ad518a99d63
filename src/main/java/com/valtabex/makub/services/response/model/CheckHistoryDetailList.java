/*
 * Serializable record of one check date with paired in/out values: time strings, location names,
 * reasons and four double coordinates. Each field goes through its own getter and setter without
 * conversion, so dates and times stay as text. No serialVersionUID is declared, so the stream
 * version comes from the class structure. Any field change breaks reading instances that were
 * serialized earlier.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class CheckHistoryDetailList implements Serializable {
    /**
     * check_date is plain text with no format check and is returned exactly as set.
     */
    private String check_date;
    private String time_in;
    private String time_out;
    private String location_name_in;
    private String location_name_out;
    private String reason_in;
    private String reason_out;
    /**
     * The four coordinates default to 0.0 when never set. A reader cannot tell that apart from a
     * stored 0.0, so callers that need an "unknown" state must track it elsewhere.
     */
    private double location_lat_in;
    private double location_long_in;
    private double location_lat_out;
    private double location_long_out;

    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public String getTime_in() {
        return time_in;
    }

    public void setTime_in(String time_in) {
        this.time_in = time_in;
    }

    public String getTime_out() {
        return time_out;
    }

    public void setTime_out(String time_out) {
        this.time_out = time_out;
    }

    public String getLocation_name_in() {
        return location_name_in;
    }

    public void setLocation_name_in(String location_name_in) {
        this.location_name_in = location_name_in;
    }

    public String getLocation_name_out() {
        return location_name_out;
    }

    public void setLocation_name_out(String location_name_out) {
        this.location_name_out = location_name_out;
    }

    public String getReason_in() {
        return reason_in;
    }

    public void setReason_in(String reason_in) {
        this.reason_in = reason_in;
    }

    public String getReason_out() {
        return reason_out;
    }

    public void setReason_out(String reason_out) {
        this.reason_out = reason_out;
    }

    public double getLocation_lat_in() {
        return location_lat_in;
    }

    public void setLocation_lat_in(double location_lat_in) {
        this.location_lat_in = location_lat_in;
    }

    public double getLocation_long_in() {
        return location_long_in;
    }

    public void setLocation_long_in(double location_long_in) {
        this.location_long_in = location_long_in;
    }

    public double getLocation_lat_out() {
        return location_lat_out;
    }

    public void setLocation_lat_out(double location_lat_out) {
        this.location_lat_out = location_lat_out;
    }

    public double getLocation_long_out() {
        return location_long_out;
    }

    public void setLocation_long_out(double location_long_out) {
        this.location_long_out = location_long_out;
    }
}
