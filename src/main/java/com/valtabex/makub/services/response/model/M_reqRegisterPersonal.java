/*
 * Extends M_Result with two booleans, dub_flag and notfound_flag. Both read false unless set, and
 * because each is set on its own, both may be true at once.
 */
package com.valtabex.makub.services.response.model;

public class M_reqRegisterPersonal extends M_Result {
    private boolean dub_flag;
    private boolean notfound_flag;

    public boolean isDub_flag() {
        return dub_flag;
    }

    public void setDub_flag(boolean dub_flag) {
        this.dub_flag = dub_flag;
    }

    public boolean isNotfound_flag() {
        return notfound_flag;
    }

    public void setNotfound_flag(boolean notfound_flag) {
        this.notfound_flag = notfound_flag;
    }
}
