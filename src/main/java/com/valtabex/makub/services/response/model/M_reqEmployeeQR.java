/*
 * Extends M_Result with emp_qr_path, a string that stays null until setEmp_qr_path is called.
 */
package com.valtabex.makub.services.response.model;

public class M_reqEmployeeQR extends M_Result {
    private String emp_qr_path;

    public String getEmp_qr_path() {
        return emp_qr_path;
    }

    public void setEmp_qr_path(String emp_qr_path) {
        this.emp_qr_path = emp_qr_path;
    }
}
