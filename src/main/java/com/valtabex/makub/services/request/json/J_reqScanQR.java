/*
 * Mutable holder of two int codes and one string key; each private field is read and written only
 * through its matching getter and setter, with no validation or conversion.
 */
package com.valtabex.makub.services.request.json;

public class J_reqScanQR {
    private int scan_type;
    private String qr_key;
    private int qr_type;

    public int getScan_type() {
        return scan_type;
    }

    public void setScan_type(int scan_type) {
        this.scan_type = scan_type;
    }

    public String getQr_key() {
        return qr_key;
    }

    public void setQr_key(String qr_key) {
        this.qr_key = qr_key;
    }

    public int getQr_type() {
        return qr_type;
    }

    public void setQr_type(int qr_type) {
        this.qr_type = qr_type;
    }
}
