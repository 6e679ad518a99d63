/*
 * Declares one callback that passes the chosen gender as an int.
 */
package com.valtabex.makub.interface_listener;

public interface OnSelectGenderListener {
    void onSelectGender(int gender);
}
