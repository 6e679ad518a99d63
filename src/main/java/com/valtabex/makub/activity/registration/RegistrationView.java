/*
 * Declares one callback for showing an invalid-input message on registration.
 */
package com.valtabex.makub.activity.registration;

public interface RegistrationView {
    void showInvalidText();
}
