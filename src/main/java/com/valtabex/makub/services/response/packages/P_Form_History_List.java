/*
 * Extends M_Result with a private list of FormList entries. It is preset to an empty list, so
 * callers get an empty list rather than null before anything is set.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.FormList;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_Form_History_List extends M_Result {
    private ArrayList<FormList> emp_form_list = new ArrayList<>();

    public ArrayList<FormList> getEmp_form_list() {
        return emp_form_list;
    }

    public void setEmp_form_list(ArrayList<FormList> emp_form_list) {
        this.emp_form_list = emp_form_list;
    }
}
