/*
 * Extends M_Result with a P_Company_Data value and a list of Company_data entries. The list starts
 * empty rather than null, so callers can add to it directly. setCompany_list replaces the list
 * with the reference it is given, and p_company_data starts null.
 */
package com.valtabex.makub.services.response.model;

import com.valtabex.makub.services.response.packages.P_Company_Data;

import java.util.ArrayList;

public class M_reqCompanyList extends M_Result {
    public P_Company_Data p_company_data;
    ArrayList<Company_data> company_list = new ArrayList<>();

    public ArrayList<Company_data> getCompany_list() {
        return company_list;
    }

    public void setCompany_list(ArrayList<Company_data> company_list) {
        this.company_list = company_list;
    }

    public P_Company_Data getP_company_data() {
        return p_company_data;
    }

    public void setP_company_data(P_Company_Data p_company_data) {
        this.p_company_data = p_company_data;
    }
}
