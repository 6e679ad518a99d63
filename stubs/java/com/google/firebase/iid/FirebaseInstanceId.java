package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Firebase's FirebaseInstanceId: the push token is made once on this device and kept
 * in the app's SharedPreferences (in memory only while no app is running).
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static String tokenWithoutApp;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            if (tokenWithoutApp == null) {
                tokenWithoutApp = UUID.randomUUID().toString();
            }
            return tokenWithoutApp;
        }
        SharedPreferences prefs = application.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
