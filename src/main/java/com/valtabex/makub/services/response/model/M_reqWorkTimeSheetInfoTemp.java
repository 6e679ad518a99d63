/*
 * Extends M_Result with one WorkTimeSheetInfo, null until set, while
 * M_reqWorkTimeSheetInfoTempList carries a list of the same type.
 */
package com.valtabex.makub.services.response.model;

public class M_reqWorkTimeSheetInfoTemp extends M_Result {
    private WorkTimeSheetInfo work_time_sheet_info;

    public WorkTimeSheetInfo getWork_time_sheet_info() {
        return work_time_sheet_info;
    }

    public void setWork_time_sheet_info(WorkTimeSheetInfo work_time_sheet_info) {
        this.work_time_sheet_info = work_time_sheet_info;
    }
}
