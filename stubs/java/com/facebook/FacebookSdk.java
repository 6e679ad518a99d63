package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK's FacebookSdk: the stand-in SDK needs no set-up. */
public final class FacebookSdk {

    public static void sdkInitialize(Context applicationContext) {
    }
}
