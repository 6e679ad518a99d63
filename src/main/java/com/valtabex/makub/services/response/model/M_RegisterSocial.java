/*
 * Extends M_Authenticate with a registration token string and a dub_flag boolean, both read and
 * written through plain accessors.
 */
package com.valtabex.makub.services.response.model;

public class M_RegisterSocial extends M_Authenticate {
    /**
     * The token starts as an empty string, so the getter returns non-null until a caller sets
     * null.
     */
    private String regis_token = "";
    private boolean dub_flag;

    public String getRegis_token() {
        return regis_token;
    }

    public void setRegis_token(String regis_token) {
        this.regis_token = regis_token;
    }

    public boolean isDub_flag() {
        return dub_flag;
    }

    public void setDub_flag(boolean dub_flag) {
        this.dub_flag = dub_flag;
    }
}
