/*
 * Carries a list of WorkTimeSheetInfo entries alongside M_Result's members.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.WorkTimeSheetInfo;

import java.util.ArrayList;

public class P_WorkTimeSheetInfo extends M_Result {

    /**
     * Starts as an empty list, so the getter returns non-null unless null is set; package-private,
     * so same-package code can read or replace it without accessors.
     */
    ArrayList<WorkTimeSheetInfo> workTimeSheetInfos = new ArrayList<>();


    public ArrayList<WorkTimeSheetInfo> getWorkTimeSheetInfos() {
        return workTimeSheetInfos;
    }

    public void setWorkTimeSheetInfos(ArrayList<WorkTimeSheetInfo> workTimeSheetInfos) {
        this.workTimeSheetInfos = workTimeSheetInfos;
    }
}
