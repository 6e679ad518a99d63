/*
 * Names the chosen company by its id string.
 */
package com.valtabex.makub.services.request.json;

public class J_SelectCompany {
    private String company_id;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}
