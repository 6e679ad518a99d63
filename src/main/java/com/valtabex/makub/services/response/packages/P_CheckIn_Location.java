/*
 * Response extending M_Result with a list of LocationList entries; the list starts empty rather
 * than null if nothing fills it.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.LocationList;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_CheckIn_Location extends M_Result {
    private ArrayList<LocationList> location_list = new ArrayList<>();

    public ArrayList<LocationList> getLocation_list() {
        return location_list;
    }
}
