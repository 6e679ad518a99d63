package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

/** Stand-in for Fast Android Networking's AndroidNetworking: initialize keeps the OkHttpClient that requests are to use. */
public class AndroidNetworking {

    private static OkHttpClient okHttpClient;

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        AndroidNetworking.okHttpClient = okHttpClient;
    }
}
