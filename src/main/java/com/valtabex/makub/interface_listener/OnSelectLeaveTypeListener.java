/*
 * Declares one callback that passes a selected leave type's int id.
 */
package com.valtabex.makub.interface_listener;

public interface OnSelectLeaveTypeListener {
    void onSelectLeaveTye(int id);
}
