package com.google.android.gcm;

import android.content.Context;

/** Stand-in for the GCM client library's GCMRegistrar: the registration id stored on the device, "" when there is none. */
public final class GCMRegistrar {

    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).getString("regId", "");
    }
}
