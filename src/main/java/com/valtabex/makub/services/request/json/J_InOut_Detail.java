/*
 * Holds one check_id string, null until set.
 */
package com.valtabex.makub.services.request.json;

public class J_InOut_Detail {
    private String check_id;

    public String getCheck_id() {
        return check_id;
    }

    public void setCheck_id(String check_id) {
        this.check_id = check_id;
    }
}
