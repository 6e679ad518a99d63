package com.valtabex.makub.services.request.json;

public class J_Form_Create {
    private String form_id;
    /**
     * The answers as JSON text (a list of J_Form_Question), sent as one string.
     */
    private String emp_form_value;

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public void setEmp_form_value(String emp_form_value) {
        this.emp_form_value = emp_form_value;
    }
}
