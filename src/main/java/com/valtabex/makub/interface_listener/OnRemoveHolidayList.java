/*
 * Declares one callback that takes a checked state, an int id and a list position.
 */
package com.valtabex.makub.interface_listener;

public interface OnRemoveHolidayList {
    void onRemove(boolean isChecked,int id,int position);
}
