/*
 * Extends M_Result with an ArrayList of WorkTimeSheetInfo held in work_time_sheet_info. The field
 * starts null, and the setter stores the caller's list reference as given.
 */
package com.valtabex.makub.services.response.model;

import java.util.ArrayList;

public class M_reqWorkTimeSheetInfoTempList extends M_Result {

    private ArrayList<WorkTimeSheetInfo> work_time_sheet_info;

    public ArrayList<WorkTimeSheetInfo> getWork_time_sheet_info() {
        return work_time_sheet_info;
    }

    public void setWork_time_sheet_info(ArrayList<WorkTimeSheetInfo> work_time_sheet_info) {
        this.work_time_sheet_info = work_time_sheet_info;
    }
}
