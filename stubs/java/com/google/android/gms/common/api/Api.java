package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Api token (such as LocationServices.API) handed to GoogleApiClient.Builder.addApi. */
public final class Api {
}
