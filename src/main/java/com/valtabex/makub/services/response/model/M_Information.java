/*
 * Adds a list of InfoList entries to M_Result, starting as an empty ArrayList.
 */
package com.valtabex.makub.services.response.model;

import java.util.ArrayList;

public class M_Information extends M_Result {
    private ArrayList<InfoList> info_list = new ArrayList<>();

    public ArrayList<InfoList> getInfo_list() {
        // Returns the live list, not a copy, so changes made through it alter this object.
        return info_list;
    }

    /**
     * Stores the given reference; null replaces the empty default and is returned afterwards.
     */
    public void setInfo_list(ArrayList<InfoList> info_list) {
        this.info_list = info_list;
    }
}
