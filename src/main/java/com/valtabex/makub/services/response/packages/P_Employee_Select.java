/*
 * Serializable holder for a list of M_Employee_Select entries, and it does not extend M_Result.
 * The list starts empty, and the setter swaps in the caller's list reference rather than copying
 * it.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Employee_Select;

import java.io.Serializable;
import java.util.ArrayList;

public class P_Employee_Select implements Serializable {
    private ArrayList<M_Employee_Select> mEmployeeSelects = new ArrayList<>();

    public ArrayList<M_Employee_Select> getmEmployeeSelects() {
        return mEmployeeSelects;
    }

    public void setmEmployeeSelects(ArrayList<M_Employee_Select> mEmployeeSelects) {
        this.mEmployeeSelects = mEmployeeSelects;
    }

}
