/*
 * Serializable row for one time-sheet entry, with paired in/out values for location name, time and
 * reason, plus a status code with its name, a full name and an image path. Each private field is
 * reached through a getter and setter that pass the value straight through. No serialVersionUID is
 * declared, so the runtime derives the stream version from the class structure. Adding, removing
 * or retyping a field therefore makes earlier serialized instances fail to deserialize with
 * InvalidClassException.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class AllEmpWorkTimeSheet implements Serializable {
    private String sum_work_time_id;
    /**
     * The status id and the status name are set separately and nothing keeps them in step. A
     * caller that changes one must change the other.
     */
    private int work_status_id;
    private String work_status_name;
    private String full_name;
    private String image_path;
    private String location_name_in;
    private String location_name_out;
    /**
     * In and out times are plain strings. No parsing or ordering check happens here, so an out
     * time earlier than the in time is stored unchanged.
     */
    private String work_time_in;
    private String work_time_out;
    private String reason_in;
    private String reason_out;

    public String getSum_work_time_id() {
        return sum_work_time_id;
    }

    public void setSum_work_time_id(String sum_work_time_id) {
        this.sum_work_time_id = sum_work_time_id;
    }

    public int getWork_status_id() {
        return work_status_id;
    }

    public void setWork_status_id(int work_status_id) {
        this.work_status_id = work_status_id;
    }

    public String getWork_status_name() {
        return work_status_name;
    }

    public void setWork_status_name(String work_status_name) {
        this.work_status_name = work_status_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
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

    public String getWork_time_in() {
        return work_time_in;
    }

    public void setWork_time_in(String work_time_in) {
        this.work_time_in = work_time_in;
    }

    public String getWork_time_out() {
        return work_time_out;
    }

    public void setWork_time_out(String work_time_out) {
        this.work_time_out = work_time_out;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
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
}
