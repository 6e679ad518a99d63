/*
 * Holds a list of Company_data entries, and the list starts empty. Unlike most packages here, it
 * does not extend M_Result.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.Company_data;

import java.util.ArrayList;

public class P_Company_Data {
    ArrayList<Company_data> company_data = new ArrayList<>();

    public ArrayList<Company_data> getCompany_data() {
        return company_data;
    }

    public void setCompany_data(ArrayList<Company_data> company_data) {
        this.company_data = company_data;
    }
}
