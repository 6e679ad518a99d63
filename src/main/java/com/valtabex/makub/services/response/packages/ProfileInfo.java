/*
 * Serializable read-only profile of one employee, gathering identity, contact details,
 * working-time settings, attendance counts, role and permission flags, and server timestamps in
 * one object. Nothing here sets a field, so a field that is never filled keeps its Java default:
 * null for strings, 0 for ints and false for booleans. Callers can therefore read a missing flag
 * as false and a missing count as 0 without any null check.
 */
package com.valtabex.makub.services.response.packages;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileInfo implements Serializable {
    /**
     * Identity and job fields are plain strings, stored as received and not parsed or checked.
     */
    private String emp_id;
    private String emp_code;
    private String fullname;
    private String position;
    private String department;
    private String image_path;
    private String start_job_date;
    /**
     * Length of service as two separate counts, one of years and one of months.
     */
    private int total_working_year;
    private int total_working_month;
    private String birth_date;
    private String email;
    private String emp_email;
    private String tel_no;
    private String mobile_no;
    private String line_id;
    /**
     * Starts as an empty list, so the getter returns a list even when no supervisors were filled
     * in.
     */
    private ArrayList<String> supervisor_list = new ArrayList<>();
    /**
     * Working-time settings: a numeric type code plus the time in and time out as strings.
     */
    private int working_time_type;
    private String time_in;
    private String time_out;
    /**
     * Attendance counts; both default to 0.
     */
    private int late_count;
    private int miss_job_count;
    /**
     * Role flags; each defaults to false when not filled.
     */
    private boolean approver_flag;
    private boolean admin_flag;
    /**
     * Pending-approval flags, one for each kind of request.
     */
    private boolean approve_leave_pending_flag;
    private boolean approve_form_pending_flag;
    private boolean approve_ot_pending_flag;
    /**
     * Flags for whether the image, mobile number and line id may be changed.
     */
    private boolean change_image_flag;
    private boolean change_mobile_no_flag;
    private boolean change_line_id_flag;
    /**
     * Dates and server time are kept as raw strings; nothing here converts them to date types.
     */
    private String emp_last_update_date;
    private String depart_last_update_date;
    private String form_last_update_date;
    private String time_server;
    private String reload_datetime;

    public String getEmp_id() {
        return emp_id;
    }

    public String getEmp_code() {
        return emp_code;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPosition() {
        return position;
    }

    public String getDepartment() {
        return department;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getStart_job_date() {
        return start_job_date;
    }

    public int getTotal_working_year() {
        return total_working_year;
    }

    public int getTotal_working_month() {
        return total_working_month;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getEmail() {
        return email;
    }

    public String getEmp_email() {
        return emp_email;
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

    public ArrayList<String> getSupervisor_list() {
        return supervisor_list;
    }

    public int getWorking_time_type() {
        return working_time_type;
    }

    public String getTime_in() {
        return time_in;
    }

    public String getTime_out() {
        return time_out;
    }

    public int getLate_count() {
        return late_count;
    }

    public int getMiss_job_count() {
        return miss_job_count;
    }

    public boolean isApprover_flag() {
        return approver_flag;
    }

    public boolean isAdmin_flag() {
        return admin_flag;
    }

    public boolean isApprove_leave_pending_flag() {
        return approve_leave_pending_flag;
    }

    public boolean isApprove_form_pending_flag() {
        return approve_form_pending_flag;
    }

    public boolean isApprove_ot_pending_flag() {
        return approve_ot_pending_flag;
    }

    public boolean isChange_image_flag() {
        return change_image_flag;
    }

    public boolean isChange_mobile_no_flag() {
        return change_mobile_no_flag;
    }

    public boolean isChange_line_id_flag() {
        return change_line_id_flag;
    }

    public String getEmp_last_update_date() {
        return emp_last_update_date;
    }

    public String getDepart_last_update_date() {
        return depart_last_update_date;
    }

    public String getForm_last_update_date() {
        return form_last_update_date;
    }

    public String getTime_server() {
        return time_server;
    }

    public String getReload_datetime() {
        return reload_datetime;
    }
}
