/*
 * Handles the authenticate routes against the shared in-memory State: register binds one handler
 * per route, and each handler reads headers and fields from a Req, changes devices, users,
 * sessions or sign-up registrations, and returns a map or throws ApiError with a code and extra
 * fields. Device registration returns the device's AES key, and later calls send PINs encrypted
 * with it. Login decrypts and checks the PIN, counts wrong PINs per device and locks the device
 * for the configured seconds once the limit is reached, marks older sessions of that device
 * inactive and issues a new token. Sign-up runs in steps keyed by a registration token:
 * reqRegisterSocial creates the draft, reqRegisterPersonal stores personal details, and
 * reqNewPinSocial creates the user (and, for a company sign-up, the company with that user as
 * owner) and removes the drafts.
 */
package stubserver;

import static stubserver.Util.empty;
import static stubserver.Util.nz;
import static stubserver.Util.obj;
import static stubserver.Util.t;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.State.Company;
import stubserver.State.Department;
import stubserver.State.Device;
import stubserver.State.Employee;
import stubserver.State.Holiday;
import stubserver.State.LeaveRule;
import stubserver.State.Named2;
import stubserver.State.Registration;
import stubserver.State.Session;
import stubserver.State.Sheet;
import stubserver.State.User;
import stubserver.StubServer.Req;
import stubserver.Util.ApiError;

/** authenticate/*: app version, login, PIN, lock, logout (api.md section 1) and the sign-up calls (section 2). */
final class AuthApi {

    private final State state;
    private final SecureRandom random = new SecureRandom();

    AuthApi(State state) {
        this.state = state;
    }

    void register(StubServer s) {
        s.route("authenticate/reqAppVersion", this::reqAppVersion);
        s.route("authenticate/reqDefaultInfo", this::reqDefaultInfo);
        s.route("authenticate/reqDefaultInfoSocial", this::reqDefaultInfoSocial);
        s.route("authenticate/reqLogin", this::reqLogin);
        s.route("authenticate/reqLoginSocial", this::reqLoginSocial);
        s.route("authenticate/validatePIN", this::validatePin);
        s.route("authenticate/validatePINSocial", this::validatePin);
        s.route("authenticate/reqChangePIN", this::changePin);
        s.route("authenticate/reqChangePINSocial", this::changePin);
        s.route("authenticate/reqForgetPin", this::reqForgetPin);
        s.route("authenticate/reqForgetPinSocial", this::reqForgetPinSocial);
        s.route("authenticate/reqLogout", this::reqLogout);
        s.route("authenticate/reqCheckLock", this::reqCheckLock);
        s.route("authenticate/reqRegisterSocial", this::reqRegisterSocial);
        s.route("authenticate/reqRegisterPersonal", this::reqRegisterPersonal);
        s.route("authenticate/reqRegisterPersonalInfo", this::reqRegisterPersonalInfo);
        s.route("authenticate/reqNewPinSocial", this::reqNewPinSocial);
    }

    // ---------------------------------------------------------------- 1.1 version rule

    private Map<String, Object> reqAppVersion(Req r) {
        State.Version v = state.seed.version;
        String client = r.s("current_version");
        boolean force = Util.compareVersions(client, v.minimum) < 0;
        boolean older = Util.compareVersions(client, v.current) < 0;
        return obj("force_update", force ? 1 : 0,
                "server_version", v.current,
                "update_link", nz(v.update_link),
                "show_dialog", force || older,
                "message", force ? nz(v.message_force) : older ? nz(v.message_update) : "");
    }

    // ---------------------------------------------------------------- 1.2 / 1.3 device registration before login

    private Map<String, Object> reqDefaultInfoSocial(Req r) {
        Device d = deviceOf(r);
        User u = state.userByName(r.header("X-MaKub-AuthUsername"));
        if (u == null) {
            throw new ApiError("93", t(d.lang, "No account was found for " + nz(r.header("X-MaKub-AuthUsername")) + ". Please sign up first.",
                    "ไม่พบบัญชีผู้ใช้ " + nz(r.header("X-MaKub-AuthUsername")) + " กรุณาลงทะเบียนก่อน"));
        }
        checkLicence(u, loginCompany(u));
        return deviceReply(d);
    }

    private Map<String, Object> reqDefaultInfo(Req r) {
        Device d = deviceOf(r);
        Company c = companyByCode(r.header("X-MaKub-AuthCompanyCode"));
        User u = state.userByName(r.header("X-MaKub-AuthUsername"));
        if (c == null || u == null || state.empOf(u.id, c.id) == null) {
            throw new ApiError("93", t(d.lang, "Company code or user ID not found.", "ไม่พบรหัสบริษัทหรือรหัสผู้ใช้"))
                    .with("delete_flag", false).with("delete_message", "");
        }
        checkLicence(u, c);
        return deviceReply(d);
    }

    private Device deviceOf(Req r) {
        Device d = state.device(r.s("device_code"));
        if (!empty(r.s("device_language"))) d.lang = r.s("device_language");
        return d;
    }

    private Map<String, Object> deviceReply(Device d) {
        return obj("device_id", d.id, "device_code", d.code, "key_aes", d.key,
                "first_flag", !d.loggedIn, "delete_flag", false, "delete_message", "");
    }

    /** The company a login is judged by: the one last selected, else the only one. */
    private Company loginCompany(User u) {
        if (state.empOf(u.id, u.selected_company) != null) return state.company(u.selected_company);
        List<Employee> emps = state.empsOfUser(u.id);
        return emps.size() == 1 ? state.company(emps.get(0).company) : null;
    }

    private void checkLicence(User u, Company c) {
        if (c != null && c.licenceEnded()) {
            LocalDate end = Util.date(c.licence_end);
            throw new ApiError("99", t(u.lang, "The MaKub licence of " + c.en + " ended on " + Util.displayDate(end, "en")
                            + ". Please contact your company.",
                    "สิทธิ์การใช้งาน MaKub ของ " + c.th + " สิ้นสุดเมื่อ " + Util.displayDate(end, "th") + " กรุณาติดต่อบริษัทของท่าน"));
        }
    }

    // ---------------------------------------------------------------- 1.4 / 1.5 login

    private Map<String, Object> reqLoginSocial(Req r) {
        User u = state.userByName(r.header("X-MaKub-AuthUsername"));
        if (u == null) throw new ApiError("93", "No account was found for " + nz(r.header("X-MaKub-AuthUsername")) + ".");
        return login(r, u, null);
    }

    private Map<String, Object> reqLogin(Req r) {
        Company c = companyByCode(r.header("X-MaKub-AuthCompanyCode"));
        User u = state.userByName(r.header("X-MaKub-AuthUsername"));
        if (c == null || u == null || state.empOf(u.id, c.id) == null) {
            throw new ApiError("93", "Company code or user ID not found.").with("lock_flag", false);
        }
        return login(r, u, c);
    }

    private Map<String, Object> login(Req r, User u, Company legacyCompany) {
        Device d = state.deviceById(r.s("device_id"));
        if (d == null) {
            throw new ApiError("93", t(u.lang, "This device is not registered. Please open the app again.",
                    "อุปกรณ์นี้ยังไม่ได้ลงทะเบียน กรุณาเปิดแอปใหม่อีกครั้ง")).with("lock_flag", false);
        }
        checkPin(d, u, r.header("X-MaKub-AuthPassword"), true);
        d.loggedIn = true;
        for (Session old : state.sessions.values()) if (old.deviceCode.equals(d.code)) old.active = false;
        Session s = new Session();
        s.token = State.newToken();
        s.user = u.id;
        s.deviceCode = d.code;
        s.lastUse = System.currentTimeMillis();
        if (legacyCompany != null) {
            s.company = legacyCompany.id;
        } else if (state.empOf(u.id, u.selected_company) != null) {
            s.company = u.selected_company;
        }
        state.sessions.put(s.token, s);
        return obj("token", s.token, "key_aes", d.key, "reset_flag", u.reset, "current_lang", u.lang, "lock_flag", false);
    }

    /**
     * Checks an AES-encrypted PIN for a device: while locked, or on a wrong PIN, answers "92" (lock_flag true when
     * this failure locks the device). With answer92 false a wrong PIN returns false instead of failing.
     */
    private boolean checkPin(Device d, User u, String encrypted, boolean answer92) {
        State.Settings set = state.seed.settings;
        long now = System.currentTimeMillis();
        if (d.lockUntil > now) {
            if (!answer92) return false;
            throw new ApiError("92", lockMessage(d, u.lang)).with("lock_flag", true).with("token", "").with("key_aes", d.key);
        }
        String pin = Util.decrypt(d.key, encrypted);
        if (pin != null && pin.equals(u.pin)) {
            d.fails = 0;
            return true;
        }
        d.fails++;
        boolean lock = d.fails >= set.pin_fail_limit;
        String msg;
        if (lock) {
            d.fails = 0;
            d.lockUntil = now + set.lock_seconds * 1000L;
            msg = lockMessage(d, u.lang);
        } else {
            msg = t(u.lang, "Wrong PIN (" + d.fails + " of " + set.pin_fail_limit + " tries).",
                    "รหัส PIN ไม่ถูกต้อง (ครั้งที่ " + d.fails + " จาก " + set.pin_fail_limit + ")");
        }
        if (!answer92) return false;
        throw new ApiError("92", msg).with("lock_flag", lock).with("token", "").with("key_aes", d.key);
    }

    private String lockMessage(Device d, String lang) {
        long secs = Math.max(1, (d.lockUntil - System.currentTimeMillis() + 999) / 1000);
        return t(lang, "Too many wrong PINs. Please try again in " + secs + " seconds.",
                "ใส่รหัส PIN ผิดหลายครั้ง กรุณาลองใหม่ในอีก " + secs + " วินาที");
    }

    // ---------------------------------------------------------------- 1.13 lock state of a device

    private Map<String, Object> reqCheckLock(Req r) {
        String id = nz(r.header("X-MaKub-AuthDeviceCode"));
        Device d = state.deviceById(id);
        if (d == null) d = state.devicesByCode.get(id);
        if (d != null && d.lockUntil > System.currentTimeMillis()) {
            return obj("lock_flag", true, "lock_message", lockMessage(d, d.lang),
                    "lock_second", (int) ((d.lockUntil - System.currentTimeMillis() + 999) / 1000));
        }
        throw new ApiError("1", "This device is not locked.").with("lock_flag", false).with("lock_message", "").with("lock_second", 0);
    }

    // ---------------------------------------------------------------- 1.6 - 1.11 PIN of a logged-in user

    private Map<String, Object> validatePin(Req r) {
        Session s = state.session(r);
        User u = state.user(s.user);
        boolean ok = checkPin(state.device(s.deviceCode), u, r.header("X-MaKub-AuthPassword"), false);
        return obj("wrong_flag", !ok);
    }

    private Map<String, Object> changePin(Req r) {
        Session s = state.session(r);
        User u = state.user(s.user);
        Device d = state.device(s.deviceCode);
        String oldPin = Util.decrypt(d.key, r.s("old_pin"));
        String newPin = Util.decrypt(d.key, r.s("new_pin"));
        if (oldPin == null || !oldPin.equals(u.pin)) {
            throw new ApiError("1", t(u.lang, "The current PIN is wrong.", "รหัส PIN เดิมไม่ถูกต้อง"));
        }
        if (newPin == null || !newPin.matches("\\d{4}")) {
            throw new ApiError("1", t(u.lang, "The new PIN must be 4 digits.", "รหัส PIN ใหม่ต้องเป็นตัวเลข 4 หลัก"));
        }
        u.pin = newPin;
        u.reset = false;
        return obj();
    }

    /** Forgotten PIN: a temporary PIN is "e-mailed" (written to the server log) and must be changed after login. */
    private Map<String, Object> reqForgetPinSocial(Req r) {
        String token = nz(r.header("X-MaKub-AuthToken")).trim();
        Session s = state.sessions.get(token);
        if (s == null) throw new ApiError("91", "Session expired. Please log in again.");
        User u = state.user(s.user);
        resetPin(u);
        return obj("message", t(u.lang, "A temporary PIN was sent to " + u.email + ".", "ส่งรหัส PIN ชั่วคราวไปที่ " + u.email + " แล้ว"));
    }

    private Map<String, Object> reqForgetPin(Req r) {
        User u = state.userByName(r.s("user_name"));
        if (u == null) throw new ApiError("93", "User not found.");
        resetPin(u);
        return obj("message", t(u.lang, "A temporary PIN was sent to " + u.email + ".", "ส่งรหัส PIN ชั่วคราวไปที่ " + u.email + " แล้ว"));
    }

    private void resetPin(User u) {
        u.pin = String.format("%04d", random.nextInt(10000));
        u.reset = true;
        System.out.println("STUB SERVER mail to " + u.email + ": your temporary MaKub PIN is " + u.pin);
    }

    private Map<String, Object> reqLogout(Req r) {
        state.session(r).active = false;
        return obj();
    }

    // ---------------------------------------------------------------- 2.1 - 2.4 sign-up

    private Map<String, Object> reqRegisterSocial(Req r) {
        Device d = state.device(r.s("device_code"));
        String username = nz(r.header("X-MaKub-AuthUsername")).trim();
        Registration g = new Registration();
        g.company = r.b("company_flag");
        g.social = r.i("social_type_id");
        if (!g.company) {
            if (empty(username)) throw new ApiError("1", t(d.lang, "E-mail or Facebook ID is missing.", "ไม่พบอีเมลหรือ Facebook ID"));
            if (state.userByName(username) != null) {
                throw new ApiError("98", t(d.lang, username + " already has an account. Please log in.", username + " มีบัญชีอยู่แล้ว กรุณาเข้าสู่ระบบ"))
                        .with("dub_flag", true);
            }
            state.registrations.values().removeIf(o -> !o.company && o.username.equalsIgnoreCase(username));
            g.username = username;
        } else {
            // the client's holiday calendar shows the months of the current year
            int year = Util.today().getYear();
            for (Holiday h : state.seed.public_holidays) {
                Holiday c = new Holiday();
                c.date = h.date.length() != 5 ? h.date : year + "-" + h.date;
                c.th = h.th;
                c.en = h.en;
                g.holidays.add(c);
            }
        }
        g.token = State.newToken();
        g.deviceCode = d.code;
        state.registrations.put(g.token, g);
        return obj("regis_token", g.token, "dub_flag", false, "key_aes", d.key, "device_id", d.id, "device_code", d.code,
                "first_flag", true, "delete_flag", false, "delete_message", "");
    }

    private Map<String, Object> reqRegisterPersonal(Req r) {
        Registration g = state.registration(r);
        String email = r.s("email").trim();
        if (g.company && empty(g.username) && state.userByName(email) != null) {
            throw new ApiError("98", email + " already has an account. Please log in.").with("dub_flag", true).with("notfound_flag", false);
        }
        g.personal = obj("firstname", r.s("firstname").trim(), "lastname", r.s("lastname").trim(), "sex", r.s("sex"),
                "email", email, "mobile_no", r.s("mobile_no").trim(), "image_path", r.s("image_path"));
        return obj("dub_flag", false, "notfound_flag", false);
    }

    private Map<String, Object> reqRegisterPersonalInfo(Req r) {
        Registration g = state.registration(r);
        Map<String, Object> p = g.personal;
        if (p == null && g.company) {
            Registration o = personalOfDevice(g);
            if (o != null) p = o.personal;
        }
        String[] keys = {"firstname", "lastname", "email", "mobile_no", "sex", "image_path"};
        Map<String, Object> info = obj();
        for (String k : keys) info.put(k, p == null || p.get(k) == null ? "" : p.get(k));
        return obj("personal_info", info);
    }

    /** The latest personal (non-company) sign-up of the same device, e.g. the Facebook one of a company owner. */
    private Registration personalOfDevice(Registration g) {
        Registration found = null;
        for (Registration o : state.registrations.values()) {
            if (!o.company && o.deviceCode.equals(g.deviceCode) && !empty(o.username)) found = o;
        }
        return found;
    }

    private Map<String, Object> reqNewPinSocial(Req r) {
        Registration g = state.registration(r);
        Device d = state.device(g.deviceCode);
        String pin = Util.decrypt(d.key, r.header("X-MaKub-AuthPassword"));
        if (pin == null || !pin.matches("\\d{4}")) {
            throw new ApiError("1", t(d.lang, "The PIN could not be read. Please try again.", "อ่านรหัส PIN ไม่ได้ กรุณาลองใหม่"));
        }
        Registration person = g;
        String username = g.username;
        int social = g.social;
        if (g.company) {
            if (g.personal != null && !empty((String) g.personal.get("email"))) {
                username = (String) g.personal.get("email");
                social = 4;
            } else {
                person = personalOfDevice(g);
                if (person != null) {
                    username = person.username;
                    social = person.social;
                }
            }
        }
        if (person == null || empty(username)) {
            throw new ApiError("1", t(d.lang, "Please enter your personal details first.", "กรุณากรอกข้อมูลส่วนตัวก่อน"));
        }
        if (state.userByName(username) != null) {
            throw new ApiError("98", t(d.lang, username + " already has an account. Please log in.", username + " มีบัญชีอยู่แล้ว กรุณาเข้าสู่ระบบ"));
        }
        Map<String, Object> p = person.personal != null ? person.personal : g.personal;
        User u = new User();
        u.id = state.nextId("U");
        u.username = username;
        u.social = social;
        u.pin = pin;
        u.lang = d.lang;
        if (p != null) {
            u.firstname = nz((String) p.get("firstname"));
            u.lastname = nz((String) p.get("lastname"));
            u.sex = "F".equalsIgnoreCase((String) p.get("sex")) ? "F" : "M";
            u.email = nz((String) p.get("email"));
            u.mobile = nz((String) p.get("mobile_no"));
            u.photo = nz((String) p.get("image_path"));
        }
        if (empty(u.email) && social == 4) u.email = username;
        if (empty(u.photo)) u.photo = "#" + Util.sha256Hex(username).substring(0, 6);
        state.seed.users.add(u);
        if (r.b("company_flag") && g.company) createCompany(g, u);
        state.registrations.remove(g.token);
        state.registrations.remove(person.token);
        return obj("key_aes", d.key);
    }

    /** Turns a company sign-up draft into a company with the new user as its owner (admin and approver). */
    private void createCompany(Registration g, User owner) {
        State.CompanyTemp t = g.draft;
        Company c = new Company();
        c.id = state.nextId("C");
        String base = (empty(t.company_name_nd) ? t.company_name : t.company_name_nd).toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
        if (base.isEmpty()) base = "CO";
        c.code = base.length() > 8 ? base.substring(0, 8) : base;
        while (companyByCode(c.code) != null) c.code = c.code + random.nextInt(10);
        c.th = empty(t.company_name) ? t.company_name_nd : t.company_name;
        c.en = empty(t.company_name_nd) ? t.company_name : t.company_name_nd;
        try {
            c.industry = Integer.parseInt(t.industry_id.trim());
        } catch (RuntimeException e) {
            c.industry = 0;
        }
        c.round_start = empty(t.round_year_start) ? "01/01" : t.round_year_start;
        c.round_end = empty(t.round_year_end) ? "31/12" : t.round_year_end;
        c.licence_end = Util.today().plusDays(state.seed.settings.new_company_licence_days).format(Util.ISO_DATE);
        c.since = Util.today().format(Util.ISO_DATE);
        c.logo = "#" + Util.sha256Hex(c.id + c.th).substring(0, 6);
        c.owner_email = t.owner_flag || empty(t.owner_email) ? owner.email : t.owner_email;
        int n = 0;
        for (Sheet s : g.sheets) {
            s.id = "W" + (++n);
            c.sheets.add(s);
        }
        if (c.sheets.isEmpty()) {
            Sheet s = new Sheet();
            s.id = "W1";
            s.name = "Standard";
            s.days = new ArrayList<>(List.of("mon", "tue", "wed", "thu", "fri"));
            c.sheets.add(s);
        }
        for (LeaveRule lr : g.rules) {
            if (empty(lr.leave_type_name)) lr.leave_type_name = state.leaveTypeName(lr.leave_type_id, "th");
            c.leave_rules.add(lr);
        }
        c.holidays.addAll(g.holidays);
        Department dep = new Department();
        dep.id = "D1";
        dep.th = "ฝ่ายบริหาร";
        dep.en = "Management";
        Named2 pos = new Named2();
        pos.id = "P1";
        pos.th = t.owner_flag ? "เจ้าของกิจการ" : "ผู้ดูแลระบบ";
        pos.en = t.owner_flag ? "Owner" : "Administrator";
        dep.positions.add(pos);
        c.departments.add(dep);
        Employee e = new Employee();
        e.id = state.nextId("E");
        e.user = owner.id;
        e.code = "0001";
        e.email = owner.email;
        e.dept = dep.id;
        e.pos = pos.id;
        e.sheet = c.sheets.get(0).id;
        e.admin = true;
        e.approver = true;
        state.prepareEmployee(c, e);
        c.employees.add(e);
        String stamp = Util.now().format(Util.ISO_DT);
        c.empStamp = c.departStamp = c.formStamp = c.newsStamp = stamp;
        state.seed.companies.add(c);
        owner.selected_company = c.id;
    }

    private Company companyByCode(String code) {
        if (empty(code)) return null;
        for (Company c : state.seed.companies) if (c.code != null && c.code.equalsIgnoreCase(code.trim())) return c;
        return null;
    }
}
