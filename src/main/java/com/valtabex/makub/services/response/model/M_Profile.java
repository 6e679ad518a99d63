/*
 * Holds one employee's profile as a mutable bean: identity and contact strings, job placement,
 * working-time settings, counters, approval and permission flags, and several timestamps. Every
 * field is private and reached only through a matching getter and setter, with no validation,
 * defaulting or derivation, so the object holds exactly what the code that fills it stores. Until
 * they are set, strings read null, ints read 0 and booleans read false. It implements
 * Serializable, and every field is a String or a primitive.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class M_Profile implements Serializable {

	/*-------------------EMP Data--------------------*/
	private String fullname;
	
	/**
	 * Dates and times in this class are plain strings, and no format is parsed or checked here.
	 * Any comparison or arithmetic on them is up to the caller and must match the format the
	 * producer writes.
	 */
	private String start_job_date;
	private String birth_date;
	private String email;
	private String line_id;
	private String mobile_no;
	/**
	 * emp_id is a String rather than a number, so leading zeros and non-digit characters survive
	 * unchanged.
	 */
	private String emp_id;
	private String position;
	private String position_nd;
	private String department;
	private String department_nd;
	private String time_in;
	private String time_out;
	private String image_path;
	private String tel_no;
	private String fullname_nd;
	/**
	 * working_time_type is a bare int with no constants or range check in this class. Its meaning
	 * comes from the code that reads and writes it, and an unset value reads as 0.
	 */
	private int working_time_type;

	/**
	 * The three per-kind pending flags and approve_pending_flag are stored independently, and
	 * nothing here computes the combined flag from them. A producer that sets only the leave flag
	 * to true leaves approve_pending_flag false unless it sets that flag too.
	 */
	private boolean approve_leave_pending_flag;
	private boolean approve_form_pending_flag;
	private boolean approve_ot_pending_flag;

	private boolean approve_pending_flag;
	private String time_server;
	private String reload_datetime;
	/**
	 * Years and months are two separate ints with no normalisation. A value such as 14 months is
	 * not carried into the year field, so callers decide whether the month stays within 0 to 11.
	 */
	private int total_working_year;
	private int total_working_month;

	/**
	 * Both counters default to 0, and their setters store any int, including a negative one.
	 */
	private int late_count;
	private int miss_job_count;

	/**
	 * The three change flags default to false and are set one at a time, so a producer must set
	 * each flag it wants true.
	 */
	private boolean change_image_flag;
	private boolean change_mobile_no_flag;
	private boolean change_line_id_flag;

	/**
	 * Four separate last-update stamps, one for each kind of data, are each set on their own and
	 * never compared or derived here.
	 */
	private String emp_last_update_date;
	private String news_last_update_date;
	private String depart_last_update_date;
	private String form_last_update_date;

	private boolean approver_flag;
	private boolean admin_flag;

	/**
	 * The boolean accessors use the is prefix that JavaBeans introspection expects for primitive
	 * booleans, so renaming them changes the property names that tools derive.
	 */
	public boolean isApprove_leave_pending_flag() {
		return approve_leave_pending_flag;
	}

	public void setApprove_leave_pending_flag(boolean approve_leave_pending_flag) {
		this.approve_leave_pending_flag = approve_leave_pending_flag;
	}

	public boolean isApprove_form_pending_flag() {
		return approve_form_pending_flag;
	}

	public void setApprove_form_pending_flag(boolean approve_form_pending_flag) {
		this.approve_form_pending_flag = approve_form_pending_flag;
	}

	public boolean isApprove_ot_pending_flag() {
		return approve_ot_pending_flag;
	}

	public void setApprove_ot_pending_flag(boolean approve_ot_pending_flag) {
		this.approve_ot_pending_flag = approve_ot_pending_flag;
	}

	public boolean isApprove_pending_flag() {
		return approve_pending_flag;
	}

	public void setApprove_pending_flag(boolean approve_pending_flag) {
		this.approve_pending_flag = approve_pending_flag;
	}

	public String getStart_job_date() {
		return start_job_date;
	}

	public void setStart_job_date(String start_job_date) {
		this.start_job_date = start_job_date;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getPosition_nd() {
		return position_nd;
	}

	public void setPosition_nd(String position_nd) {
		this.position_nd = position_nd;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDepartment_nd() {
		return department_nd;
	}

	public void setDepartment_nd(String department_nd) {
		this.department_nd = department_nd;
	}

	public String getBirth_date() {
		return birth_date;
	}

	public void setBirth_date(String birth_date) {
		this.birth_date = birth_date;
	}

	public String getTel_no() {
		return tel_no;
	}

	public void setTel_no(String tel_no) {
		this.tel_no = tel_no;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public String getLine_id() {
		return line_id;
	}

	public void setLine_id(String line_id) {
		this.line_id = line_id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmp_id() {
		return emp_id;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public String getFullname() {
		return fullname;
	}

	/**
	 * Setters store the reference as given, including null, and never trim or check it.
	 */
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getFullname_nd() {
		return fullname_nd;
	}

	public void setFullname_nd(String fullname_nd) {
		this.fullname_nd = fullname_nd;
	}

	public String getTime_in() {
		return time_in;
	}

	public void setTime_in(String time_in) {
		this.time_in = time_in;
	}

	public String getTime_out() {
		return time_out;
	}

	public void setTime_out(String time_out) {
		this.time_out = time_out;
	}

	public String getImage_path() {
		return image_path;
	}

	public void setImage_path(String image_path) {
		this.image_path = image_path;
	}

	public String getTime_server() {
		return time_server;
	}

	public void setTime_server(String time_server) {
		this.time_server = time_server;
	}

	public String getReload_datetime() {
		return reload_datetime;
	}

	public void setReload_datetime(String reload_datetime) {
		this.reload_datetime = reload_datetime;
	}

	public int getTotal_working_year() {
		return total_working_year;
	}

	public void setTotal_working_year(int total_working_year) {
		this.total_working_year = total_working_year;
	}

	public int getTotal_working_month() {
		return total_working_month;
	}

	public void setTotal_working_month(int total_working_month) {
		this.total_working_month = total_working_month;
	}

	public int getLate_count() {
		return late_count;
	}

	public void setLate_count(int late_count) {
		this.late_count = late_count;
	}

	public int getMiss_job_count() {
		return miss_job_count;
	}

	public void setMiss_job_count(int miss_job_count) {
		this.miss_job_count = miss_job_count;
	}

	public int getWorking_time_type() {
		return working_time_type;
	}

	public void setWorking_time_type(int working_time_type) {
		this.working_time_type = working_time_type;
	}

	public boolean isChange_image_flag() {
		return change_image_flag;
	}

	public void setChange_image_flag(boolean change_image_flag) {
		this.change_image_flag = change_image_flag;
	}

	public boolean isChange_mobile_no_flag() {
		return change_mobile_no_flag;
	}

	public void setChange_mobile_no_flag(boolean change_mobile_no_flag) {
		this.change_mobile_no_flag = change_mobile_no_flag;
	}

	public boolean isChange_line_id_flag() {
		return change_line_id_flag;
	}

	public void setChange_line_id_flag(boolean change_line_id_flag) {
		this.change_line_id_flag = change_line_id_flag;
	}

	public String getEmp_last_update_date() {
		return emp_last_update_date;
	}

	public void setEmp_last_update_date(String emp_last_update_date) {
		this.emp_last_update_date = emp_last_update_date;
	}

	public String getNews_last_update_date() {
		return news_last_update_date;
	}

	public void setNews_last_update_date(String news_last_update_date) {
		this.news_last_update_date = news_last_update_date;
	}

	public String getDepart_last_update_date() {
		return depart_last_update_date;
	}

	public void setDepart_last_update_date(String depart_last_update_date) {
		this.depart_last_update_date = depart_last_update_date;
	}

	public String getForm_last_update_date() {
		return form_last_update_date;
	}

	public void setForm_last_update_date(String form_last_update_date) {
		this.form_last_update_date = form_last_update_date;
	}

	public boolean isApprover_flag() {
		return approver_flag;
	}

	public void setApprover_flag(boolean approver_flag) {
		this.approver_flag = approver_flag;
	}

	public boolean isAdmin_flag() {
		return admin_flag;
	}

	public void setAdmin_flag(boolean admin_flag) {
		this.admin_flag = admin_flag;
	}
}
