/*
 * Paged query of QR transaction history. The page fields are ints, so they are sent as 0 if unset.
 * scan_history_flag is sent as false unless set, and a null qr_tran_id is left out.
 */
package com.valtabex.makub.services.request.json;

public class J_reqQrTransactionHistory {
    private int page_index;
    private int page_size;
    private String qr_tran_id;
    private boolean scan_history_flag;

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setQr_tran_id(String qr_tran_id) {
        this.qr_tran_id = qr_tran_id;
    }

    public void setScan_history_flag(boolean scan_history_flag) {
        this.scan_history_flag = scan_history_flag;
    }
}
