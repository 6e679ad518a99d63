/*
 * Pairs an employee id string with a selection flag; it is Serializable and does not extend
 * M_Result.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class M_Employee_Select implements Serializable {
    private String emp_id;
    private boolean emp_select;

    public String getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public boolean isEmp_select() {
        return emp_select;
    }

    public void setEmp_select(boolean emp_select) {
        this.emp_select = emp_select;
    }
}
