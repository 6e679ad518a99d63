/*
 * Paged query of one form's history; page_index and page_size are ints, so unset ones go out as 0.
 */
package com.valtabex.makub.services.request.json;

public class J_Form_History {
    private String form_id;
    private int page_index;
    private int page_size;

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
