/*
 * Wraps one boolean flag, which is false until setSizeZero stores another value.
 */
package com.valtabex.makub.services.response.model;

public class RemoveHolidayBus {
    private boolean isSizeZero;

    public boolean isSizeZero() {
        return isSizeZero;
    }

    public void setSizeZero(boolean sizeZero) {
        isSizeZero = sizeZero;
    }
}
