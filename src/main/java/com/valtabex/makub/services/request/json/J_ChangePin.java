/*
 * Holds the old and new PIN as plain strings; the setters only store them and check nothing.
 */
package com.valtabex.makub.services.request.json;

public class J_ChangePin {
    private String old_pin;
    private String new_pin;

    public void setOld_pin(String old_pin) {
        this.old_pin = old_pin;
    }

    public void setNew_pin(String new_pin) {
        this.new_pin = new_pin;
    }
}
