/*
 * Holds one company_news_id string, null until set.
 */
package com.valtabex.makub.services.request.json;

public class J_News_Info {
    private String company_news_id;

    public String getCompany_news_id() {
        return company_news_id;
    }

    public void setCompany_news_id(String company_news_id) {
        this.company_news_id = company_news_id;
    }
}
