/*
 * Device details sent at login: id, push token, type, OS version, app version and model.
 * J_Login_Social extends this class without adding fields, so a change here changes both bodies.
 */
package com.valtabex.makub.services.request.json;

public class J_Login {
    private String device_id;
    private String device_token;
    /**
     * The only int here, so it is sent as 0 when not set, while null strings are left out.
     */
    private int device_type;
    private String device_os_version;
    private String app_version;
    private String device_model;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setDevice_os_version(String device_os_version) {
        this.device_os_version = device_os_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }
}
