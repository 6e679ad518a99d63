/*
 * Extends M_Result with an EmpList list that starts empty. The field is public, so callers can
 * reach it directly as well as through the accessors.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.EmpList;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_Employee_List extends M_Result {
    public ArrayList<EmpList> emp_list = new ArrayList<>();

    public ArrayList<EmpList> getEmp_list() {
        return emp_list;
    }

    public void setEmp_list(ArrayList<EmpList> emp_list) {
        this.emp_list = emp_list;
    }
}
