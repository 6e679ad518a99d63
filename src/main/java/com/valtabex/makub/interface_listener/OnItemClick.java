/*
 * Declares one callback that takes a clicked item's int position.
 */
package com.valtabex.makub.interface_listener;

public interface OnItemClick {
    void onClickItem(int position);
}
