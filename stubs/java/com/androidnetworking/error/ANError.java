package com.androidnetworking.error;

/** Stand-in for Fast Android Networking's ANError: a failed request and its HTTP error code. */
public class ANError extends Exception {

    private final int errorCode;

    public ANError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
