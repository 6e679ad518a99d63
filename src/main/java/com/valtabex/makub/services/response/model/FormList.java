/*
 * Serializable view of one form entry: employee fields, form text, a state code with its name, and
 * two nested lists of question definitions and approvers. The constructor pre-fills both lists
 * with empty ArrayLists, so a fresh instance returns non-null lists. A setter can later replace
 * either list with null or with another list. Getters return the stored list itself, and setters
 * keep the caller's list by reference. Both element types, FormQuestionList and Approver, are
 * Serializable, so the nested items serialize with the form.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FormList implements Serializable {
    /**
     * emp_form_approve_id, emp_form_id and form_id are independent strings; none is derived from
     * another here.
     */
    private String emp_form_approve_id;
    private String emp_form_id;
    private String emp_fullname;
    private String emp_picture;
    private String emp_position;
    private String form_id;
    private String form_title;
    private String form_desc;
    private String form_detail;
    /**
     * emp_form_value is an opaque string and is not matched against form_question_list here.
     */
    private String emp_form_value;
    private String created_datetime;
    /**
     * form_state_id and form_state_name are set separately and are not kept in sync.
     */
    private int form_state_id;
    private String form_state_name;
    private ArrayList<FormQuestionList> form_question_list;
    private ArrayList<Approver> approver_list;

    /**
     * Pre-creating both lists lets callers append without a null check; for example, new
     * FormList().getApprover_list().size() is 0.
     */
    public FormList() {
        this.form_question_list = new ArrayList<>();
        this.approver_list = new ArrayList<>();
    }

    public String getEmp_form_approve_id() {
        return emp_form_approve_id;
    }

    public void setEmp_form_approve_id(String emp_form_approve_id) {
        this.emp_form_approve_id = emp_form_approve_id;
    }

    public String getEmp_form_id() {
        return emp_form_id;
    }

    public void setEmp_form_id(String emp_form_id) {
        this.emp_form_id = emp_form_id;
    }

    public String getEmp_fullname() {
        return emp_fullname;
    }

    public void setEmp_fullname(String emp_fullname) {
        this.emp_fullname = emp_fullname;
    }

    public String getEmp_picture() {
        return emp_picture;
    }

    public void setEmp_picture(String emp_picture) {
        this.emp_picture = emp_picture;
    }

    public String getEmp_position() {
        return emp_position;
    }

    public void setEmp_position(String emp_position) {
        this.emp_position = emp_position;
    }

    public String getForm_id() {
        return form_id;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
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

    public String getCreated_datetime() {
        return created_datetime;
    }

    public void setCreated_datetime(String created_datetime) {
        this.created_datetime = created_datetime;
    }

    public String getEmp_form_value() {
        return emp_form_value;
    }

    public void setEmp_form_value(String emp_form_value) {
        this.emp_form_value = emp_form_value;
    }

    public int getForm_state_id() {
        return form_state_id;
    }

    public void setForm_state_id(int form_state_id) {
        this.form_state_id = form_state_id;
    }

    public String getForm_state_name() {
        return form_state_name;
    }

    public void setForm_state_name(String form_state_name) {
        this.form_state_name = form_state_name;
    }

    /**
     * Returns the live list, not a copy. Items added through it show up in later calls and in
     * serialization.
     */
    public ArrayList<FormQuestionList> getForm_question_list() {
        return form_question_list;
    }

    public void setForm_question_list(ArrayList<FormQuestionList> form_question_list) {
        this.form_question_list = form_question_list;
    }

    public ArrayList<Approver> getApprover_list() {
        return approver_list;
    }

    /**
     * Accepts null. After that, getApprover_list() returns null and the constructor's empty-list
     * guarantee no longer holds.
     */
    public void setApprover_list(ArrayList<Approver> approver_list) {
        this.approver_list = approver_list;
    }
}
