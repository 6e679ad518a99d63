/*
 * Adds a token string, a key string and two flags to M_Result, each stored and returned as given.
 */
package com.valtabex.makub.services.response.model;

public class M_Login extends M_Result {

    private String token;
    /**
     * Kept as a plain String; this class neither decodes nor checks it.
     */
    private String key_aes;
    /**
     * reset_flag and lock_flag both default to false and are set independently.
     */
    private boolean reset_flag;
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

    public boolean isLock_flag() {
        return lock_flag;
    }

    public void setLock_flag(boolean lock_flag) {
        this.lock_flag = lock_flag;
    }
}
