/*
 * Extends M_Result with one PersonalEmpInfo. Unlike some sibling responses that create their
 * payload up front, this field starts null, so readers must check for null.
 */
package com.valtabex.makub.services.response.model;

import com.valtabex.makub.services.response.packages.PersonalEmpInfo;

public class M_reqPersonalEmpInfo extends M_Result {
    private PersonalEmpInfo personal_emp_info;

    public PersonalEmpInfo getPersonal_emp_info() {
        return personal_emp_info;
    }

    public void setPersonal_emp_info(PersonalEmpInfo personal_emp_info) {
        this.personal_emp_info = personal_emp_info;
    }
}
