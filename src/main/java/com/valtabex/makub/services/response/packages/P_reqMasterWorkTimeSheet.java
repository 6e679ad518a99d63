/*
 * Carries a list of MasterWorkTimeSheet entries alongside M_Result's members.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.MasterWorkTimeSheet;

import java.util.ArrayList;

public class P_reqMasterWorkTimeSheet extends M_Result {


    /**
     * Initialised empty so an instance built without the setter still yields a non-null list;
     * package-private, so same-package code can bypass the accessors.
     */
    ArrayList<MasterWorkTimeSheet> work_time_sheet_list = new ArrayList<>();


    public ArrayList<MasterWorkTimeSheet> getWork_time_sheet_list() {
        return work_time_sheet_list;
    }

    public void setWork_time_sheet_list(ArrayList<MasterWorkTimeSheet> work_time_sheet_list) {
        this.work_time_sheet_list = work_time_sheet_list;
    }
}
