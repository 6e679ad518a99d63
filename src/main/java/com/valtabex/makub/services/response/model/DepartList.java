/*
 * One department entry, with an id and a name, both read only through getters.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class DepartList implements Serializable {
    private String department_id;
    private String department_name;

    public String getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }
}
