/*
 * Response package that extends M_Result with a list of AllEmpWorkTimeSheet entries and a date
 * string.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.AllEmpWorkTimeSheet;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_Admin_History extends M_Result {
    /**
     * Package-private and preset to an empty list, so an unset response returns an empty list
     * rather than null.
     */
    ArrayList<AllEmpWorkTimeSheet> emp_work_time_list = new ArrayList<>();
    private String date;

    public ArrayList<AllEmpWorkTimeSheet> getEmp_work_time_list() {
        return emp_work_time_list;
    }

    public void setEmp_work_time_list(ArrayList<AllEmpWorkTimeSheet> emp_work_time_list) {
        this.emp_work_time_list = emp_work_time_list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
