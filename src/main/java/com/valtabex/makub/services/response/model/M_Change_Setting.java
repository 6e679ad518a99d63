/*
 * Adds one boolean and one string value to M_Result, each read and written directly.
 */
package com.valtabex.makub.services.response.model;

public class M_Change_Setting extends M_Result {

    /**
     * Defaults to false; current_value defaults to null and is independent of it.
     */
    private boolean current_flag;
    private String current_value;

    public String getCurrent_value() {
        return current_value;
    }

    public void setCurrent_value(String current_value) {
        this.current_value = current_value;
    }

    public boolean isCurrent_flag() {
        return current_flag;
    }

    public void setCurrent_flag(boolean current_flag) {
        this.current_flag = current_flag;
    }
}
