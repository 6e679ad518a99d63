/*
 * Mutable pair of strings, mobile_No and line_Id, each null until its setter runs. Unlike most
 * response models in this package, it does not implement Serializable.
 */
package com.valtabex.makub.services.response.model;

public class EDTmobileNo_lineId_Model {
    private String mobile_No;
    private String line_Id;

    public String getMobile_No() {
        return mobile_No;
    }

    public void setMobile_No(String mobile_No) {
        this.mobile_No = mobile_No;
    }

    public String getLine_Id() {
        return line_Id;
    }

    public void setLine_Id(String line_Id) {
        this.line_Id = line_Id;
    }
    
}
