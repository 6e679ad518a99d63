package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class Company_data implements Serializable {
    private String company_id;
    private String company_name;
    private String company_logo;
    /**
     * Set on the client only, to mark the company picked in a list.
     */
    private boolean selected;

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
