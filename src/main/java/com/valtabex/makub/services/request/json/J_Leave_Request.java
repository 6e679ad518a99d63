/*
 * Request body for a leave request: leave and time type ids, a start and end date, a start and end
 * time, a document path and a reason. The ids default to 0 and the strings to null.
 */
package com.valtabex.makub.services.request.json;

public class J_Leave_Request {
    /**
     * Kept as a String, unlike the int type ids below.
     */
    private String emp_tran_leave_id;
    private int leave_type_id;
    private int leave_time_type_id;
    /**
     * Dates and times are stored as plain strings; nothing here parses them or checks that start
     * comes before end.
     */
    private String leave_date_start;
    private String leave_date_end;
    private String leave_time_start;
    private String leave_time_end;
    /**
     * Only a path string is kept; no file is read or checked here.
     */
    private String leave_doc_path;
    private String reason;

    public String getEmp_tran_leave_id() {
        return emp_tran_leave_id;
    }

    public void setEmp_tran_leave_id(String emp_tran_leave_id) {
        this.emp_tran_leave_id = emp_tran_leave_id;
    }

    public int getLeave_type_id() {
        return leave_type_id;
    }

    public void setLeave_type_id(int leave_type_id) {
        this.leave_type_id = leave_type_id;
    }

    public int getLeave_time_type_id() {
        return leave_time_type_id;
    }

    public void setLeave_time_type_id(int leave_time_type_id) {
        this.leave_time_type_id = leave_time_type_id;
    }

    public String getLeave_date_start() {
        return leave_date_start;
    }

    public void setLeave_date_start(String leave_date_start) {
        this.leave_date_start = leave_date_start;
    }

    public String getLeave_date_end() {
        return leave_date_end;
    }

    public void setLeave_date_end(String leave_date_end) {
        this.leave_date_end = leave_date_end;
    }

    public String getLeave_time_start() {
        return leave_time_start;
    }

    public void setLeave_time_start(String leave_time_start) {
        this.leave_time_start = leave_time_start;
    }

    public String getLeave_time_end() {
        return leave_time_end;
    }

    public void setLeave_time_end(String leave_time_end) {
        this.leave_time_end = leave_time_end;
    }

    public String getLeave_doc_path() {
        return leave_doc_path;
    }

    public void setLeave_doc_path(String leave_doc_path) {
        this.leave_doc_path = leave_doc_path;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
