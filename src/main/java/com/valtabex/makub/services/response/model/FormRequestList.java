/*
 * Serializable description of one requestable form: two ids, an icon string, a title, a
 * description, detail text, a remark and a list of question definitions. The constructor starts
 * form_question as an empty list. Setters store references as given, and the getter returns the
 * same list object, so edits made through it change this instance.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FormRequestList implements Serializable {
    /**
     * form_id and form_master_id are separate strings; neither is derived from the other here.
     */
    private String form_id;
    private String form_master_id;
    private String form_icon;
    private String form_title;
    private String form_desc;
    private String form_detail;
    private String form_remark;
    private ArrayList<FormQuestionList> form_question;

    /**
     * Because the list is pre-created, a caller can append questions straight away; for example,
     * new FormRequestList().getForm_question().size() is 0.
     */
    public FormRequestList() {
        form_question = new ArrayList<>();
    }

    public String getForm_id() {
        return form_id;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public String getForm_master_id() {
        return form_master_id;
    }

    public void setForm_master_id(String form_master_id) {
        this.form_master_id = form_master_id;
    }

    public String getForm_icon() {
        return form_icon;
    }

    public void setForm_icon(String form_icon) {
        this.form_icon = form_icon;
    }

    public String getForm_title() {
        return form_title;
    }

    public void setForm_title(String form_title) {
        this.form_title = form_title;
    }

    public String getForm_desc() {
        return form_desc;
    }

    public void setForm_desc(String form_desc) {
        this.form_desc = form_desc;
    }

    public String getForm_detail() {
        return form_detail;
    }

    public void setForm_detail(String form_detail) {
        this.form_detail = form_detail;
    }

    public String getForm_remark() {
        return form_remark;
    }

    public void setForm_remark(String form_remark) {
        this.form_remark = form_remark;
    }

    public ArrayList<FormQuestionList> getForm_question() {
        return form_question;
    }

    /**
     * A null argument replaces the empty list, after which getForm_question() returns null.
     */
    public void setForm_question(ArrayList<FormQuestionList> form_question) {
        this.form_question = form_question;
    }
}
