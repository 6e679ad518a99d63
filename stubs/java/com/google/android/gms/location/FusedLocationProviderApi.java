package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for Google Play services' FusedLocationProviderApi (see LocationServices.FusedLocationApi). */
public interface FusedLocationProviderApi {
    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);
}
