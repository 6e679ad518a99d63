/*
 * Coordinates for the check-time alert query, both held and sent as strings rather than numbers.
 */
package com.valtabex.makub.services.request.json;

public class J_Check_Time_Alert {
    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
