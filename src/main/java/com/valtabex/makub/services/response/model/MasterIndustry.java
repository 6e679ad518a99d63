package com.valtabex.makub.services.response.model;

import java.io.Serializable;

/**
 * One industry entry; the id is an int here, while CompanyTempInfo keeps industry_id as a string.
 */
public class MasterIndustry implements Serializable {
    private int industry_id;
    private String industry_name;

    public int getIndustry_id() {
        return industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }
}
