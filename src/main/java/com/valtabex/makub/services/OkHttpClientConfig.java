/*
 * Builds the HTTP client on the first call and hands that same instance to every later caller,
 * with 30-second connect, read and write timeouts.
 */
package com.valtabex.makub.services;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the app, shared by Services (Retrofit) and AndroidNetworking.
 */
public class OkHttpClientConfig {

    private static final int TIMEOUT_SECONDS = 30;

    private static OkHttpClient okHttpClient;

    /**
     * Being synchronized keeps two threads that arrive before the client exists from building two
     * clients.
     */
    public static synchronized OkHttpClient getOkHttpClient(Context context) throws GeneralSecurityException, IOException {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
