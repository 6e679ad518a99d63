/*
 * Extends M_Result with a list of DepartList entries. The list starts empty, so getDepart_list
 * returns an empty list until a setter replaces it.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.DepartList;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_Department_List extends M_Result {
    ArrayList<DepartList> depart_list = new ArrayList<>();

    public ArrayList<DepartList> getDepart_list() {
        return depart_list;
    }

    public void setDepart_list(ArrayList<DepartList> depart_list) {
        this.depart_list = depart_list;
    }
}
