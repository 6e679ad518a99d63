/*
 * Paged query of leave approval history, optionally narrowed by a leave transaction id. The page
 * fields are ints that are sent as 0 when never set.
 */
package com.valtabex.makub.services.request.json;

public class J_Leave_Approve_History {
    private int page_index;
    private int page_size;
    private String leave_tran_id;

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setLeave_tran_id(String leave_tran_id) {
        this.leave_tran_id = leave_tran_id;
    }
}
