/*
 * Adds device identifiers, a key string and two flags to M_Result. Each getter returns its field
 * exactly as last set; the strings default to null and the flags to false.
 */
package com.valtabex.makub.services.response.model;

public class M_Authenticate extends M_Result {

    private String device_id;
    private String device_code;
    /**
     * Held as a plain String; this class neither decodes nor checks it.
     */
    private String key_aes;
    private boolean first_flag;
    /**
     * delete_flag and delete_message are independent fields; a message can be set while the flag
     * stays false.
     */
    private boolean delete_flag;
    private String delete_message;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getKey_aes() {
        return key_aes;
    }

    public void setKey_aes(String key_aes) {
        this.key_aes = key_aes;
    }

    public boolean isFirst_flag() {
        return first_flag;
    }

    public void setFirst_flag(boolean first_flag) {
        this.first_flag = first_flag;
    }

    public boolean isDelete_flag() {
        return delete_flag;
    }

    public void setDelete_flag(boolean delete_flag) {
        this.delete_flag = delete_flag;
    }

    public String getDelete_message() {
        return delete_message;
    }

    public void setDelete_message(String delete_message) {
        this.delete_message = delete_message;
    }
}
