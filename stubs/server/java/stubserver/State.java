package stubserver;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;

import stubserver.Util.ApiError;

/**
 * All server state, in memory. The seed part is read from the seed file (its classes below are the file's schema);
 * the rest (devices, sessions, registrations) exists only while the server runs.
 */
final class State {

    // ================================================================ seed file schema

    static final class Seed {
        Version version = new Version();
        Settings settings = new Settings();
        List<Named> industries = new ArrayList<>();
        List<Named> leave_types = new ArrayList<>();
        List<Named> leave_time_types = new ArrayList<>();
        List<Holiday> public_holidays = new ArrayList<>();
        List<Info> information = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Company> companies = new ArrayList<>();
        List<Punch> attendance = new ArrayList<>();
        List<Leave> leaves = new ArrayList<>();
        List<FormRequest> form_requests = new ArrayList<>();
        List<QrRequest> qr_requests = new ArrayList<>();
    }

    /** The app-version rule of authenticate/reqAppVersion. */
    static final class Version {
        String current = "2.0.0";
        String minimum = "2.0.0";
        String update_link = "";
        String message_update = "";
        String message_force = "";
    }

    static final class Settings {
        int pin_fail_limit = 3;
        int lock_seconds = 60;
        int profile_reload_minutes = 5;
        int session_idle_minutes = 720;
        int new_company_licence_days = 60;
        int nearby_metres = 500;
        int events_top = 10;
    }

    /** A master-list entry with a Thai and an English name. */
    static final class Named {
        int id;
        String th = "", en = "";
    }

    /** date: "yyyy-MM-dd" (one day) or "MM-dd" (every year). */
    static final class Holiday {
        String date;
        String th = "", en = "";
    }

    static final class Info {
        int type;
        String header = "", title = "", detail = "";
    }

    static final class User {
        String id;
        String username;            // e-mail (social 4) or Facebook id (social 1)
        int social = 4;
        String pin;
        String firstname = "", lastname = "", sex = "M", email = "", mobile = "", tel = "", line_id = "", birthday = "";
        String lang = "th";
        String photo = "";          // "#RRGGBB" (a generated picture), a files/... path or a full URL
        boolean show_mobile = true, show_line = true, show_email = true, show_facebook = false;
        boolean deleted;
        String selected_company = "";
        boolean reset;

        String fullName() {
            return (Util.nz(firstname) + " " + Util.nz(lastname)).trim();
        }
    }

    static final class Company {
        String id, code;
        String th = "", en = "";
        int industry;
        String round_start = "01/01", round_end = "31/12";
        String licence_end;
        String since;               // first day the company used the app (attendance is judged from then)
        String logo = "";
        String owner_email = "";
        List<Location> locations = new ArrayList<>();
        List<Department> departments = new ArrayList<>();
        List<Sheet> sheets = new ArrayList<>();
        List<LeaveRule> leave_rules = new ArrayList<>();
        List<Holiday> holidays = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Form> forms = new ArrayList<>();
        List<Employee> employees = new ArrayList<>();
        List<Event> events = new ArrayList<>();
        // change stamps of the lists the client caches
        transient String empStamp, departStamp, formStamp, newsStamp;

        boolean licenceEnded() {
            return licence_end != null && Util.date(licence_end).isBefore(Util.today());
        }
    }

    static final class Location {
        String id;
        String th = "", en = "";
        double lat, lng;
        int radius = 200;
    }

    static final class Department {
        String id;
        String th = "", en = "";
        List<Named2> positions = new ArrayList<>();
    }

    static final class Named2 {
        String id;
        String th = "", en = "";
    }

    /** A work-time sheet (group): times "HH:mm", days "mon".."sun", late rule. */
    static final class Sheet {
        String id, name = "";
        String start = "08:30", end = "17:30", lunch_start = "12:00", lunch_end = "13:00";
        List<String> days = new ArrayList<>();
        int late_type = 1;          // 1: late after the start time; 2 and 3: late after late_minutes of grace
        int late_minutes;
    }

    /** A leave entitlement rule; same field names as the client's LeaveTempInfo. */
    static final class LeaveRule {
        int leave_type_id;
        String leave_type_name = "";
        int leave_day_total, leave_day_advance, work_year_from, work_year_to, leave_carry_day;
        String gender = "";
    }

    static final class News {
        String id, head = "", detail = "", post_by = "", post_date;
        List<String> images = new ArrayList<>();
    }

    static final class Form {
        String id, icon = "", title = "", desc = "", detail = "", remark = "";
        List<Question> questions = new ArrayList<>();
    }

    /** type: 1 text, 2 text area, 3 drop-down, 4 date-time, 5 date, 6 time, 7 radio, 8 check boxes, 999 read-only. */
    static final class Question {
        String id, title = "", placeholder = "", regex = "", value = "";
        int type = 1;
        boolean required;
        List<Option> options = new ArrayList<>();
    }

    static final class Option {
        String name = "", val = "";
    }

    static final class Employee {
        String id, user, code = "", email = "", dept = "", pos = "", sheet = "", tel = "";
        List<String> supervisors = new ArrayList<>();
        boolean admin, approver;
        String start, probation_end = "";
        boolean change_image = true, change_mobile = true, change_line = true;
        Map<String, Integer> carry = new HashMap<>();
        boolean active = true;
        boolean welcome;            // approved join request not yet greeted (selectCompany show_popup)
        transient String company;
        transient String qrKey;
    }

    /** One check-in (and its check-out) of an employee on a day. loc: location id, "" = outside every area. */
    static final class Punch {
        String id, emp, date, in, out = "";
        String loc_in = "", loc_out = "", reason_in = "", reason_out = "";
        Double lat_in, lng_in, lat_out, lng_out;
    }

    /** A leave request. state: 1 pending, 2 approved, 4 rejected, 5 cancelled, 6 cancellation pending. remark: the requester's cancel reason. */
    static final class Leave {
        String id, emp;
        int type, time_type = 2;
        String from, to, time_from = "", time_to = "", reason = "", doc = "", remark = "";
        int state = 1;
        String requested, updated;
        int minutes;
        List<Approval> approvals = new ArrayList<>();
    }

    /** One approver's step. state: 1 pending, 2 approved, 4 rejected, 6 cancellation pending. */
    static final class Approval {
        String id, emp;
        int state = 1;
        String reason = "", at = "";
    }

    /** A submitted form. state: 1 pending, 2 approved, 4 rejected, 5 cancelled, 6 cancel requested, 7 cancel approved. */
    static final class FormRequest {
        String id, emp, form;
        List<Answer> answers = new ArrayList<>();
        int state = 1;
        String created, updated;
        List<Approval> approvals = new ArrayList<>();
    }

    static final class Answer {
        String q, name = "", val = "";
    }

    /** A QR join/link request. type 1 join the company, 2 add the QR owner as supervisor. state 1 pending, 3 approved, 4 rejected, 5 cancelled. */
    static final class QrRequest {
        String id;
        int type = 1;
        int state = 1;
        String user, approver, requested, handled = "", remark = "";
    }

    static final class Event {
        String id, creator, from, to, time_from = "", time_to = "", head = "", desc = "", location = "";
        boolean all_day;
        int alert_before;
        String alert_type = "";
        List<String> invite = new ArrayList<>();
    }

    // ================================================================ run-time state

    static final class Device {
        String id, code, key, lang = "th";
        int fails;
        long lockUntil;
        boolean loggedIn;
    }

    static final class Session {
        String token, user, company = "", deviceCode;
        boolean active = true;
        long lastUse;
    }

    /** A sign-up in progress (X-MaKub-RegisToken). A company sign-up also holds the company draft. */
    static final class Registration {
        String token, username = "", deviceCode;
        int social;
        boolean company;
        Map<String, Object> personal;                   // firstname, lastname, sex, email, mobile_no, image_path
        CompanyTemp draft = new CompanyTemp();
        List<Sheet> sheets = new ArrayList<>();
        List<LeaveRule> rules = new ArrayList<>();
        List<Holiday> holidays = new ArrayList<>();
    }

    /** The company draft; same field names as the client's CompanyTempInfo. */
    static final class CompanyTemp {
        String company_name = "", company_name_nd = "", industry_id = "", industry_name = "";
        String round_year_start = "01/01", round_year_end = "31/12";
        boolean owner_flag = true;
        String owner_email = "", company_lat = "0", company_long = "0";
    }

    final Seed seed;
    final Map<String, Device> devicesByCode = new HashMap<>();
    final Map<String, Device> devicesById = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Registration> registrations = new LinkedHashMap<>();
    /** Pushes sent (api.md section 13), oldest first: "username category title: body". */
    final List<String> pushes = new ArrayList<>();
    private int counter = 1000;

    State(Seed seed) {
        this.seed = seed;
        String stamp = Util.now().format(Util.ISO_DT);
        for (Company c : seed.companies) for (Holiday h : c.holidays) if (h.date.length() == 5) Util.seedHolidays.add(h.date);
        for (User u : seed.users) {
            u.birthday = Util.resolveDate(u.birthday);
        }
        for (Company c : seed.companies) {
            c.licence_end = Util.resolveDate(c.licence_end);
            c.since = Util.resolveDate(c.since == null ? "today" : c.since);
            c.empStamp = c.departStamp = c.formStamp = c.newsStamp = stamp;
            for (Holiday h : c.holidays) h.date = Util.resolveDate(h.date);
            for (News n : c.news) n.post_date = Util.resolveDateTime(n.post_date);
            for (Event e : c.events) {
                e.from = Util.resolveDate(e.from);
                e.to = Util.resolveDate(e.to == null ? e.from : e.to);
            }
            for (Employee e : c.employees) prepareEmployee(c, e);
            for (LeaveRule r : c.leave_rules) if (Util.empty(r.leave_type_name)) r.leave_type_name = leaveTypeName(r.leave_type_id, "th");
        }
        for (Punch p : seed.attendance) {
            p.date = Util.resolveDate(p.date);
            Location l = location(companyOfEmp(p.emp), p.loc_in);
            if (p.lat_in == null && l != null) { p.lat_in = l.lat; p.lng_in = l.lng; }
            if (Util.empty(p.loc_out)) p.loc_out = Util.empty(p.out) ? "" : p.loc_in;
            Location lo = location(companyOfEmp(p.emp), p.loc_out);
            if (p.lat_out == null && lo != null && !Util.empty(p.out)) { p.lat_out = lo.lat; p.lng_out = lo.lng; }
            if (p.id == null) p.id = nextId("T");
        }
        for (Leave l : seed.leaves) {
            l.from = Util.resolveDate(l.from);
            l.to = Util.resolveDate(l.to == null ? l.from : l.to);
            l.requested = Util.resolveDateTime(l.requested == null ? "today" : l.requested);
            l.updated = l.updated == null ? l.requested : Util.resolveDateTime(l.updated);
            for (Approval a : l.approvals) prepareApproval(a, l.updated);
        }
        for (FormRequest f : seed.form_requests) {
            f.created = Util.resolveDateTime(f.created == null ? "today" : f.created);
            f.updated = f.updated == null ? f.created : Util.resolveDateTime(f.updated);
            for (Approval a : f.approvals) prepareApproval(a, f.updated);
        }
        for (QrRequest q : seed.qr_requests) {
            q.requested = Util.resolveDateTime(q.requested == null ? "today" : q.requested);
            if (!Util.empty(q.handled)) q.handled = Util.resolveDateTime(q.handled);
        }
        for (Leave l : seed.leaves) LeaveApi.prepare(this, l);
    }

    private void prepareApproval(Approval a, String at) {
        if (a.id == null) a.id = nextId("A");
        if (a.state != 1 && a.state != 6 && Util.empty(a.at)) a.at = at;
    }

    void prepareEmployee(Company c, Employee e) {
        e.company = c.id;
        e.start = Util.resolveDate(e.start == null ? "today" : e.start);
        e.probation_end = Util.resolveDate(e.probation_end);
        e.qrKey = "MAKUB-QR-" + Util.sha256Hex("qr|" + c.id + "|" + e.id).substring(0, 20).toUpperCase(Locale.ROOT);
    }

    /** The seed file's folder: the help clips the server serves lie in its help/ folder. */
    java.nio.file.Path dir;

    static State load(String path) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            State s = new State(new Gson().fromJson(r, Seed.class));
            s.dir = Paths.get(path).toAbsolutePath().getParent();
            return s;
        }
    }

    // ================================================================ ids and tokens

    String nextId(String prefix) {
        return prefix + (++counter);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ================================================================ look-ups

    User user(String id) {
        for (User u : seed.users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByName(String username) {
        if (Util.empty(username)) return null;
        for (User u : seed.users) if (!u.deleted && u.username.equalsIgnoreCase(username.trim())) return u;
        return null;
    }

    Company company(String id) {
        for (Company c : seed.companies) if (c.id.equals(id)) return c;
        return null;
    }

    Company companyOfEmp(String empId) {
        Employee e = emp(empId);
        return e == null ? null : company(e.company);
    }

    Employee emp(String id) {
        if (id == null) return null;
        for (Company c : seed.companies) for (Employee e : c.employees) if (e.id.equals(id)) return e;
        return null;
    }

    /** The user's active employee record in a company, or null. */
    Employee empOf(String userId, String companyId) {
        Company c = company(companyId);
        if (c == null) return null;
        for (Employee e : c.employees) if (e.active && e.user.equals(userId)) return e;
        return null;
    }

    List<Employee> empsOfUser(String userId) {
        List<Employee> r = new ArrayList<>();
        for (Company c : seed.companies) for (Employee e : c.employees) if (e.active && e.user.equals(userId)) r.add(e);
        return r;
    }

    List<Employee> activeEmps(Company c) {
        List<Employee> r = new ArrayList<>();
        for (Employee e : c.employees) if (e.active) r.add(e);
        return r;
    }

    Location location(Company c, String id) {
        if (c == null || Util.empty(id)) return null;
        for (Location l : c.locations) if (l.id.equals(id)) return l;
        return null;
    }

    Department department(Company c, String id) {
        if (c == null || id == null) return null;
        for (Department d : c.departments) if (d.id.equals(id)) return d;
        return null;
    }

    Named2 position(Company c, String id) {
        if (c == null || id == null) return null;
        for (Department d : c.departments) for (Named2 p : d.positions) if (p.id.equals(id)) return p;
        return null;
    }

    Sheet sheet(Employee e) {
        Company c = company(e.company);
        if (c == null) return null;
        for (Sheet s : c.sheets) if (s.id.equals(e.sheet)) return s;
        return c.sheets.isEmpty() ? null : c.sheets.get(0);
    }

    String leaveTypeName(int id, String lang) {
        for (Named n : seed.leave_types) if (n.id == id) return Util.t(lang, n.en, n.th);
        return "";
    }

    String positionName(Employee e, String lang) {
        Named2 p = position(company(e.company), e.pos);
        return p == null ? "" : Util.t(lang, p.en, p.th);
    }

    String departmentName(Employee e, String lang) {
        Department d = department(company(e.company), e.dept);
        return d == null ? "" : Util.t(lang, d.en, d.th);
    }

    String fullName(Employee e) {
        User u = user(e.user);
        return u == null ? "" : u.fullName();
    }

    /**
     * Sends a push to a user's devices (here: records and logs it; run.sh's push: step delivers one by hand). category
     * is the data "category" of MyFirebaseMessagingService; title and body go in the user's language.
     */
    void push(String userId, String category, String titleEn, String titleTh, String bodyEn, String bodyTh) {
        User u = user(userId);
        if (u == null) return;
        String p = u.username + " " + category + " " + Util.t(u.lang, titleEn, titleTh) + ": " + Util.t(u.lang, bodyEn, bodyTh);
        pushes.add(p);
        System.out.println("STUB SERVER push to " + p);
    }

    /** Approver flag: set in the seed, or the employee supervises someone or has a QR request waiting. */
    boolean isApprover(Employee e) {
        if (e.approver) return true;
        for (Employee o : company(e.company).employees) if (o.active && o.supervisors.contains(e.id)) return true;
        for (QrRequest q : seed.qr_requests) if (q.state == 1 && q.approver.equals(e.id)) return true;
        return false;
    }

    /** Who approves this employee's requests: the supervisors; without any, the other admins of the company. */
    List<String> approversOf(Employee e) {
        List<String> r = new ArrayList<>();
        for (String s : e.supervisors) {
            Employee se = emp(s);
            if (se != null && se.active && !s.equals(e.id) && !r.contains(s)) r.add(s);
        }
        if (r.isEmpty()) {
            for (Employee o : company(e.company).employees) if (o.active && o.admin && !o.id.equals(e.id)) r.add(o.id);
        }
        return r;
    }

    // ================================================================ calendar of an employee

    boolean isHoliday(Company c, LocalDate d) {
        return holidayName(c, d, "en") != null;
    }

    String holidayName(Company c, LocalDate d, String lang) {
        String iso = d.format(Util.ISO_DATE), md = iso.substring(5);
        for (Holiday h : c.holidays) if (h.date.equals(iso) || h.date.equals(md)) return Util.t(lang, h.en, h.th);
        return null;
    }

    boolean isWorkDay(Employee e, LocalDate d) {
        Sheet s = sheet(e);
        boolean day = s == null ? d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY
                : s.days.contains(Util.dayCode(d));
        return day && !isHoliday(company(e.company), d);
    }

    /** Work minutes of a full day: end - start - lunch. */
    int dayMinutes(Employee e) {
        Sheet s = sheet(e);
        if (s == null) return 480;
        int m = Util.minutes(s.end) - Util.minutes(s.start);
        int lunch = Util.minutes(s.lunch_end) - Util.minutes(s.lunch_start);
        if (lunch > 0) m -= lunch;
        return m > 0 ? m : 480;
    }

    // ================================================================ devices and sessions

    Device device(String code) {
        String c = Util.empty(code) ? "unknown" : code.trim();
        Device d = devicesByCode.get(c);
        if (d == null) {
            d = new Device();
            d.code = c;
            d.id = "DEV-" + Util.sha256Hex("device|" + c).substring(0, 12).toUpperCase(Locale.ROOT);
            d.key = Util.aesKeyFor(c);
            devicesByCode.put(c, d);
            devicesById.put(d.id, d);
        }
        return d;
    }

    Device deviceById(String id) {
        return Util.empty(id) ? null : devicesById.get(id.trim());
    }

    /** The session of X-MaKub-AuthToken, or "91". */
    Session session(StubServer.Req r) {
        String token = r.header("X-MaKub-AuthToken");
        Session s = Util.empty(token) ? null : sessions.get(token.trim());
        long now = System.currentTimeMillis();
        if (s == null || !s.active || now - s.lastUse > seed.settings.session_idle_minutes * 60_000L) {
            if (s != null) s.active = false;
            throw new ApiError("91", "Session expired. Please log in again.");
        }
        User u = user(s.user);
        if (u == null || u.deleted) throw new ApiError("91", "Session expired. Please log in again.");
        s.lastUse = now;
        return s;
    }

    /** The employee of the session's selected company (the last or only company when none is selected yet). */
    Employee emp(Session s) {
        Employee e = Util.empty(s.company) ? null : empOf(s.user, s.company);
        if (e == null) {
            User u = user(s.user);
            e = empOf(s.user, u.selected_company);
            if (e == null) {
                List<Employee> all = empsOfUser(s.user);
                if (all.size() == 1) e = all.get(0);
            }
            if (e == null) throw new ApiError("1", Util.t(u.lang, "Please select a company first.", "กรุณาเลือกบริษัทก่อน"));
            s.company = e.company;
        }
        Company c = company(e.company);
        if (c.licenceEnded()) {
            throw new ApiError("99", Util.t(user(s.user).lang, "The licence of " + c.en + " has ended.", "สิทธิ์การใช้งานของ " + c.th + " หมดอายุแล้ว"));
        }
        return e;
    }

    String lang(Session s) {
        return user(s.user).lang;
    }

    Registration registration(StubServer.Req r) {
        String token = r.header("X-MaKub-RegisToken");
        Registration g = Util.empty(token) ? null : registrations.get(token.trim());
        if (g == null) throw new ApiError("93", "Sign-up not found or already finished. Please start the sign-up again.");
        return g;
    }

    void touchEmployees(Company c) {
        c.empStamp = Util.now().format(Util.ISO_DT);
    }
}
