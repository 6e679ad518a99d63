/*
 * Body of a forgotten-PIN request: user name, device code and company code, all strings that Gson
 * omits when null.
 */
package com.valtabex.makub.services.request.json;

public class J_Forget_Pin {
    private String user_name;
    private String device_code;
    private String company_code;

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }
}
