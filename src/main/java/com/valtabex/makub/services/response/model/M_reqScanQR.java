/*
 * Extends M_Result with nine fields: an int alert_type and eight strings for an alert message,
 * popup title and detail, company name, a QR transaction id, an image path, a full name and a
 * position name. Every field has a plain getter and setter with no checks, so the response holds
 * exactly what its producer stores.
 */
package com.valtabex.makub.services.response.model;

public class M_reqScanQR extends M_Result {
    /**
     * alert_type is an int with no constants or range defined here. Unset, it reads 0, so any code
     * that switches on it must decide what 0 means.
     */
    private int alert_type;
    private String alert_message;
    private String popup_title;
    private String company_name;
    /**
     * qr_tran_id is a String, so an id keeps any leading zeros or non-digit characters exactly as
     * produced.
     */
    private String qr_tran_id;
    private String image_path;
    private String full_name;
    private String position_name;
    /**
     * popup_detail and popup_title are separate strings set independently, so either may be null
     * while the other is filled.
     */
    private String popup_detail;

    public String getQr_tran_id() {
        return qr_tran_id;
    }

    public void setQr_tran_id(String qr_tran_id) {
        this.qr_tran_id = qr_tran_id;
    }

    public int getAlert_type() {
        return alert_type;
    }

    public void setAlert_type(int alert_type) {
        this.alert_type = alert_type;
    }

    public String getAlert_message() {
        return alert_message;
    }

    public void setAlert_message(String alert_message) {
        this.alert_message = alert_message;
    }

    public String getPopup_title() {
        return popup_title;
    }

    public void setPopup_title(String popup_title) {
        this.popup_title = popup_title;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getPopup_detail() {
        return popup_detail;
    }

    public void setPopup_detail(String popup_detail) {
        this.popup_detail = popup_detail;
    }
}
