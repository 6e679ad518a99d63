/*
 * Declares one callback that passes a single int time value.
 */
package com.valtabex.makub.interface_listener;

public interface OnItemClickMinute {
    void onItemClick(int time);
}
