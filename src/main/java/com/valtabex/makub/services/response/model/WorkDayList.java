/*
 * Serializable wrapper around a single list of WorkDay entries; the list is null until
 * setWork_day_list stores one.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkDayList implements Serializable {
    private ArrayList<WorkDay> work_day_list;

    public ArrayList<WorkDay> getWork_day_list() {
        return work_day_list;
    }

    public void setWork_day_list(ArrayList<WorkDay> work_day_list) {
        this.work_day_list = work_day_list;
    }
}
