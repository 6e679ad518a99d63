/*
 * Holds a single package-private header name constant.
 */
package com.valtabex.makub.services;

class RequestHeader {

    public static final String X_MAKUB_AUTHUSERNAME = "";

}
