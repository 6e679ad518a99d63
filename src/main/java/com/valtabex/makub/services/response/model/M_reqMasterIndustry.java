/*
 * Extends M_Result with a list of MasterIndustry entries. The field starts null, and the setter
 * stores the given list reference unchanged.
 */
package com.valtabex.makub.services.response.model;

import java.util.ArrayList;

public class M_reqMasterIndustry extends M_Result {
    private ArrayList<MasterIndustry> industry_list;

    public ArrayList<MasterIndustry> getIndustry_list() {
        return industry_list;
    }

    public void setIndustry_list(ArrayList<MasterIndustry> industry_list) {
        this.industry_list = industry_list;
    }
}
