/*
 * Adds version and update details to M_Result, each stored and returned as given. The class
 * compares no versions itself; it only carries the values set on it.
 */
package com.valtabex.makub.services.response.model;

public class M_AppVersion extends M_Result {

    /**
     * An int rather than a boolean, so it defaults to 0 and can hold more than two values, while
     * show_dialog is a boolean defaulting to false.
     */
    private int force_update;
    /**
     * Kept as a string; any version comparison is left to callers.
     */
    private String server_version;
    private String update_link;
    private boolean show_dialog;
    private String message;

    public int getForce_update() {
        return force_update;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public String getServer_version() {
        return server_version;
    }

    public void setServer_version(String server_version) {
        this.server_version = server_version;
    }

    public String getUpdate_link() {
        return update_link;
    }

    public void setUpdate_link(String update_link) {
        this.update_link = update_link;
    }

    public boolean isShow_dialog() {
        return show_dialog;
    }

    public void setShow_dialog(boolean show_dialog) {
        this.show_dialog = show_dialog;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
