/*
 * Mutable holder for one update request: ten text fields, two int codes and one boolean flag, each
 * exposed through a plain getter and setter. Nothing is checked or derived. Setters store values
 * as given, including null, and getters return them unchanged. Unset fields keep Java defaults:
 * null for the strings, 0 for the ints and false for the flag.
 */
package com.valtabex.makub.services.request.json;

public class J_updatePersonalEmpState {

    private String qr_tran_id;
    private String approver_id;
    private String position_id;
    private String department_id;
    private String group_work_time_id;
    private String emp_email;
    private String emp_code;
    private String remark;
    /**
     * update_state and update_type are bare ints with no range check. A request that never sets
     * them reads back 0, the same as an explicit 0.
     */
    private int update_state;
    private int update_type;
    /**
     * Defaults to false, so leaving it unset reads the same as setting false.
     */
    private boolean super_admin_flag;
    /**
     * Both dates are kept as raw strings. No format, and no ordering between work_date_start and
     * pro_date_end, is enforced, so an end before the start is stored as is.
     */
    private String work_date_start;
    private String pro_date_end;

    public String getQr_tran_id() {
        return qr_tran_id;
    }

    public void setQr_tran_id(String qr_tran_id) {
        this.qr_tran_id = qr_tran_id;
    }

    public String getApprover_id() {
        return approver_id;
    }

    public void setApprover_id(String approver_id) {
        this.approver_id = approver_id;
    }

    public int getUpdate_state() {
        return update_state;
    }

    public void setUpdate_state(int update_state) {
        this.update_state = update_state;
    }


    public int getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getGroup_work_time_id() {
        return group_work_time_id;
    }

    public void setGroup_work_time_id(String group_work_time_id) {
        this.group_work_time_id = group_work_time_id;
    }

    /**
     * The is-prefixed getter makes bean introspection report this property as super_admin_flag,
     * the same name as the field.
     */
    public boolean isSuper_admin_flag() {
        return super_admin_flag;
    }

    public void setSuper_admin_flag(boolean super_admin_flag) {
        this.super_admin_flag = super_admin_flag;
    }

    public String getWork_date_start() {
        return work_date_start;
    }

    public void setWork_date_start(String work_date_start) {
        this.work_date_start = work_date_start;
    }

    public String getPro_date_end() {
        return pro_date_end;
    }

    public void setPro_date_end(String pro_date_end) {
        this.pro_date_end = pro_date_end;
    }

    public String getEmp_code() {
        return emp_code;
    }

    public void setEmp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    public String getEmp_email() {
        return emp_email;
    }

    public void setEmp_email(String emp_email) {
        this.emp_email = emp_email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
