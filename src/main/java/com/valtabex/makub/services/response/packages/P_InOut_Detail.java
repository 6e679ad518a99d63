/*
 * Extends M_Result with a list of CheckHistoryDetailList entries. The list is held in a
 * package-private field that starts empty, so an unset response returns an empty list rather than
 * null.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.CheckHistoryDetailList;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_InOut_Detail extends M_Result {
    ArrayList<CheckHistoryDetailList> history_detail = new ArrayList<>();


    public ArrayList<CheckHistoryDetailList> getHistory_detail() {
        return history_detail;
    }

    public void setHistory_detail(ArrayList<CheckHistoryDetailList> history_detail) {
        this.history_detail = history_detail;
    }
}
