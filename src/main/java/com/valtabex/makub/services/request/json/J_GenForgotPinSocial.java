/*
 * Forgotten-PIN request for social login, with a user name and device code.
 */
package com.valtabex.makub.services.request.json;

public class J_GenForgotPinSocial {
    private String user_name;
    private String device_code;

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }
}
