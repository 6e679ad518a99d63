/*
 * Picks information by an int type, sent as 0 if unset.
 */
package com.valtabex.makub.services.request.json;

public class J_Information {
    private int info_type;

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }
}
