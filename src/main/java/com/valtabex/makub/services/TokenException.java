/*
 * Checked exception that carries a text message; getMessage returns the superclass message
 * unchanged.
 */
package com.valtabex.makub.services;

public class TokenException extends Exception {
    public TokenException(String exc){
        super(exc);
    }
    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
