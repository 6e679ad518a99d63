/*
 * Extends M_Result with one CompanyTempInfo, created by the field initializer. The getter
 * therefore returns non-null until setCompany_temp_info stores null.
 */
package com.valtabex.makub.services.response.model;

public class M_reqCompanyTempInfo extends M_Result {
    private CompanyTempInfo company_temp_info = new CompanyTempInfo();

    public CompanyTempInfo getCompany_temp_info() {
        return company_temp_info;
    }

    public void setCompany_temp_info(CompanyTempInfo company_temp_info) {
        this.company_temp_info = company_temp_info;
    }
}
