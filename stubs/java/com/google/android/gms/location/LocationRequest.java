package com.google.android.gms.location;

/** Stand-in for Google Play services' LocationRequest: the update interval and accuracy asked of the fused location API. */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;
    int priority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    /** Updates come from Android's LocationManager at the interval; none come faster. */
    public void setFastestInterval(long millis) {
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
