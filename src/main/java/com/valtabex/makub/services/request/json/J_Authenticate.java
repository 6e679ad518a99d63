/*
 * Carries the device code, language and token for authentication; Gson writes each field under its
 * own name, and drops any left null.
 */
package com.valtabex.makub.services.request.json;

public class J_Authenticate {
    private String device_code;
    private String device_language;
    private String device_token;

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public void setDevice_language(String device_language) {
        this.device_language = device_language;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
