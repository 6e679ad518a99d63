/*
 * Extends M_Result with one ProfileInfo, created when the response is built, so the getter stays
 * non-null until setProfileInfo stores null.
 */
package com.valtabex.makub.services.response.model;

import com.valtabex.makub.services.response.packages.ProfileInfo;

public class P_reqProfileSocialInfo extends M_Result {
    private ProfileInfo ProfileInfo = new ProfileInfo();

    public ProfileInfo getProfileInfo() {
        return ProfileInfo;
    }

    public void setProfileInfo(ProfileInfo profileInfo) {
        ProfileInfo = profileInfo;
    }
}
