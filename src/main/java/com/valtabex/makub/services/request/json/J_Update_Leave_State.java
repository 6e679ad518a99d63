/*
 * Request holder for updating a leave transaction's state: the transaction id, a state id, an
 * approver flag and a reason message. The flag defaults to false and the id to 0.
 */
package com.valtabex.makub.services.request.json;

public class J_Update_Leave_State {
    private String emp_leave_tran_id;
    private int leave_state_id;
    private boolean approver_flag;
    private String reason_message;

    public String getEmp_leave_tran_id() {
        return emp_leave_tran_id;
    }

    public void setEmp_leave_tran_id(String emp_leave_tran_id) {
        this.emp_leave_tran_id = emp_leave_tran_id;
    }

    public int getLeave_state_id() {
        return leave_state_id;
    }

    public void setLeave_state_id(int leave_state_id) {
        this.leave_state_id = leave_state_id;
    }

    public boolean isApprover_flag() {
        return approver_flag;
    }

    public void setApprover_flag(boolean approver_flag) {
        this.approver_flag = approver_flag;
    }

    public String getReason_message() {
        return reason_message;
    }

    public void setReason_message(String reason_message) {
        this.reason_message = reason_message;
    }
}
