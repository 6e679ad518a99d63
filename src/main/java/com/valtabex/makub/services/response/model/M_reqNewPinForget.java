/*
 * Extends M_Result with pass_flag and a new_pin string. The two are set independently, so nothing
 * here ties a non-null new_pin to pass_flag being true.
 */
package com.valtabex.makub.services.response.model;

public class M_reqNewPinForget extends M_Result {
    private boolean pass_flag;
    private String new_pin;

    public boolean isPass_flag() {
        return pass_flag;
    }

    public void setPass_flag(boolean pass_flag) {
        this.pass_flag = pass_flag;
    }

    public String getNew_pin() {
        return new_pin;
    }

    public void setNew_pin(String new_pin) {
        this.new_pin = new_pin;
    }
}
