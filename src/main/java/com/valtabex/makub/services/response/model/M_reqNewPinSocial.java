/*
 * Extends M_Result with one key_aes string, returned unchanged from whatever setKey_aes stored.
 */
package com.valtabex.makub.services.response.model;

public class M_reqNewPinSocial extends M_Result {
    private String key_aes;

    public String getKey_aes() {
        return key_aes;
    }

    public void setKey_aes(String key_aes) {
        this.key_aes = key_aes;
    }
}
