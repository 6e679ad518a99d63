package com.valtabex.makub.services.response.model;

/**
 * Adds three strings to the result fields; the getters return them as received.
 */
public class M_reqDefaultInfoV2 extends M_Result {
    private String key_aes;
    private String device_id;
    private String device_code;

    public String getKey_aes() {
        return key_aes;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_code() {
        return device_code;
    }
}
