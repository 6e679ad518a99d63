package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for Google Play services' fused location API: it hands on the locations that Android's
 * own LocationManager reports (GPS and network; network only below high accuracy) to the listener,
 * the last known one at once, until the client is disconnected.
 */
public class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = (client, request, listener) -> {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        String[] providers = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        android.location.LocationListener forward = listener::onLocationChanged;
        Location last = null;
        for (String provider : providers) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, request.interval, 0, forward);
                if (last == null) {
                    last = manager.getLastKnownLocation(provider);
                }
            }
        }
        client.addDisconnectAction(() -> manager.removeUpdates(forward));
        if (last != null) {
            listener.onLocationChanged(last);
        }
    };
}
