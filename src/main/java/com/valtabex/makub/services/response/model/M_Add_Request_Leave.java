/*
 * Adds two outcome flags and a message to M_Result. All three are set and read independently, and
 * both flags default to false.
 */
package com.valtabex.makub.services.response.model;

public class M_Add_Request_Leave extends M_Result {
    /**
     * pass_flag and success_flag are separate fields; setting one leaves the other unchanged.
     */
    private boolean pass_flag;
    private String pass_message;
    private boolean success_flag;

    public boolean isSuccess_flag() {
        return success_flag;
    }

    public void setSuccess_flag(boolean success_flag) {
        this.success_flag = success_flag;
    }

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
