/*
 * One page of a paged response extending M_Result: the page's LeaveHistory entries, its page index
 * and the total page count. The list starts empty, not null, when nothing fills it.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.LeaveHistory;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_Leave_History extends M_Result {
    private ArrayList<LeaveHistory> leave_history_list = new ArrayList<>();
    private int page_index;
    private int page_total;

    public ArrayList<LeaveHistory> getLeave_history_list() {
        return leave_history_list;
    }

    public int getPage_index() {
        return page_index;
    }

    public int getPage_total() {
        return page_total;
    }
}
