package com.valtabex.makub.services.response.model;

/**
 * Adds only time_type; everything else this response carries comes from M_Result.
 */
public class M_reqCheckWorkTime extends M_Result {
    private int time_type;

    public int getTime_type() {
        return time_type;
    }
}
