/*
 * Holds a single int setting_type, which reads 0 until it is set.
 */
package com.valtabex.makub.services.request.json;

public class J_Change_Setting {
    private int setting_type;

    public int getSetting_type() {
        return setting_type;
    }

    public void setSetting_type(int setting_type) {
        this.setting_type = setting_type;
    }
}
