/*
 * Serializable holder for one CompanyTempInfo; Java serialization succeeds only if that object is
 * serializable too.
 */
package com.valtabex.makub.services.request.json;

import com.valtabex.makub.services.response.model.CompanyTempInfo;

import java.io.Serializable;

public class J_addCompanyTempInfo implements Serializable {
    private CompanyTempInfo company_temp_info;

    public CompanyTempInfo getCompany_temp_info() {
        return company_temp_info;
    }

    public void setCompany_temp_info(CompanyTempInfo company_temp_info) {
        this.company_temp_info = company_temp_info;
    }
}
