package com.valtabex.makub.services.request.json;

/**
 * One answer of a form; a list of these is turned into the emp_form_value text of J_Form_Create.
 */
public class J_Form_Question {
    private String form_question_id;
    private String name;
    private String val;

    public void setForm_question_id(String form_question_id) {
        this.form_question_id = form_question_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
