/*
 * Declares one callback that passes a selected company's int id.
 */
package com.valtabex.makub.interface_listener;

public interface OnSelectCompany {
    void onSelectCompany(int id);
}
