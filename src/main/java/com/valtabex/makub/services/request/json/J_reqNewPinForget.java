/*
 * Serializable holder for one forgot_token string, null until set.
 */
package com.valtabex.makub.services.request.json;

import java.io.Serializable;

public class J_reqNewPinForget implements Serializable {
    private String forgot_token;

    public String getForgot_token() {
        return forgot_token;
    }

    public void setForgot_token(String forgot_token) {
        this.forgot_token = forgot_token;
    }
}
