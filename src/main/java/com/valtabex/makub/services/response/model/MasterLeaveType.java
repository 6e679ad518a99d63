/*
 * Read-only record of one leave type, an int id and its name, with getters only and Java
 * serialization support.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class MasterLeaveType implements Serializable {
    private int leave_type_id;
    private String leave_type_name;

    public int getLeave_type_id() {
        return leave_type_id;
    }

    public String getLeave_type_name() {
        return leave_type_name;
    }
}
