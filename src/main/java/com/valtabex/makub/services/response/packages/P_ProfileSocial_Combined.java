/*
 * Pairs a P_reqProfileSocialInfo with an M_Result in public fields that the constructor assigns.
 * The second field is declared as M_Result itself, so callers see only what M_Result exposes.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.P_reqProfileSocialInfo;

public class P_ProfileSocial_Combined {
    public P_reqProfileSocialInfo pReqProfileSocialInfo;
    public M_Result pUpdateProfileSocial;

    public P_ProfileSocial_Combined(P_reqProfileSocialInfo pReqProfileSocialInfo, M_Result pUpdateProfileSocial) {
        this.pReqProfileSocialInfo = pReqProfileSocialInfo;
        this.pUpdateProfileSocial = pUpdateProfileSocial;
    }
}
