/*
 * Request holder for device code, token and language. Every field starts as an empty string, so
 * the getters return null only after the setter is passed null.
 */
package com.valtabex.makub.services.request.json;

public class J_reqDefaultInfoSocial {
    private String device_code = "";
    private String device_token = "";
    private String device_language = "";

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getDevice_language() {
        return device_language;
    }

    public void setDevice_language(String device_language) {
        this.device_language = device_language;
    }
}
