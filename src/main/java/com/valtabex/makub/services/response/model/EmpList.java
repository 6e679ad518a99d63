package com.valtabex.makub.services.response.model;

import java.io.Serializable;

/**
 * One employee entry of a list reply, with id, name, position, department, image path and contact
 * fields, filled by Gson from matching JSON keys. All server fields are strings, and any key
 * absent from the reply reads back as null, so display code should expect null contact fields.
 */
public class EmpList implements Serializable {
    private String emp_id;
    private String full_name;
    private String position;
    private String department_id;
    private String department_name;
    private String image_path;
    private String email;
    private String tel_no;
    private String mobile_no;
    private String line_id;
    /**
     * Set on the client only, to mark the employee picked in a list.
     */
    private boolean emp_select;

    public String getEmp_id() {
        return emp_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getPosition() {
        return position;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getEmail() {
        return email;
    }

    public String getTel_no() {
        return tel_no;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getLine_id() {
        return line_id;
    }

    public boolean isEmp_select() {
        return emp_select;
    }

    public void setEmp_select(boolean emp_select) {
        this.emp_select = emp_select;
    }
}
