/*
 * Holds one QR transaction row as flat, serializable data: an id, a numeric state with its name, a
 * numeric type, a title and description, and the requesting person's name, email, mobile number,
 * position and department, plus a request time and a picture path. Every field is private and is
 * reached only through a plain getter and setter pair, with no checks or conversions, so a getter
 * returns exactly what the setter stored.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class QrTransaction implements Serializable {

    private String qr_tran_id;
    /**
     * The state is kept twice, as a number here and as display text in the next field. The setters
     * do not keep them in step, so whoever fills this object must set both.
     */
    private int qr_tran_state_id;
    private String qr_tran_state_name;
    /**
     * An int, so it reads as 0 until it is set, unlike the String fields, which start as null.
     */
    private int qr_tran_type;
    private String qr_tran_title;
    private String qr_tran_desc;
    private String full_name;
    private String email;
    private String mobile_no;
    private String position_name;
    private String departname;
    /**
     * Held as text rather than a date type, so nothing here parses it or checks its format; it
     * keeps whatever format the caller supplies.
     */
    private String request_datetime;
    private String picture_path;

    public String getQr_tran_id() {
        return qr_tran_id;
    }

    public void setQr_tran_id(String qr_tran_id) {
        this.qr_tran_id = qr_tran_id;
    }

    public int getQr_tran_state_id() {
        return qr_tran_state_id;
    }

    public void setQr_tran_state_id(int qr_tran_state_id) {
        this.qr_tran_state_id = qr_tran_state_id;
    }

    public String getQr_tran_state_name() {
        return qr_tran_state_name;
    }

    public void setQr_tran_state_name(String qr_tran_state_name) {
        this.qr_tran_state_name = qr_tran_state_name;
    }

    public int getQr_tran_type() {
        return qr_tran_type;
    }

    public void setQr_tran_type(int qr_tran_type) {
        this.qr_tran_type = qr_tran_type;
    }

    public String getQr_tran_title() {
        return qr_tran_title;
    }

    public void setQr_tran_title(String qr_tran_title) {
        this.qr_tran_title = qr_tran_title;
    }

    public String getQr_tran_desc() {
        return qr_tran_desc;
    }

    public void setQr_tran_desc(String qr_tran_desc) {
        this.qr_tran_desc = qr_tran_desc;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getDepartname() {
        return departname;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
    }

    public String getRequest_datetime() {
        return request_datetime;
    }

    public void setRequest_datetime(String request_datetime) {
        this.request_datetime = request_datetime;
    }

    public String getPicture_path() {
        return picture_path;
    }

    public void setPicture_path(String picture_path) {
        this.picture_path = picture_path;
    }
}
