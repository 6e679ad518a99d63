/*
 * Extends M_Result with three strings, token, key_aes and current_lang, and two booleans,
 * reset_flag and lock_flag, each behind a plain getter and setter.
 */
package com.valtabex.makub.services.response.model;

public class M_reqLoginSocial extends M_Result {
    private String token;
    /**
     * key_aes is held as a plain string, and this class neither encodes nor checks it, so it is
     * returned exactly as set.
     */
    private String key_aes;
    /**
     * Both flags read false unless set, so a response whose producer skips them reports neither
     * condition.
     */
    private boolean reset_flag;
    private String current_lang;
    private boolean lock_flag;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey_aes() {
        return key_aes;
    }

    public void setKey_aes(String key_aes) {
        this.key_aes = key_aes;
    }

    public boolean isReset_flag() {
        return reset_flag;
    }

    public void setReset_flag(boolean reset_flag) {
        this.reset_flag = reset_flag;
    }

    public String getCurrent_lang() {
        return current_lang;
    }

    public void setCurrent_lang(String current_lang) {
        this.current_lang = current_lang;
    }

    public boolean isLock_flag() {
        return lock_flag;
    }

    public void setLock_flag(boolean lock_flag) {
        this.lock_flag = lock_flag;
    }
}
