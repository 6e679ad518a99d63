/*
 * One page of a paged response extending M_Result: the page's FormList entries, its page index and
 * the total number of pages. The list starts empty, not null.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.FormList;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_Form_History extends M_Result {
    private ArrayList<FormList> form_list = new ArrayList<>();
    private int page_index;
    private int page_total;

    public ArrayList<FormList> getForm_list() {
        return form_list;
    }

    public int getPage_index() {
        return page_index;
    }

    public int getPage_total() {
        return page_total;
    }
}
