/*
 * Serializable holder for a list of WorkTimeSheetInfo entries. Java serialization of it succeeds
 * only if every element in the list is itself serializable, and the field stays null until set.
 */
package com.valtabex.makub.services.request.json;

import com.valtabex.makub.services.response.model.WorkTimeSheetInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class J_AddWorkTimeSheetInfoTempList implements Serializable {
    ArrayList<WorkTimeSheetInfo> work_time_sheet_info;

    public ArrayList<WorkTimeSheetInfo> getWork_time_sheet_info() {
        return work_time_sheet_info;
    }

    public void setWork_time_sheet_info(ArrayList<WorkTimeSheetInfo> work_time_sheet_info) {
        this.work_time_sheet_info = work_time_sheet_info;
    }
}
