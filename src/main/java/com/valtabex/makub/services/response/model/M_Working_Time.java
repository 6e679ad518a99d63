package com.valtabex.makub.services.response.model;

public class M_Working_Time extends M_Result {
    /**
     * Working time is an unparsed string, and it stays null until set.
     */
    private String working_time;

    public String getWorking_time() {
        return working_time;
    }

    public void setWorking_time(String working_time) {
        this.working_time = working_time;
    }
}
