/*
 * Filter of the department list by keyword.
 */
package com.valtabex.makub.services.request.json;

public class J_reqMasterDepartment {
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
