/*
 * Declares three no-argument setup hooks: view, init and listener.
 */
package com.valtabex.makub.interface_listener;

public interface OnCreateListener {
    void setView();
    void init();
    void setListener();
}
