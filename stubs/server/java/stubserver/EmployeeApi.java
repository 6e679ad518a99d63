package stubserver;

import static stubserver.Util.empty;
import static stubserver.Util.nz;
import static stubserver.Util.obj;
import static stubserver.Util.t;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State.Company;
import stubserver.State.Department;
import stubserver.State.Employee;
import stubserver.State.Punch;
import stubserver.State.QrRequest;
import stubserver.State.Session;
import stubserver.State.Sheet;
import stubserver.State.User;
import stubserver.StubServer.Req;
import stubserver.Util.ApiError;

/** Employee/*: profile, settings, directory (api.md section 4) and QR codes / join requests (section 5). */
final class EmployeeApi {

    private final State state;

    EmployeeApi(State state) {
        this.state = state;
    }

    void register(StubServer s) {
        s.route("Employee/reqProfileInfo", this::reqProfile);
        s.route("Employee/reqProfileSocialInfo", this::reqProfile);
        s.route("Employee/updateProfileInfo", this::updateProfileInfo);
        s.route("Employee/reqCurrentSetting", this::reqCurrentSetting);
        s.route("Employee/reqChangeSetting", this::reqChangeSetting);
        s.rawRoute("Employee/reqEmpList", this::reqEmpList);
        s.rawRoute("Employee/reqDepartList", this::reqDepartList);
        s.route("Employee/reqEmployeeQR", this::reqEmployeeQR);
        s.route("Employee/reqScanQR", this::reqScanQR);
        s.route("Employee/reqQrTransactionList", this::reqQrTransactionList);
        s.route("Employee/reqQrTransactionHistory", this::reqQrTransactionHistory);
        s.route("Employee/updatePersonalEmpState", this::updatePersonalEmpState);
        s.route("Employee/reqPersonalEmpInfo", this::reqPersonalEmpInfo);
        s.route("Employee/calProbationDate", this::calProbationDate);
    }

    static String photo(Req r, User u) {
        return u == null ? "" : r.url(FilesApi.picture(u.photo));
    }

    // ---------------------------------------------------------------- 4.1 / 4.2 profile

    private Map<String, Object> reqProfile(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        User u = state.user(e.user);
        Company c = state.company(e.company);
        String lang = u.lang;
        LocalDate today = Util.today();
        List<Punch> ps = TimeSheetApi.punches(state, e, today);
        Period worked = Util.date(e.start).isAfter(today) ? Period.ZERO : Period.between(Util.date(e.start), today);
        int late = 0, miss = 0;
        for (LocalDate d = today.withDayOfMonth(1); !d.isAfter(today); d = d.plusDays(1)) {
            int st = TimeSheetApi.status(state, e, d);
            if (st == 2) late++;
            if (st == 3) miss++;
        }
        List<String> supervisors = new ArrayList<>();
        for (String id : e.supervisors) {
            Employee se = state.emp(id);
            if (se != null && se.active) supervisors.add(state.fullName(se));
        }
        Department d = state.department(c, e.dept);
        State.Named2 p = state.position(c, e.pos);
        Map<String, Object> info = obj(
                "fullname", u.fullName(), "fullname_nd", u.fullName(),
                "emp_id", e.id, "emp_code", e.code, "emp_email", e.email,
                "position", t(lang, p == null ? "" : p.en, p == null ? "" : p.th), "position_nd", p == null ? "" : p.en,
                "department", t(lang, d == null ? "" : d.en, d == null ? "" : d.th), "department_nd", d == null ? "" : d.en,
                "start_job_date", Util.displayDate(Util.date(e.start), lang),
                "birth_date", empty(u.birthday) ? "" : Util.displayDate(Util.date(u.birthday), lang),
                "email", u.email, "line_id", u.line_id, "mobile_no", u.mobile, "tel_no", e.tel,
                "image_path", photo(r, u),
                "time_in", ps.isEmpty() ? "-" : ps.get(0).in,
                "time_out", TimeSheetApi.lastOut(ps),
                "working_time_type", TimeSheetApi.open(ps) == null ? 0 : 1,
                "approve_leave_pending_flag", !LeaveApi.pendingFor(state, e).isEmpty(),
                "approve_form_pending_flag", !FormApi.pendingFor(state, e).isEmpty(),
                "approve_ot_pending_flag", false,
                "approve_pending_flag", !pendingQr(e).isEmpty(),
                "time_server", Util.now().format(Util.ISO_DT),
                "reload_datetime", Util.now().plusMinutes(state.seed.settings.profile_reload_minutes).format(Util.ISO_DT),
                "total_working_year", worked.getYears(), "total_working_month", worked.getMonths(),
                "late_count", late, "miss_job_count", miss,
                "change_image_flag", e.change_image, "change_mobile_no_flag", e.change_mobile, "change_line_id_flag", e.change_line,
                "emp_last_update_date", c.empStamp, "news_last_update_date", c.newsStamp,
                "depart_last_update_date", c.departStamp, "form_last_update_date", c.formStamp,
                "approver_flag", state.isApprover(e), "admin_flag", e.admin,
                "supervisor_list", supervisors);
        return obj("ProfileInfo", info);
    }

    private Map<String, Object> updateProfileInfo(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        User u = state.user(e.user);
        if (e.change_image && !empty(r.s("image_path"))) u.photo = r.s("image_path");
        // The client sends "" for a field the user left alone (EmployeeProfileActivity keeps only typed values).
        if (e.change_mobile && !empty(r.s("mobile_no"))) u.mobile = r.s("mobile_no").trim();
        if (e.change_line && !empty(r.s("line_id"))) u.line_id = r.s("line_id").trim();
        for (Employee o : state.empsOfUser(u.id)) state.touchEmployees(state.company(o.company));
        return obj();
    }

    // ---------------------------------------------------------------- 4.4 / 4.5 settings

    private Map<String, Object> reqCurrentSetting(Req r) {
        User u = state.user(state.session(r).user);
        return obj("current_mobile_no", u.show_mobile, "current_email", u.show_email, "current_line_id", u.show_line,
                "current_facebook", u.show_facebook, "current_lang", u.lang);
    }

    private Map<String, Object> reqChangeSetting(Req r) {
        User u = state.user(state.session(r).user);
        boolean flag;
        switch (r.i("setting_type")) {
            case 0:
                u.lang = "en".equals(u.lang) ? "th" : "en";
                return obj("current_flag", true, "current_value", u.lang);
            case 1:
                flag = u.show_email = !u.show_email;
                break;
            case 2:
                flag = u.show_mobile = !u.show_mobile;
                break;
            case 3:
                flag = u.show_line = !u.show_line;
                break;
            case 4:
                flag = u.show_facebook = !u.show_facebook;
                break;
            default:
                throw new ApiError("1", "Unknown setting.");
        }
        for (Employee o : state.empsOfUser(u.id)) state.touchEmployees(state.company(o.company));
        return obj("current_flag", flag, "current_value", u.lang);
    }

    // ---------------------------------------------------------------- 4.6 / 4.7 directory

    private Map<String, Object> reqEmpList(Req r) {
        Session s = state.session(r);
        String lang = state.lang(s);
        Company c = state.company(state.emp(s).company);
        String dep = r.s("department_id"), kw = r.s("keyword").trim().toLowerCase();
        List<Object> list = new ArrayList<>();
        for (Employee e : state.activeEmps(c)) {
            User u = state.user(e.user);
            if (!dep.isEmpty() && !dep.equals(e.dept)) continue;
            if (!kw.isEmpty() && !u.fullName().toLowerCase().contains(kw)) continue;
            list.add(obj("emp_id", e.id, "full_name", u.fullName(), "position", state.positionName(e, lang),
                    "department_id", nz(e.dept), "department_name", state.departmentName(e, lang), "image_path", photo(r, u),
                    "email", u.show_email ? (empty(e.email) ? u.email : e.email) : "", "tel_no", e.tel,
                    "mobile_no", u.show_mobile ? u.mobile : "", "line_id", u.show_line ? u.line_id : ""));
        }
        return obj("emp_list", list);
    }

    private Map<String, Object> reqDepartList(Req r) {
        Session s = state.session(r);
        String lang = state.lang(s);
        Company c = state.company(state.emp(s).company);
        List<Object> list = new ArrayList<>();
        for (Department d : c.departments) list.add(obj("department_id", d.id, "department_name", t(lang, d.en, d.th)));
        return obj("depart_list", list);
    }

    // ---------------------------------------------------------------- 5.1 - 5.7 QR codes and join requests

    private Map<String, Object> reqEmployeeQR(Req r) {
        Employee e = state.emp(state.session(r));
        return obj("emp_qr_path", r.url(FilesApi.qrPath(e)));
    }

    private Employee empByQrKey(String key) {
        for (Company c : state.seed.companies) for (Employee e : c.employees) if (e.active && e.qrKey.equals(nz(key).trim())) return e;
        return null;
    }

    private Map<String, Object> reqScanQR(Req r) {
        Session s = state.session(r);
        User me = state.user(s.user);
        String lang = me.lang;
        Employee owner = empByQrKey(r.s("qr_key"));
        String alert = null;
        int type = 0;
        Company c = owner == null ? null : state.company(owner.company);
        Employee mine = c == null ? null : state.empOf(me.id, c.id);
        if (owner == null) {
            type = 1;
            alert = t(lang, "This QR code is not a MaKub employee code.", "QR Code นี้ไม่ใช่รหัสพนักงานของ MaKub");
        } else if (owner.user.equals(me.id)) {
            type = 2;
            alert = t(lang, "This is your own QR code.", "นี่คือ QR Code ของท่านเอง");
        } else if (c.licenceEnded()) {
            type = 4;
            alert = t(lang, "The MaKub licence of " + c.en + " has ended.", "สิทธิ์การใช้งาน MaKub ของ " + c.th + " หมดอายุแล้ว");
        } else if (pendingOfUser(me.id) != null) {
            type = 3;
            alert = t(lang, "You already have a request waiting for approval.", "ท่านมีคำขอที่รอการอนุมัติอยู่แล้ว");
        } else if (mine != null && mine.supervisors.contains(owner.id)) {
            type = 3;
            alert = t(lang, state.fullName(owner) + " is already your supervisor.", state.fullName(owner) + " เป็นหัวหน้าของท่านอยู่แล้ว");
        }
        if (alert != null) {
            return obj("alert_type", type, "alert_message", alert, "popup_title", "", "popup_detail", "", "company_name", "",
                    "qr_tran_id", "", "image_path", "", "full_name", "", "position_name", "");
        }
        boolean join = mine == null;
        String qrTranId = "";
        if (r.i("scan_type") == 2) {
            QrRequest q = new QrRequest();
            q.id = state.nextId("Q");
            q.type = join ? 1 : 2;
            q.user = me.id;
            q.approver = owner.id;
            q.requested = Util.now().format(Util.ISO_DT);
            state.seed.qr_requests.add(q);
            qrTranId = q.id;
            state.push(owner.user, "81", "Employee request", "คำขอพนักงาน",
                    me.fullName() + (join ? " asks to join " + c.en + "." : " asks you to be a supervisor."),
                    me.fullName() + (join ? " ขอเข้าร่วม " + c.th : " ขอให้ท่านเป็นหัวหน้างาน"));
        }
        String ownerName = state.fullName(owner);
        return obj("alert_type", 0, "alert_message", "",
                "popup_title", join ? t(lang, "Join " + c.en + "?", "ขอเข้าร่วม " + c.th + "?") : t(lang, "Add a supervisor?", "เพิ่มหัวหน้างาน?"),
                "popup_detail", join ? t(lang, "Your request will be sent to " + ownerName + " for approval.", "คำขอจะถูกส่งให้ " + ownerName + " อนุมัติ")
                        : t(lang, ownerName + " will be asked to become your supervisor.", "คำขอจะถูกส่งให้ " + ownerName + " เป็นหัวหน้างานของท่าน"),
                "company_name", t(lang, c.en, c.th), "qr_tran_id", qrTranId, "image_path", photo(r, state.user(owner.user)),
                "full_name", ownerName, "position_name", state.positionName(owner, lang));
    }

    private QrRequest pendingOfUser(String userId) {
        for (QrRequest q : state.seed.qr_requests) if (q.user.equals(userId) && q.state == 1) return q;
        return null;
    }

    List<QrRequest> pendingQr(Employee approver) {
        List<QrRequest> r = new ArrayList<>();
        for (QrRequest q : state.seed.qr_requests) if (q.approver.equals(approver.id) && q.state == 1) r.add(q);
        return r;
    }

    private String qrStateName(int st, String lang) {
        switch (st) {
            case 1: return t(lang, "Pending", "รออนุมัติ");
            case 3: return t(lang, "Approved", "อนุมัติ");
            case 4: return t(lang, "Rejected", "ไม่อนุมัติ");
            case 5: return t(lang, "Cancelled", "ยกเลิก");
            default: return "";
        }
    }

    private Map<String, Object> qrItem(Req r, QrRequest q, String lang) {
        User u = state.user(q.user);
        Employee approver = state.emp(q.approver);
        Company c = state.company(approver.company);
        Employee existing = state.empOf(q.user, c.id);
        String name = u.fullName();
        Map<String, Object> m = obj("qr_tran_id", q.id, "qr_tran_state_id", q.state, "qr_tran_state_name", qrStateName(q.state, lang),
                "qr_tran_type", q.type,
                "qr_tran_title", q.type == 1 ? t(lang, "Request to join", "คำขอเข้าร่วมบริษัท") : t(lang, "Request to add a supervisor", "คำขอเพิ่มหัวหน้างาน"),
                "qr_tran_desc", q.type == 1 ? t(lang, name + " asks to join " + c.en, name + " ขอเข้าร่วม " + c.th)
                        : t(lang, name + " asks you to be a supervisor.", name + " ขอให้ท่านเป็นหัวหน้างาน"),
                "full_name", name, "email", u.email, "mobile_no", u.mobile,
                "position_name", existing == null ? "" : state.positionName(existing, lang),
                "departname", existing == null ? "" : state.departmentName(existing, lang),
                "request_datetime", Util.dmyHm(q.requested), "picture_path", photo(r, u));
        return m;
    }

    private Map<String, Object> reqQrTransactionList(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        List<Object> list = new ArrayList<>();
        for (QrRequest q : pendingQr(me)) list.add(qrItem(r, q, state.lang(s)));
        return obj("qr_tran_list", list);
    }

    private Map<String, Object> reqQrTransactionHistory(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String lang = state.lang(s);
        List<QrRequest> done = new ArrayList<>();
        for (QrRequest q : state.seed.qr_requests) {
            if (q.approver.equals(me.id) && q.state != 1 && (r.s("qr_tran_id").isEmpty() || r.s("qr_tran_id").equals(q.id))) done.add(q);
        }
        done.sort((a, b) -> (b.handled.isEmpty() ? b.requested : b.handled).compareTo(a.handled.isEmpty() ? a.requested : a.handled));
        List<Object> list = new ArrayList<>();
        for (QrRequest q : LeaveApi.page(done, r.i("page_index"), r.i("page_size"))) {
            Map<String, Object> m = qrItem(r, q, lang);
            User u = state.user(q.user);
            Employee existing = state.empOf(q.user, me.company);
            m.put("full_name_nd", u.fullName());
            m.put("position_name_nd", existing == null ? "" : state.positionName(existing, "en"));
            m.put("departname_nd", existing == null ? "" : state.departmentName(existing, "en"));
            m.put("approve_list", List.of(obj("full_name", state.fullName(me), "leave_state_id", q.state,
                    "leave_state_name", qrStateName(q.state, lang), "approver_reason", q.remark)));
            list.add(m);
        }
        return obj("qr_tran_histtory", list);
    }

    private Map<String, Object> updatePersonalEmpState(Req r) {
        Session s = state.session(r);
        User me = state.user(s.user);
        String lang = me.lang;
        QrRequest q = null;
        for (QrRequest o : state.seed.qr_requests) if (o.id.equals(r.s("qr_tran_id"))) q = o;
        if (q == null) throw new ApiError("1", t(lang, "The request was not found.", "ไม่พบคำขอ"));
        if (q.state != 1) throw new ApiError("1", t(lang, "The request was already handled.", "คำขอนี้ดำเนินการไปแล้ว"));
        int st = r.i("update_state");
        if (st == 5) {
            if (!q.user.equals(me.id)) throw new ApiError("1", t(lang, "Only the requester can cancel the request.", "ผู้ขอเท่านั้นที่ยกเลิกคำขอได้"));
            q.state = 5;
            q.remark = r.s("remark");
            q.handled = Util.now().format(Util.ISO_DT);
            return obj();
        }
        Employee approver = state.emp(s);
        if (!q.approver.equals(approver.id)) throw new ApiError("1", t(lang, "This request is not waiting for you.", "คำขอนี้ไม่ได้รอการอนุมัติจากท่าน"));
        Company c = state.company(approver.company);
        if (st == 4) {
            q.state = 4;
            q.remark = r.s("remark");
        } else if (st == 3 && q.type == 2) {
            Employee req = state.empOf(q.user, c.id);
            if (req == null) throw new ApiError("1", t(lang, "The requester is not an employee of this company.", "ผู้ขอไม่ได้เป็นพนักงานของบริษัทนี้"));
            if (!req.supervisors.contains(approver.id)) req.supervisors.add(approver.id);
            q.state = 3;
            state.touchEmployees(c);
        } else if (st == 3) {
            approveJoin(r, q, c, approver, lang);
            q.state = 3;
        } else {
            throw new ApiError("1", "Unknown update_state " + st + ".");
        }
        q.handled = Util.now().format(Util.ISO_DT);
        if (q.state == 3) {
            state.push(q.user, "82", "Request approved", "คำขอได้รับการอนุมัติ", state.fullName(approver) + " approved your request.",
                    state.fullName(approver) + " อนุมัติคำขอของท่านแล้ว");
        } else {
            state.push(q.user, "83", "Request rejected", "คำขอไม่ได้รับการอนุมัติ", state.fullName(approver) + " rejected your request.",
                    state.fullName(approver) + " ไม่อนุมัติคำขอของท่าน");
        }
        return obj();
    }

    /** Approving a join request creates the requester's employee record from the approver's choices. */
    private void approveJoin(Req r, QrRequest q, Company c, Employee approver, String lang) {
        Department dep = state.department(c, r.s("department_id"));
        State.Named2 pos = state.position(c, r.s("position_id"));
        Sheet sheet = null;
        for (Sheet sh : c.sheets) if (sh.id.equals(r.s("group_work_time_id"))) sheet = sh;
        if (dep == null || pos == null || !dep.positions.contains(pos) || sheet == null) {
            throw new ApiError("1", t(lang, "Please choose a department, a position and a work-time sheet.", "กรุณาเลือกแผนก ตำแหน่ง และกะการทำงาน"));
        }
        String code = r.s("emp_code").trim();
        if (code.isEmpty()) throw new ApiError("1", t(lang, "Please enter an employee code.", "กรุณากรอกรหัสพนักงาน"));
        for (Employee o : state.activeEmps(c)) {
            if (o.code.equalsIgnoreCase(code)) {
                throw new ApiError("11", t(lang, "Employee code " + code + " is already used by " + state.fullName(o) + ".",
                        "รหัสพนักงาน " + code + " ถูกใช้แล้วโดย " + state.fullName(o)));
            }
        }
        if (state.empOf(q.user, c.id) != null) throw new ApiError("1", t(lang, "The requester is already an employee.", "ผู้ขอเป็นพนักงานอยู่แล้ว"));
        Employee sup = state.emp(r.s("approver_id"));
        Employee e = new Employee();
        e.id = state.nextId("E");
        e.user = q.user;
        e.code = code;
        e.email = r.s("emp_email").trim();
        e.dept = dep.id;
        e.pos = pos.id;
        e.sheet = sheet.id;
        e.supervisors.add(sup != null && sup.active && sup.company.equals(c.id) ? sup.id : approver.id);
        e.admin = r.b("super_admin_flag");
        LocalDate start = Util.parseClientDate(r.s("work_date_start"));
        e.start = (start == null ? Util.today() : start).format(Util.ISO_DATE);
        LocalDate prob = Util.parseClientDate(r.s("pro_date_end"));
        e.probation_end = prob == null ? "" : prob.format(Util.ISO_DATE);
        e.welcome = true;
        state.prepareEmployee(c, e);
        c.employees.add(e);
        state.touchEmployees(c);
    }

    private Map<String, Object> reqPersonalEmpInfo(Req r) {
        Session s = state.session(r);
        User me = state.user(s.user);
        String lang = me.lang;
        QrRequest q = pendingOfUser(me.id);
        if (q != null) {
            Employee approver = state.emp(q.approver);
            Company c = state.company(approver.company);
            return obj("personal_emp_info", obj("qr_tran_id", q.id, "full_name", state.fullName(approver),
                    "position_name", state.positionName(approver, lang), "company_name", t(lang, c.en, c.th),
                    "image_path", photo(r, state.user(approver.user)),
                    "title", t(lang, "Waiting for approval", "รอการอนุมัติ"),
                    "detail", t(lang, "Your request was sent to " + state.fullName(approver) + ".", "ส่งคำขอถึง " + state.fullName(approver) + " แล้ว")));
        }
        Employee welcome = null;
        for (Employee e : state.empsOfUser(me.id)) if (e.welcome && (welcome == null || e.company.equals(s.company))) welcome = e;
        if (welcome == null) return obj();
        welcome.welcome = false;
        Company c = state.company(welcome.company);
        String tranId = "";
        for (QrRequest o : state.seed.qr_requests) if (o.user.equals(me.id) && o.state == 3 && o.type == 1) tranId = o.id;
        return obj("personal_emp_info", obj("qr_tran_id", tranId, "full_name", me.fullName(),
                "position_name", state.positionName(welcome, lang), "company_name", t(lang, c.en, c.th), "image_path", photo(r, me),
                "title", t(lang, "Welcome to " + c.en + "!", "ยินดีต้อนรับสู่ " + c.th),
                "detail", t(lang, "Your request was approved. You start on " + Util.displayDate(Util.date(welcome.start), "en") + ".",
                        "คำขอของท่านได้รับการอนุมัติแล้ว เริ่มงานวันที่ " + Util.displayDate(Util.date(welcome.start), "th"))));
    }

    private Map<String, Object> calProbationDate(Req r) {
        state.session(r);
        LocalDate start = Util.parseClientDate(r.s("work_date_start"));
        if (start == null) start = Util.today();
        LocalDate end = start.plusMonths(r.i("pro_month_amont")).plusDays(r.i("pro_day_amont"));
        return obj("probation_date", end.getDayOfMonth() + "/" + end.getMonthValue() + "/" + end.getYear());
    }
}
