/*
 * The constructor runs getLocation once, and callers may run it again. Each run re-checks which
 * providers are on. It uses the network provider's last known fix, then the GPS provider's, and
 * with neither it asks for one update, which arrives later in onLocationChanged. location,
 * latitude and longitude are only changed together in setLocation.
 */
package com.valtabex.makub.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.valtabex.makub.R;

/**
 * Device position from Android's LocationManager (network or GPS provider). The position is read
 * when the tracker is made and on each getLocation(); when no provider is on, canGetLocation() is
 * false and showSettingsAlert() offers the location settings.
 */
public class GPSTracker implements LocationListener {

    private final Context mContext;

    private LocationManager locationManager;
    private Location location;
    private double latitude;
    private double longitude;
    /**
     * Rewritten by every getLocation run; it says a provider is on, not that a fix exists.
     */
    private boolean canGetLocation = false;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    /**
     * Returns the stored location, which may be null or older than this call; a fix asked for here
     * only lands later through onLocationChanged.
     */
    public Location getLocation() {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            canGetLocation = false;
            return location;
        }

        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough; with both off the stored position is returned unchanged.
        canGetLocation = isGPSEnabled || isNetworkEnabled;
        if (!canGetLocation) {
            return location;
        }

        try {
            Location last = null;
            // Network first; GPS's last fix is read only when network has none.
            if (isNetworkEnabled) {
                last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last == null && isGPSEnabled) {
                last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

            if (last != null) {
                setLocation(last);
            } else {
                // No fix yet: ask the provider for one; it arrives in onLocationChanged.
                String provider = isGPSEnabled ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
                // The fix is delivered on the main looper, so onLocationChanged runs on the main
                // thread whichever thread called this.
                locationManager.requestSingleUpdate(provider, this, mContext.getMainLooper());
            }
        } catch (SecurityException e) {
            // No location permission: the position stays as it was.
            e.printStackTrace();
        }
        return location;
    }

    /**
     * latitude and longitude read 0.0 until this runs for the first time.
     */
    private void setLocation(Location newLocation) {
        location = newLocation;
        latitude = newLocation.getLatitude();
        longitude = newLocation.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * Asks the user to turn location on; "Settings" opens the system location settings.
     */
    public void showSettingsAlert() {
        // Needs a context that can show a window, such as an Activity.
        new AlertDialog.Builder(mContext)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // Receives the fix asked for by requestSingleUpdate.
        setLocation(newLocation);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Provider changes are ignored; canGetLocation changes only on the next getLocation run.
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
