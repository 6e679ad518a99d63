/*
 * Serializable record of one approver entry: a full name, a state code with its label, and a
 * free-text reason. FormList holds these in approver_list, so serializing a FormList that has
 * approvers requires this type to stay Serializable.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class Approver implements Serializable {
    private String full_name;
    /**
     * leave_state_id and leave_state_name are independent; setting one never updates the other.
     */
    private int leave_state_id;
    private String leave_state_name;
    private String approver_reason;

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public int getLeave_state_id() {
        return leave_state_id;
    }

    public void setLeave_state_id(int leave_state_id) {
        this.leave_state_id = leave_state_id;
    }

    public String getLeave_state_name() {
        return leave_state_name;
    }

    public void setLeave_state_name(String leave_state_name) {
        this.leave_state_name = leave_state_name;
    }

    public String getApprover_reason() {
        return approver_reason;
    }

    public void setApprover_reason(String approver_reason) {
        this.approver_reason = approver_reason;
    }
}
