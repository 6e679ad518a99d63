/*
 * Extends M_Result with a list of NewsList entries. The list starts empty, so an unset response
 * yields an empty list rather than null.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.NewsList;

import java.util.ArrayList;

public class P_News_List extends M_Result {
    ArrayList<NewsList> news_list = new ArrayList<>();

    public ArrayList<NewsList> getNews_list() {
        return news_list;
    }

    public void setNews_list(ArrayList<NewsList> news_list) {
        this.news_list = news_list;
    }
}
