/*
 * Adds four boolean settings and a language string to M_Result. Each getter returns its field
 * directly; the booleans default to false and current_lang to null.
 */
package com.valtabex.makub.services.response.model;

public class M_Current_Setting extends M_Result {
    /**
     * These four booleans are independent; setting one never changes another.
     */
    private boolean current_mobile_no;
    private boolean current_email;
    private boolean current_line_id;
    private boolean current_facebook;
    /**
     * Any string is accepted; no set of language codes is checked here.
     */
    private String current_lang;

    public String getCurrent_lang() {
        return current_lang;
    }

    public void setCurrent_lang(String current_lang) {
        this.current_lang = current_lang;
    }

    public boolean isCurrent_mobile_no() {
        return current_mobile_no;
    }

    public void setCurrent_mobile_no(boolean current_mobile_no) {
        this.current_mobile_no = current_mobile_no;
    }

    public boolean isCurrent_email() {
        return current_email;
    }

    public void setCurrent_email(boolean current_email) {
        this.current_email = current_email;
    }

    public boolean isCurrent_line_id() {
        return current_line_id;
    }

    public void setCurrent_line_id(boolean current_line_id) {
        this.current_line_id = current_line_id;
    }

    public boolean isCurrent_facebook() {
        return current_facebook;
    }

    public void setCurrent_facebook(boolean current_facebook) {
        this.current_facebook = current_facebook;
    }
}
