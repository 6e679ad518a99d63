/*
 * Filter for an employee list, by department id and keyword; either one left null is omitted.
 */
package com.valtabex.makub.services.request.json;

public class J_EmployeeList {
    private String department_id;
    private String keyword;

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
