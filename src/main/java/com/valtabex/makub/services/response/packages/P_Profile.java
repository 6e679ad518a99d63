/*
 * Extends M_Result with one M_Profile, which is created at construction so getProfileinfo returns
 * an object rather than null until a setter replaces it.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Profile;
import com.valtabex.makub.services.response.model.M_Result;

public class P_Profile extends M_Result {
    private M_Profile ProfileInfo = new M_Profile();

    public M_Profile getProfileinfo() {
        return ProfileInfo;
    }

    public void setProfileinfo(M_Profile profileInfo) {
        ProfileInfo = profileInfo;
    }
}
