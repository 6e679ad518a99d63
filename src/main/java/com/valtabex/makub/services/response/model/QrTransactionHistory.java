/*
 * Carries the same QR transaction fields as QrTransaction, plus "_nd" variants of the name,
 * position and department and a list of approvers. It does not extend QrTransaction, so the shared
 * fields are declared again, and a change to one class is not reflected in the other. All members
 * are plain getters and setters that store and return values as given.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;
import java.util.ArrayList;

public class QrTransactionHistory implements Serializable {

    private String qr_tran_id;
    private int qr_tran_state_id;
    private String qr_tran_state_name;
    private int qr_tran_type;
    private String qr_tran_title;
    private String qr_tran_desc;
    private String full_name;
    /**
     * Each "_nd" field is set on its own; nothing here derives it from, or ties it to, the field
     * without the suffix.
     */
    private String full_name_nd;
    private String email;
    private String mobile_no;
    private String position_name;
    private String position_name_nd;
    private String departname;
    private String departname_nd;
    private String request_datetime;
    private String picture_path;
    /**
     * Starts as null rather than as an empty list, so readers must check for null before iterating
     * if no setter call has stored a list.
     */
    private ArrayList<ApproverEmpData> approve_list;

    public String getQr_tran_id() {
        return qr_tran_id;
    }

    public void setQr_tran_id(String qr_tran_id) {
        this.qr_tran_id = qr_tran_id;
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

    public String getFull_name_nd() {
        return full_name_nd;
    }

    public void setFull_name_nd(String full_name_nd) {
        this.full_name_nd = full_name_nd;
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

    public String getPosition_name_nd() {
        return position_name_nd;
    }

    public void setPosition_name_nd(String position_name_nd) {
        this.position_name_nd = position_name_nd;
    }

    public String getDepartname() {
        return departname;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
    }

    public String getDepartname_nd() {
        return departname_nd;
    }

    public void setDepartname_nd(String departname_nd) {
        this.departname_nd = departname_nd;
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

    /**
     * As in QrTransaction, the state id and state name are set independently, so both must be set
     * for them to agree.
     */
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

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object.
     */
    public ArrayList<ApproverEmpData> getApprove_list() {
        return approve_list;
    }

    public void setApprove_list(ArrayList<ApproverEmpData> approve_list) {
        // Stores the caller's list reference, not a copy.
        this.approve_list = approve_list;
    }
}
