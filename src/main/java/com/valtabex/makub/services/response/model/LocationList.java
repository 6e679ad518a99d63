/*
 * One check-in place from a reply. Gson fills main_flag and distance from matching keys, and they
 * read false and 0.0 when those keys are absent.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class LocationList implements Serializable {
    private String location_id;
    private String location_name;
    private boolean main_flag;
    private double distance;

    public String getLocation_id() {
        return location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public boolean isMain_flag() {
        return main_flag;
    }

    public double getDistance() {
        return distance;
    }
}
