package com.facebook;

/** Stand-in for the Facebook SDK's AccessToken: the signed-in Facebook user's token (null when signed out). */
public final class AccessToken {

    private static AccessToken currentAccessToken;

    final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
