/*
 * Body of a check-in or check-out: the place's id and name, its coordinates as strings, the kind
 * of check and a reason.
 */
package com.valtabex.makub.services.request.json;

public class J_Check_Time {
    private String location_id;
    private String location_name;
    private String latitude;
    private String longitude;
    /**
     * An int, so it is sent as 0 if never set; the strings are instead omitted when null.
     */
    private int check_type;
    private String reason;

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCheck_type(int check_type) {
        this.check_type = check_type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
