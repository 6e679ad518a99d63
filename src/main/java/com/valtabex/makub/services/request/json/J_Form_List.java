/*
 * Carries one last_update string, which Gson leaves out when null.
 */
package com.valtabex.makub.services.request.json;

public class J_Form_List {
    private String last_update;

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }
}
