package com.valtabex.makub.services.response.model;

/**
 * Forgotten-PIN reply adding one message string to the result.
 */
public class M_Forget_Pin extends M_Result {
    private String message;

    public String getMessage() {
        return message;
    }
}
