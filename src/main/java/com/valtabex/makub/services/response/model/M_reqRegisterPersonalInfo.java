/*
 * Extends M_Result with a P_PersonalInfo payload that starts null and is replaced as a whole by
 * setPersonal_info.
 */
package com.valtabex.makub.services.response.model;

import com.valtabex.makub.services.response.packages.P_PersonalInfo;

public class M_reqRegisterPersonalInfo extends M_Result {
    private P_PersonalInfo personal_info;

    public P_PersonalInfo getPersonal_info() {
        return personal_info;
    }

    public void setPersonal_info(P_PersonalInfo personal_info) {
        this.personal_info = personal_info;
    }
}
