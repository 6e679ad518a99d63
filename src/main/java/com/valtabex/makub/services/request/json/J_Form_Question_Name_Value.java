package com.valtabex.makub.services.request.json;

/**
 * One name/value pair read by Gson from a question's form_question_default text.
 */
public class J_Form_Question_Name_Value {
    private String name;
    private String val;

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }
}
