/*
 * Holds a list of WorkTimeSheetInfo entries; unlike the other packages here it does not extend
 * M_Result.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.WorkTimeSheetInfo;

import java.util.ArrayList;

public class P_addWorkTimeSheetInfoTempList {

    /**
     * Begins empty and is replaced whole by the setter, which keeps the given reference rather
     * than copying.
     */
    private ArrayList<WorkTimeSheetInfo>  work_time_sheet_info = new ArrayList<>();

    public ArrayList<WorkTimeSheetInfo> getWork_time_sheet_info() {
        return work_time_sheet_info;
    }

    public void setWork_time_sheet_info(ArrayList<WorkTimeSheetInfo> work_time_sheet_info) {
        this.work_time_sheet_info = work_time_sheet_info;
    }
}
