/*
 * Paged query of leave history by leave type and an optional transaction id. The three ints are
 * sent as 0 when never set, while a null transaction id is omitted.
 */
package com.valtabex.makub.services.request.json;

public class J_Leave_History {
    private int leave_type_id;
    private String leave_tran_id;
    private int page_index;
    private int page_size;

    public void setLeave_type_id(int leave_type_id) {
        this.leave_type_id = leave_type_id;
    }

    public void setLeave_tran_id(String leave_tran_id) {
        this.leave_tran_id = leave_tran_id;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
