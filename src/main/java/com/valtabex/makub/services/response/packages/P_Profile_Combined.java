/*
 * Pairs a profile response with an M_Result in two public fields set by the constructor.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;

public class P_Profile_Combined {
    public P_Profile pProfile;
    public M_Result pUpdateProfile;

    public P_Profile_Combined(P_Profile pProfile, M_Result pUpdateProfile) {
        this.pProfile = pProfile;
        this.pUpdateProfile = pUpdateProfile;
    }
}
