/*
 * Serializable definition of one form question: an id, a title, a placeholder, default text, an
 * input type code with its name, a required flag and a string input_type_regular. It is the
 * element type of the question lists in FormList and FormRequestList. All values pass through
 * plain accessors with no validation.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class FormQuestionList implements Serializable {
    private String form_question_id;
    private String form_question_title;
    private String form_question_placeholder;
    private String form_question_default;
    /**
     * input_type_id and input_type_name are independent; changing the id does not update the name.
     */
    private int input_type_id;
    private String input_type_name;
    /**
     * Defaults to false, so a question counts as not required unless the flag is explicitly set.
     */
    private boolean form_question_require_field;
    /**
     * input_type_regular is stored as text and is never applied here; checking an answer against
     * it is left to the caller.
     */
    private String input_type_regular;


    /**
     * The is-prefixed getter makes bean introspection report this as form_question_require_field,
     * the same name as the field.
     */
    public boolean isForm_question_require_field() {
        return form_question_require_field;
    }

    public void setForm_question_require_field(boolean form_question_require_field) {
        this.form_question_require_field = form_question_require_field;
    }

    public String getForm_question_id() {
        return form_question_id;
    }

    public void setForm_question_id(String form_question_id) {
        this.form_question_id = form_question_id;
    }

    public String getForm_question_title() {
        return form_question_title;
    }

    public void setForm_question_title(String form_question_title) {
        this.form_question_title = form_question_title;
    }

    public String getForm_question_placeholder() {
        return form_question_placeholder;
    }

    public void setForm_question_placeholder(String form_question_placeholder) {
        this.form_question_placeholder = form_question_placeholder;
    }

    public String getForm_question_default() {
        return form_question_default;
    }

    public void setForm_question_default(String form_question_default) {
        this.form_question_default = form_question_default;
    }

    public int getInput_type_id() {
        return input_type_id;
    }

    public void setInput_type_id(int input_type_id) {
        this.input_type_id = input_type_id;
    }

    public String getInput_type_name() {
        return input_type_name;
    }

    public void setInput_type_name(String input_type_name) {
        this.input_type_name = input_type_name;
    }

    public String getInput_type_regular() {
        return input_type_regular;
    }

    public void setInput_type_regular(String input_type_regular) {
        this.input_type_regular = input_type_regular;
    }
}
