/*
 * Reports whether the device's active network is connected, asking the system connectivity
 * service.
 */
package com.valtabex.makub.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check of the old AsyncTask service path.
 */
public class CheckOnline {

    public static boolean check(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network, as in airplane mode, gives null and counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
