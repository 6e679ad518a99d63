/*
 * Carries a list of DepartList entries alongside M_Result's members.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.DepartList;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_reqMasterDepartment extends M_Result {
    /**
     * Begins empty; package-private, so same-package code can reach it directly, and the setter
     * stores the caller's list reference.
     */
    ArrayList<DepartList> department_list = new ArrayList<>();

    public ArrayList<DepartList> getDepartment_list() {
        return department_list;
    }

    public void setDepartment_list(ArrayList<DepartList> department_list) {
        this.department_list = department_list;
    }
}
