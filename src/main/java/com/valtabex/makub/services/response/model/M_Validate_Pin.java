/*
 * Extends M_Result with wrong_flag, a boolean that reads false unless a caller sets it through
 * setWrong_flag.
 */
package com.valtabex.makub.services.response.model;

public class M_Validate_Pin extends M_Result {
    private boolean wrong_flag;

    public boolean isWrong_flag() {
        return wrong_flag;
    }

    public void setWrong_flag(boolean wrong_flag) {
        this.wrong_flag = wrong_flag;
    }
}
