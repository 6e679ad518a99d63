/*
 * Extends M_Result with a list of CheckHistoryList entries. The field is package-private and
 * begins as an empty list, so an unset response returns an empty list, and the setter swaps in the
 * caller's reference.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.CheckHistoryList;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_InOut_History extends M_Result {
    ArrayList<CheckHistoryList> check_history_list = new ArrayList<>();

    public ArrayList<CheckHistoryList> getCheck_history_list() {
        return check_history_list;
    }

    public void setCheck_history_list(ArrayList<CheckHistoryList> check_history_list) {
        this.check_history_list = check_history_list;
    }
}
