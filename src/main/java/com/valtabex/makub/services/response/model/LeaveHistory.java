/*
 * Holds one leave record as plain mutable state. Each getter returns its field and each setter
 * replaces it directly, with no validation, conversion or defaulting. Dates and times are kept as
 * strings, so any parsing, formatting or range checks happen in callers. The two lists start as
 * empty ArrayList instances, so a new object yields empty lists rather than null until a setter
 * replaces them. Because the class is Serializable, Java serialization of an instance needs every
 * Approver and LeaveSummary element in those lists to be serializable as well.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes written before such a change no longer deserialize.
 */
public class LeaveHistory implements Serializable {

    private String emp_leave_tran_id;
    /**
     * Primitive int, so an unset state reads as 0, while the unset String fields read as null.
     */
    private int leave_state_id;
    private String leave_state_name;
    /**
     * A String here, whereas LeaveSummary and LeaveTempInfo store leave_type_id as int, so
     * matching records across these classes needs a conversion.
     */
    private String leave_type_id;
    private String leave_type_name;
    /**
     * From/to dates and times are independent strings; nothing here checks that from precedes to.
     */
    private String leave_date_from;
    private String leave_date_to;
    private String leave_time_from;
    private String leave_time_to;
    private String leave_reason;
    private String emp_full_name;
    private String emp_position;
    private String emp_picture;
    private int leave_time_type_id;
    private String leave_doc;
    private String leave_request_date;
    /**
     * Stored separately from the date and time strings; this class never derives day or hour
     * counts from the range, so a caller setting one must keep the others consistent.
     */
    private int leave_day;
    private int leave_hours;
    private String remark;

    /**
     * Eager initialization lets callers add to the list without a null check on a fresh object.
     */
    private ArrayList<Approver> approver_list = new ArrayList<>();
    private ArrayList<LeaveSummary> leave_summary_list = new ArrayList<>();
    private String sum_updated_date;

    /**
     * The two message fields are set and read independently; setting one never touches the other.
     */
    private String forced_message;
    private String forced_message_nd;

    public String getForced_message() {
        return forced_message;
    }

    public void setForced_message(String forced_message) {
        this.forced_message = forced_message;
    }

    public String getForced_message_nd() {
        return forced_message_nd;
    }

    public void setForced_message_nd(String forced_message_nd) {
        this.forced_message_nd = forced_message_nd;
    }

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

    public String getLeave_state_name() {
        return leave_state_name;
    }

    public void setLeave_state_name(String leave_state_name) {
        this.leave_state_name = leave_state_name;
    }

    public String getLeave_type_id() {
        return leave_type_id;
    }

    public void setLeave_type_id(String leave_type_id) {
        this.leave_type_id = leave_type_id;
    }

    public String getLeave_type_name() {
        return leave_type_name;
    }

    public void setLeave_type_name(String leave_type_name) {
        this.leave_type_name = leave_type_name;
    }

    public String getLeave_date_from() {
        return leave_date_from;
    }

    public void setLeave_date_from(String leave_date_from) {
        this.leave_date_from = leave_date_from;
    }

    public String getLeave_date_to() {
        return leave_date_to;
    }

    public void setLeave_date_to(String leave_date_to) {
        this.leave_date_to = leave_date_to;
    }

    public String getLeave_time_from() {
        return leave_time_from;
    }

    public void setLeave_time_from(String leave_time_from) {
        this.leave_time_from = leave_time_from;
    }

    public String getLeave_time_to() {
        return leave_time_to;
    }

    public void setLeave_time_to(String leave_time_to) {
        this.leave_time_to = leave_time_to;
    }

    public String getLeave_reason() {
        return leave_reason;
    }

    public void setLeave_reason(String leave_reason) {
        this.leave_reason = leave_reason;
    }

    public String getEmp_full_name() {
        return emp_full_name;
    }

    public void setEmp_full_name(String emp_full_name) {
        this.emp_full_name = emp_full_name;
    }

    public String getEmp_position() {
        return emp_position;
    }

    public void setEmp_position(String emp_position) {
        this.emp_position = emp_position;
    }

    public String getEmp_picture() {
        return emp_picture;
    }

    public void setEmp_picture(String emp_picture) {
        this.emp_picture = emp_picture;
    }

    public int getLeave_time_type_id() {
        return leave_time_type_id;
    }

    public void setLeave_time_type_id(int leave_time_type_id) {
        this.leave_time_type_id = leave_time_type_id;
    }

    public String getLeave_doc() {
        return leave_doc;
    }

    public void setLeave_doc(String leave_doc) {
        this.leave_doc = leave_doc;
    }

    public String getLeave_request_date() {
        return leave_request_date;
    }

    public void setLeave_request_date(String leave_request_date) {
        this.leave_request_date = leave_request_date;
    }

    public int getLeave_day() {
        return leave_day;
    }

    public void setLeave_day(int leave_day) {
        this.leave_day = leave_day;
    }

    public int getLeave_hours() {
        return leave_hours;
    }

    public void setLeave_hours(int leave_hours) {
        this.leave_hours = leave_hours;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<Approver> getApprover_list() {
        // Returns the live list, so a caller's add or remove changes this object's state.
        return approver_list;
    }

    /**
     * Stores the reference as given, with no copy; passing null makes later getter calls return
     * null instead of an empty list.
     */
    public void setApprover_list(ArrayList<Approver> approver_list) {
        this.approver_list = approver_list;
    }

    public ArrayList<LeaveSummary> getLeave_summary_list() {
        // Same sharing as the approver list: the returned list is this object's own.
        return leave_summary_list;
    }

    public void setLeave_summary_list(ArrayList<LeaveSummary> leave_summary_list) {
        // Replaces the reference without copying; null is accepted and then returned by the
        // getter.
        this.leave_summary_list = leave_summary_list;
    }

    public String getSum_updated_date() {
        return sum_updated_date;
    }

    public void setSum_updated_date(String sum_updated_date) {
        this.sum_updated_date = sum_updated_date;
    }
}
