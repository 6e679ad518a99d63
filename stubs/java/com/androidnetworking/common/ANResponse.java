package com.androidnetworking.common;

import com.androidnetworking.error.ANError;

/** Stand-in for Fast Android Networking's ANResponse: the result of a request, or its error. */
public class ANResponse<T> {

    private final T result;
    private final ANError error;

    public ANResponse(T result) {
        this.result = result;
        this.error = null;
    }

    public ANResponse(ANError error) {
        this.result = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public ANError getError() {
        return error;
    }

    public T getResult() {
        return result;
    }
}
