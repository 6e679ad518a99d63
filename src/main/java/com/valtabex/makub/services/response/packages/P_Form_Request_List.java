/*
 * Extends M_Result with a list of FormRequestList entries, a last-update string and a boolean
 * write flag.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.FormRequestList;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_Form_Request_List extends M_Result {
    /**
     * Starts as null, unlike form_list, which starts empty.
     */
    private String last_update;
    /**
     * A primitive boolean, so it reads false until setWrite_flag stores true.
     */
    private boolean write_flag;
    private ArrayList<FormRequestList> form_list = new ArrayList<>();

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public ArrayList<FormRequestList> getForm_list() {
        return form_list;
    }

    public void setForm_list(ArrayList<FormRequestList> form_list) {
        this.form_list = form_list;
    }

    public boolean isWrite_flag() {
        return write_flag;
    }

    public void setWrite_flag(boolean write_flag) {
        this.write_flag = write_flag;
    }
}
