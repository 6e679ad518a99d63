/*
 * Declares five no-argument setup hooks for a dialog and fixes no order for calling them.
 */
package com.valtabex.makub.interface_listener;

public interface OnCreateDialogListener {
    void setDialog();

    void setView();

    void init();

    void setListener();

    void setDialogAnimate();
}
