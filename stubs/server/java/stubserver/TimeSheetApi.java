package stubserver;

import static stubserver.Util.empty;
import static stubserver.Util.obj;
import static stubserver.Util.t;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.State.Company;
import stubserver.State.Employee;
import stubserver.State.Leave;
import stubserver.State.Location;
import stubserver.State.Punch;
import stubserver.State.Registration;
import stubserver.State.Session;
import stubserver.State.Sheet;
import stubserver.State.User;
import stubserver.StubServer.Req;
import stubserver.Util.ApiError;

/** TimeSheet/*: check-in/out, history, summaries, admin report, work-time sheets and their sign-up draft (api.md section 7). */
final class TimeSheetApi {

    private final State state;

    TimeSheetApi(State state) {
        this.state = state;
    }

    void register(StubServer s) {
        s.route("TimeSheet/reqCheckWorkTime", this::reqCheckWorkTime);
        s.route("TimeSheet/reqLocationList", this::reqLocationList);
        s.route("TimeSheet/reqCheckTime", this::reqCheckTime);
        s.route("TimeSheet/reqWorkingTime", this::reqWorkingTime);
        s.route("TimeSheet/reqCheckTimeAlert", this::reqCheckTimeAlert);
        s.route("TimeSheet/reqHistoryList", this::reqHistoryList);
        s.route("TimeSheet/reqHistoryDetail", this::reqHistoryDetail);
        s.route("TimeSheet/reqAllEmpWorkTimeSheet", this::reqAllEmpWorkTimeSheet);
        s.route("TimeSheet/reqSummaryWorkLate", this::reqSummaryWorkLate);
        s.route("TimeSheet/reqSummaryWorkAbsent", this::reqSummaryWorkAbsent);
        s.route("TimeSheet/reqMasterWorkTimeSheet", this::reqMasterWorkTimeSheet);
        s.route("TimeSheet/reqWorkTimeSheetInfoTempList", this::reqWorkTimeSheetInfoTempList);
        s.route("TimeSheet/addWorkTimeSheetInfoTempList", this::addWorkTimeSheetInfoTempList);
        s.route("TimeSheet/reqWorkTimeSheetInfoTemp", this::reqWorkTimeSheetInfoTemp);
    }

    // ================================================================ attendance of a day (also used by the profile)

    static List<Punch> punches(State st, Employee e, LocalDate d) {
        String iso = d.format(Util.ISO_DATE);
        List<Punch> r = new ArrayList<>();
        for (Punch p : st.seed.attendance) if (p.emp.equals(e.id) && p.date.equals(iso)) r.add(p);
        r.sort(Comparator.comparing(p -> p.in));
        return r;
    }

    static Punch open(List<Punch> ps) {
        for (Punch p : ps) if (empty(p.out)) return p;
        return null;
    }

    static String lastOut(List<Punch> ps) {
        if (ps.isEmpty() || open(ps) != null) return "-";
        return ps.get(ps.size() - 1).out;
    }

    /** Minutes late on a day (0 when on time or not checked in). Type 1: late after the start; 2/3: after the grace minutes. */
    static int lateMinutes(State st, Employee e, List<Punch> ps) {
        Sheet s = st.sheet(e);
        if (ps.isEmpty() || s == null) return 0;
        int start = Util.minutes(s.start), in = Util.minutes(ps.get(0).in);
        int grace = s.late_type == 1 ? 0 : s.late_minutes;
        return in > start + grace ? in - start : 0;
    }

    /**
     * Status of an employee's day: 1 normal, 2 late, 3 absent, 4 leave; 0 = nothing to show (day off, holiday,
     * before the company started using the app, later today or in the future).
     */
    static int status(State st, Employee e, LocalDate d) {
        List<Punch> ps = punches(st, e, d);
        if (!ps.isEmpty()) return lateMinutes(st, e, ps) > 0 ? 2 : 1;
        LocalDate today = Util.today();
        Company c = st.company(e.company);
        LocalDate since = Util.date(c.since).isAfter(Util.date(e.start)) ? Util.date(c.since) : Util.date(e.start);
        if (d.isAfter(today) || d.isBefore(since)) return 0;
        if (LeaveApi.approvedOn(st, e, d) != null) return 4;
        if (!st.isWorkDay(e, d)) return 0;
        Sheet s = st.sheet(e);
        if (d.equals(today) && (s == null || Util.minutes(Util.now().toLocalTime().format(Util.HM)) < Util.minutes(s.end))) return 0;
        return 3;
    }

    private static String statusName(int st, String lang) {
        switch (st) {
            case 1: return t(lang, "Normal", "ปกติ");
            case 2: return t(lang, "Late", "มาสาย");
            case 3: return t(lang, "Absent", "ขาดงาน");
            case 4: return t(lang, "Leave", "ลา");
            case 5: return t(lang, "Day off", "วันหยุด");
            case 6: return t(lang, "Not checked in", "ยังไม่ลงเวลา");
            default: return "";
        }
    }

    private String locationName(Employee e, String id, String lang) {
        Location l = state.location(state.company(e.company), id);
        return l == null ? "" : t(lang, l.en, l.th);
    }

    private static String checkId(Employee e, LocalDate d) {
        return e.id + "_" + d.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    }

    // ================================================================ 7.1 - 7.5 check-in / check-out

    private double coordinate(Req r, Session s, String key) {
        String plain = Util.decrypt(state.device(s.deviceCode).key, r.s(key));
        try {
            return Double.parseDouble(plain.trim());
        } catch (RuntimeException e) {
            throw new ApiError("1", t(state.lang(s), "The location could not be read.", "อ่านตำแหน่งไม่ได้"));
        }
    }

    private Map<String, Object> reqCheckWorkTime(Req r) {
        Employee e = state.emp(state.session(r));
        return obj("time_type", open(punches(state, e, Util.today())) == null ? 0 : 1);
    }

    private Map<String, Object> reqLocationList(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        String lang = state.lang(s);
        double lat = coordinate(r, s, "latitude"), lng = coordinate(r, s, "longitude");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Location l : state.company(e.company).locations) {
            double d = Util.distance(lat, lng, l.lat, l.lng);
            if (d <= l.radius + state.seed.settings.nearby_metres) {
                list.add(obj("location_id", l.id, "location_name", t(lang, l.en, l.th), "main_flag", d <= l.radius,
                        "distance", (int) Math.round(d)));
            }
        }
        list.sort(Comparator.comparingInt(m -> (Integer) m.get("distance")));
        return obj("location_list", list);
    }

    private Map<String, Object> reqCheckTime(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        String lang = state.lang(s);
        double lat = coordinate(r, s, "latitude"), lng = coordinate(r, s, "longitude");
        Location l = state.location(state.company(e.company), r.s("location_id"));
        LocalDate today = Util.today();
        String now = Util.now().toLocalTime().format(Util.HM);
        Punch open = open(punches(state, e, today));
        if (r.i("check_type") == 0) {
            if (open == null) {
                Punch p = new Punch();
                p.id = state.nextId("T");
                p.emp = e.id;
                p.date = today.format(Util.ISO_DATE);
                p.in = now;
                p.loc_in = l == null ? "" : l.id;
                p.reason_in = r.s("reason");
                p.lat_in = lat;
                p.lng_in = lng;
                state.seed.attendance.add(p);
            }
        } else {
            if (open == null) throw new ApiError("1", t(lang, "You have not checked in today.", "วันนี้ท่านยังไม่ได้ลงเวลาเข้างาน"));
            open.out = now;
            open.loc_out = l == null ? "" : l.id;
            open.reason_out = r.s("reason");
            open.lat_out = lat;
            open.lng_out = lng;
        }
        List<Punch> ps = punches(state, e, today);
        int after = open(ps) == null ? 0 : 1;
        return obj("time_in", ps.get(0).in, "time_out", lastOut(ps), "time_type", after, "result_check_type", after,
                "location_name", l == null ? "" : t(lang, l.en, l.th), "time_now", now);
    }

    /** With time_type 1 this records the check-out (without a location), as the current client calls it. */
    private Map<String, Object> reqWorkingTime(Req r) {
        Employee e = state.emp(state.session(r));
        LocalDate today = Util.today();
        Punch open = open(punches(state, e, today));
        if (r.i("time_type") == 1 && open != null) open.out = Util.now().toLocalTime().format(Util.HM);
        List<Punch> ps = punches(state, e, today);
        int worked = 0;
        int nowMin = Util.minutes(Util.now().toLocalTime().format(Util.HM));
        for (Punch p : ps) worked += Math.max(0, (empty(p.out) ? nowMin : Util.minutes(p.out)) - Util.minutes(p.in));
        return obj("working_time", worked / 60 + ":" + String.format("%02d", worked % 60),
                "time_in", ps.isEmpty() ? "-" : ps.get(0).in, "time_out", lastOut(ps), "time_type", open(ps) == null ? 0 : 1);
    }

    private Map<String, Object> reqCheckTimeAlert(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        String lang = state.lang(s);
        double lat = coordinate(r, s, "latitude"), lng = coordinate(r, s, "longitude");
        Location inside = null;
        for (Location l : state.company(e.company).locations) if (Util.distance(lat, lng, l.lat, l.lng) <= l.radius) inside = l;
        LocalDate today = Util.today();
        List<Punch> ps = punches(state, e, today);
        Sheet sh = state.sheet(e);
        int now = Util.minutes(Util.now().toLocalTime().format(Util.HM));
        if (inside != null && ps.isEmpty() && state.isWorkDay(e, today) && LeaveApi.approvedOn(state, e, today) == null) {
            return obj("alert_flag", true, "message", t(lang, "You are at " + inside.en + ". Check in now?", "ท่านอยู่ที่ " + inside.th + " ลงเวลาเข้างานเลยไหม?"));
        }
        if (inside == null && open(ps) != null && sh != null && now >= Util.minutes(sh.end)) {
            return obj("alert_flag", true, "message", t(lang, "You have left work. Check out now?", "ท่านออกจากที่ทำงานแล้ว ลงเวลาออกงานเลยไหม?"));
        }
        return obj("alert_flag", false, "message", "");
    }

    // ================================================================ 7.6 - 7.10 history, report, summaries

    private Map<String, Object> reqHistoryList(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        String lang = state.lang(s);
        LocalDate first = LocalDate.of(r.i("year"), Math.max(1, Math.min(12, r.i("month"))), 1);
        List<Object> list = new ArrayList<>();
        for (LocalDate d = first; d.getMonthValue() == first.getMonthValue() && !d.isAfter(Util.today()); d = d.plusDays(1)) {
            int st = status(state, e, d);
            if (st == 0) continue;
            List<Punch> ps = punches(state, e, d);
            Leave l = st == 4 ? LeaveApi.approvedOn(state, e, d) : null;
            list.add(obj("check_id", checkId(e, d), "check_date", d.format(Util.DMY), "check_status_type", st,
                    "check_status_name", l != null ? state.leaveTypeName(l.type, lang) : statusName(st, lang),
                    "time_in", ps.isEmpty() ? "-" : ps.get(0).in, "time_out", lastOut(ps),
                    "location_name_in", ps.isEmpty() ? "" : locationName(e, ps.get(0).loc_in, lang),
                    "location_name_out", ps.isEmpty() ? "" : locationName(e, ps.get(ps.size() - 1).loc_out, lang)));
        }
        return obj("check_history_list", list);
    }

    private Map<String, Object> reqHistoryDetail(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String lang = state.lang(s);
        String[] p = r.s("check_id").split("_");
        Employee e = p.length == 2 ? state.emp(p[0]) : null;
        if (e == null || !(e.id.equals(me.id) || me.admin && e.company.equals(me.company))) {
            throw new ApiError("1", t(lang, "Record not found.", "ไม่พบข้อมูล"));
        }
        LocalDate d = LocalDate.parse(p[1], java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        List<Object> list = new ArrayList<>();
        for (Punch x : punches(state, e, d)) {
            list.add(obj("check_date", d.format(Util.DMY), "time_in", x.in, "time_out", empty(x.out) ? "-" : x.out,
                    "location_name_in", locationName(e, x.loc_in, lang), "location_name_out", locationName(e, x.loc_out, lang),
                    "reason_in", x.reason_in, "reason_out", x.reason_out,
                    "location_lat_in", x.lat_in == null ? 0.0 : x.lat_in, "location_long_in", x.lng_in == null ? 0.0 : x.lng_in,
                    "location_lat_out", x.lat_out == null ? 0.0 : x.lat_out, "location_long_out", x.lng_out == null ? 0.0 : x.lng_out));
        }
        return obj("history_detail", list);
    }

    private Map<String, Object> reqAllEmpWorkTimeSheet(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String lang = state.lang(s);
        if (!me.admin) throw new ApiError("1", t(lang, "Only administrators can see this report.", "เฉพาะผู้ดูแลระบบเท่านั้น"));
        LocalDate d = Util.parseClientDate(r.s("date"));
        if (d == null) d = Util.today();
        List<Object> list = new ArrayList<>();
        for (Employee e : state.activeEmps(state.company(me.company))) {
            int st = status(state, e, d);
            if (st == 0) st = state.isWorkDay(e, d) ? 6 : 5;
            List<Punch> ps = punches(state, e, d);
            Leave l = st == 4 ? LeaveApi.approvedOn(state, e, d) : null;
            User u = state.user(e.user);
            list.add(obj("sum_work_time_id", checkId(e, d), "work_status_id", st,
                    "work_status_name", l != null ? state.leaveTypeName(l.type, lang) : statusName(st, lang),
                    "full_name", u.fullName(), "image_path", EmployeeApi.photo(r, u),
                    "location_name_in", ps.isEmpty() ? "" : locationName(e, ps.get(0).loc_in, lang),
                    "location_name_out", ps.isEmpty() ? "" : locationName(e, ps.get(ps.size() - 1).loc_out, lang),
                    "work_time_in", ps.isEmpty() ? "-" : ps.get(0).in, "work_time_out", lastOut(ps),
                    "reason_in", ps.isEmpty() ? "" : ps.get(0).reason_in,
                    "reason_out", ps.isEmpty() ? "" : ps.get(ps.size() - 1).reason_out));
        }
        return obj("emp_work_time_list", list, "date", r.s("date"));
    }

    private Map<String, Object> reqSummaryWorkLate(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        int month = Math.max(1, Math.min(12, r.i("month"))), year = r.i("year");
        int yearMin = 0, monthMin = 0;
        List<Object> list = new ArrayList<>();
        for (LocalDate d = LocalDate.of(year, 1, 1); d.getYear() == year && !d.isAfter(Util.today()); d = d.plusDays(1)) {
            List<Punch> ps = punches(state, e, d);
            int late = lateMinutes(state, e, ps);
            if (late == 0) continue;
            yearMin += late;
            if (d.getMonthValue() == month) {
                monthMin += late;
                list.add(obj("check_date", d.format(Util.DMY), "time_in", ps.get(0).in, "time_out", lastOut(ps)));
            }
        }
        return obj("month_name", Util.monthName(month, year, state.lang(s)), "hour_year", yearMin / 60, "minute_year", yearMin % 60,
                "hour_month", monthMin / 60, "minute_month", monthMin % 60, "summary_list", list);
    }

    /** Absence is counted in whole days (a work day without check-in or leave). */
    private Map<String, Object> reqSummaryWorkAbsent(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        int month = Math.max(1, Math.min(12, r.i("month"))), year = r.i("year");
        int yearDays = 0, monthDays = 0;
        List<Object> list = new ArrayList<>();
        for (LocalDate d = LocalDate.of(year, 1, 1); d.getYear() == year && !d.isAfter(Util.today()); d = d.plusDays(1)) {
            if (status(state, e, d) != 3) continue;
            yearDays++;
            if (d.getMonthValue() == month) {
                monthDays++;
                list.add(obj("check_date", d.format(Util.DMY), "time_in", "-", "time_out", "-"));
            }
        }
        return obj("month_name", Util.monthName(month, year, state.lang(s)), "day_year", yearDays, "hour_year", 0, "minute_year", 0,
                "day_month", monthDays, "hour_month", 0, "minute_month", 0, "summary_list", list);
    }

    // ================================================================ 7.11 - 7.14 work-time sheets

    private Map<String, Object> reqMasterWorkTimeSheet(Req r) {
        Employee e = state.emp(state.session(r));
        List<Object> list = new ArrayList<>();
        for (Sheet sh : state.company(e.company).sheets) list.add(obj("work_time_sheet_id", sh.id, "work_time_sheet_name", sh.name));
        return obj("work_time_sheet_list", list);
    }

    private static Map<String, Object> sheetInfo(Sheet s) {
        return obj("work_time_eff", 3, "work_time_exp", 5, "work_time_sheet_name", s.name, "work_time_start", s.start,
                "work_time_end", s.end, "work_lunch_start", s.lunch_start, "work_lunch_end", s.lunch_end,
                "work_day_list", s.days, "work_late_type", s.late_type, "work_time_late", s.late_minutes);
    }

    private Map<String, Object> reqWorkTimeSheetInfoTempList(Req r) {
        Registration g = state.registration(r);
        List<Object> list = new ArrayList<>();
        for (Sheet s : g.sheets) list.add(sheetInfo(s));
        return obj("work_time_sheet_info", list);
    }

    private Map<String, Object> reqWorkTimeSheetInfoTemp(Req r) {
        Registration g = state.registration(r);
        return obj("work_time_sheet_info", g.sheets.isEmpty() ? obj() : sheetInfo(g.sheets.get(0)));
    }

    private Map<String, Object> addWorkTimeSheetInfoTempList(Req r) {
        Registration g = state.registration(r);
        String lang = state.device(g.deviceCode).lang;
        List<Sheet> sheets = new ArrayList<>();
        int n = 0;
        for (JsonElement el : r.arr("work_time_sheet_info")) {
            JsonObject o = el.getAsJsonObject();
            Sheet s = new Sheet();
            s.id = "W" + (++n);
            s.name = str(o, "work_time_sheet_name").trim();
            s.start = str(o, "work_time_start");
            s.end = str(o, "work_time_end");
            s.lunch_start = str(o, "work_lunch_start");
            s.lunch_end = str(o, "work_lunch_end");
            s.days = new ArrayList<>();
            if (o.has("work_day_list") && o.get("work_day_list").isJsonArray()) {
                for (JsonElement d : o.getAsJsonArray("work_day_list")) if (!s.days.contains(d.getAsString())) s.days.add(d.getAsString());
            }
            s.late_type = o.has("work_late_type") ? o.get("work_late_type").getAsInt() : 1;
            s.late_minutes = o.has("work_time_late") ? o.get("work_time_late").getAsInt() : 0;
            int start = Util.minutes(s.start), end = Util.minutes(s.end);
            if (s.name.isEmpty() || start < 0 || end < 0 || end <= start || s.days.isEmpty()) {
                throw new ApiError("11", t(lang, "Work-time sheet " + n + ": enter a name, a start before the end and at least one work day.",
                        "กะการทำงานที่ " + n + ": กรุณากรอกชื่อ เวลาเริ่มก่อนเวลาเลิก และวันทำงานอย่างน้อยหนึ่งวัน"));
            }
            int ls = Util.minutes(s.lunch_start), le = Util.minutes(s.lunch_end);
            if (ls >= 0 && le >= 0 && (le < ls || ls < start || le > end)) {
                throw new ApiError("11", t(lang, "Work-time sheet " + n + ": the lunch break must lie within the work hours.",
                        "กะการทำงานที่ " + n + ": เวลาพักกลางวันต้องอยู่ในช่วงเวลาทำงาน"));
            }
            sheets.add(s);
        }
        g.sheets = sheets;
        return obj();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
