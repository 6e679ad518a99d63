/*
 * Request body with one date string, which Gson sends under the key date.
 */
package com.valtabex.makub.services.request.json;

public class J_Admin_History {
    private String date;

    public void setDate(String date) {
        this.date = date;
    }
}
