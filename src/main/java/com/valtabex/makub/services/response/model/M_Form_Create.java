/*
 * Adds a pass flag and message to M_Result.
 */
package com.valtabex.makub.services.response.model;

//pass_flag	        bool	    สถานะการผ่านเงื่อนไข
//pass_message	    text(nd)	ข้อความแสดงเงื่อนไข
public class M_Form_Create extends M_Result {
    /**
     * Both fields are public, so callers can read or write them directly without the accessors
     * below; the accessors add no behavior beyond that.
     */
    public boolean pass_flag;
    public String pass_message;
    public boolean isPass_flag() {
        return pass_flag;
    }

    public void setPass_flag(boolean pass_flag) {
        this.pass_flag = pass_flag;
    }

    public String getPass_message() {
        return pass_message;
    }

    public void setPass_message(String pass_message) {
        this.pass_message = pass_message;
    }
}
