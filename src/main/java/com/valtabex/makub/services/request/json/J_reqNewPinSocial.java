/*
 * Serializable holder for one boolean company_flag, which defaults to false.
 */
package com.valtabex.makub.services.request.json;

import java.io.Serializable;

public class J_reqNewPinSocial implements Serializable {
    private boolean company_flag;

    public boolean isCompany_flag() {
        return company_flag;
    }

    public void setCompany_flag(boolean company_flag) {
        this.company_flag = company_flag;
    }
}
