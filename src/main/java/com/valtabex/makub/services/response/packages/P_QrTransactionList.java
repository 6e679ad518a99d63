/*
 * Extends M_Result with a list of QrTransaction entries. The private list starts empty, so
 * getQr_tran_list returns an empty list rather than null until a setter stores another reference.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.QrTransaction;

import java.util.ArrayList;

public class P_QrTransactionList extends M_Result {
    private ArrayList<QrTransaction> qr_tran_list = new ArrayList<>();

    public ArrayList<QrTransaction> getQr_tran_list() {
        return qr_tran_list;
    }

    public void setQr_tran_list(ArrayList<QrTransaction> qr_tran_list) {
        this.qr_tran_list = qr_tran_list;
    }
}
