/*
 * Holds a single int time_type, which reads 0 until it is set.
 */
package com.valtabex.makub.services.request.json;

public class J_Working_Time {
    private int time_type;

    public int getTime_type() {
        return time_type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }
}
