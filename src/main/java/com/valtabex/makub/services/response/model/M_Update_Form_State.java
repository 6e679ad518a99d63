/*
 * Extends M_Result with a single boolean, pass_flag, which reads false until setPass_flag stores
 * true.
 */
package com.valtabex.makub.services.response.model;

public class M_Update_Form_State extends M_Result {
    private boolean pass_flag;

    public boolean isPass_flag() {
        return pass_flag;
    }

    public void setPass_flag(boolean pass_flag) {
        this.pass_flag = pass_flag;
    }
}
