package com.valtabex.makub.services.response.model;

import java.io.Serializable;

/**
 * Company details that Gson can fill from a reply and the client can also fill through the
 * setters. It is Serializable, so it can travel between screens.
 */
public class CompanyTempInfo implements Serializable {
    private String company_name;
    private String company_name_nd;
    private String industry_id;
    private String industry_name;
    private String round_year_start;
    private String round_year_end;
    private String owner_email;
    /**
     * Coordinates are kept as strings, unlike the double coordinates in the event bodies, so any
     * numeric use needs parsing first.
     */
    private String company_lat;
    private String company_long;
    /**
     * A primitive, so it reads as false when the reply lacks the key or the setter is never
     * called.
     */
    private boolean owner_flag;

    /**
     * Getters and setters only read and write the fields, with no checks and no copies.
     */
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_name_nd() {
        return company_name_nd;
    }

    public void setCompany_name_nd(String company_name_nd) {
        this.company_name_nd = company_name_nd;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getRound_year_start() {
        return round_year_start;
    }

    public void setRound_year_start(String round_year_start) {
        this.round_year_start = round_year_start;
    }

    public String getRound_year_end() {
        return round_year_end;
    }

    public void setRound_year_end(String round_year_end) {
        this.round_year_end = round_year_end;
    }

    public String getOwner_email() {
        return owner_email;
    }

    public void setOwner_email(String owner_email) {
        this.owner_email = owner_email;
    }

    /**
     * The coordinates and owner_flag have setters but no getters here.
     */
    public void setCompany_lat(String company_lat) {
        this.company_lat = company_lat;
    }

    public void setCompany_long(String company_long) {
        this.company_long = company_long;
    }

    public void setOwner_flag(boolean owner_flag) {
        this.owner_flag = owner_flag;
    }
}
