/*
 * Carries a list of QrTransactionHistory entries alongside M_Result's members.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.QrTransactionHistory;

import java.util.ArrayList;

public class P_reqQrTransactionHistory extends M_Result {

    /**
     * Unlike the master-list packages this field has no initialiser, so getQr_tran_histtory
     * returns null until the setter runs.
     */
    private ArrayList<QrTransactionHistory> qr_tran_histtory;

    public ArrayList<QrTransactionHistory> getQr_tran_histtory() {
        return qr_tran_histtory;
    }

    public void setQr_tran_histtory(ArrayList<QrTransactionHistory> qr_tran_histtory) {
        this.qr_tran_histtory = qr_tran_histtory;
    }
}
