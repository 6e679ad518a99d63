package stubserver;

import static stubserver.Util.empty;
import static stubserver.Util.obj;
import static stubserver.Util.t;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import stubserver.State.Approval;
import stubserver.State.Company;
import stubserver.State.Employee;
import stubserver.State.Leave;
import stubserver.State.LeaveRule;
import stubserver.State.Named;
import stubserver.State.Registration;
import stubserver.State.Session;
import stubserver.State.Sheet;
import stubserver.State.User;
import stubserver.StubServer.Req;
import stubserver.Util.ApiError;

/** Leave/*: balances, requests, approvals, and the leave rules of the company sign-up draft (api.md section 8). */
final class LeaveApi {

    private final State state;

    LeaveApi(State state) {
        this.state = state;
    }

    void register(StubServer s) {
        s.route("Leave/reqLeaveSummary", this::reqLeaveSummary);
        s.route("Leave/reqLeaveMaster", this::reqLeaveMaster);
        s.route("Leave/reqMasterLeaveTimeType", this::reqMasterLeaveTimeType);
        s.route("Leave/calDateLeave", this::calDateLeave);
        s.route("Leave/addRequestLeave", this::addRequestLeave);
        s.route("Leave/reqLeaveHistory", this::reqLeaveHistory);
        s.route("Leave/reqApproverHistory", this::reqApproverHistory);
        s.route("Leave/updateLeaveState", this::updateLeaveState);
        s.route("Leave/reqMasterLeaveType", this::reqMasterLeaveType);
        s.route("Leave/reqLeaveTypeTempInfo", this::reqLeaveTypeTempInfo);
        s.route("Leave/addLeaveTypeTempInfo", this::addLeaveTypeTempInfo);
        s.route("Leave/checkDubLeaveCondition", this::checkDubLeaveCondition);
    }

    // ================================================================ shared helpers

    /** Page p (1-based) of size n; 0/0 = everything. */
    static <T> List<T> page(List<T> all, int p, int n) {
        if (p <= 0 || n <= 0) return all;
        int from = (p - 1) * n;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList(from, Math.min(all.size(), from + n));
    }

    static int pageTotal(int count, int n) {
        return n <= 0 ? (count == 0 ? 0 : 1) : (count + n - 1) / n;
    }

    static List<Leave> leavesOf(State st, Employee e) {
        List<Leave> r = new ArrayList<>();
        for (Leave l : st.seed.leaves) if (l.emp.equals(e.id)) r.add(l);
        return r;
    }

    /** An approved leave (state 2, or 6 while its cancellation waits) covering the day, or null. */
    static Leave approvedOn(State st, Employee e, LocalDate d) {
        String iso = d.format(Util.ISO_DATE);
        for (Leave l : st.seed.leaves) {
            if (l.emp.equals(e.id) && (l.state == 2 || l.state == 6) && l.from.compareTo(iso) <= 0 && l.to.compareTo(iso) >= 0) return l;
        }
        return null;
    }

    /** Leaves whose step for this approver is waiting (a new request or a cancellation). */
    static List<Leave> pendingFor(State st, Employee approver) {
        List<Leave> r = new ArrayList<>();
        for (Leave l : st.seed.leaves) {
            if (l.state != 1 && l.state != 6) continue;
            for (Approval a : l.approvals) if (a.emp.equals(approver.id) && a.state == l.state) r.add(l);
        }
        return r;
    }

    static String stateName(int st, String lang) {
        switch (st) {
            case 1: return t(lang, "Pending", "รออนุมัติ");
            case 2: return t(lang, "Approved", "อนุมัติ");
            case 4: return t(lang, "Rejected", "ไม่อนุมัติ");
            case 5: return t(lang, "Cancelled", "ยกเลิก");
            case 6: return t(lang, "Cancellation pending", "รออนุมัติยกเลิก");
            default: return "";
        }
    }

    /** The work-time window a leave of this time type covers: {start, end} in minutes of the day. */
    private static int[] window(Sheet s, int timeType, int from, int to) {
        int ws = Util.minutes(s.start), we = Util.minutes(s.end), ls = Util.minutes(s.lunch_start), le = Util.minutes(s.lunch_end);
        switch (timeType) {
            case 1: return new int[]{from, to};
            case 3: return new int[]{ws, ls < 0 ? (ws + we) / 2 : ls};
            case 4: return new int[]{le < 0 ? (ws + we) / 2 : le, we};
            default: return new int[]{ws, we};
        }
    }

    private static int overlap(int a1, int a2, int b1, int b2) {
        return Math.max(0, Math.min(a2, b2) - Math.max(a1, b1));
    }

    /**
     * Work minutes a leave covers. Type 1 (hours): from the start date+time to the end date+time; 2 (days): every
     * working day; others (half days): the start day only. Days off and holidays count nothing; lunch is left out.
     */
    static int minutes(State st, Employee e, int timeType, LocalDate from, LocalDate to, int tFrom, int tTo) {
        Sheet s = st.sheet(e);
        if (s == null || from == null || to == null || to.isBefore(from)) return 0;
        if (timeType != 1 && timeType != 2) to = from;
        int ws = Util.minutes(s.start), we = Util.minutes(s.end), ls = Util.minutes(s.lunch_start), le = Util.minutes(s.lunch_end);
        int total = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (!st.isWorkDay(e, d)) continue;
            int[] w = window(s, timeType, tFrom, tTo);
            int a = w[0], b = w[1];
            if (timeType == 1) {
                a = d.equals(from) ? tFrom : ws;
                b = d.equals(to) ? tTo : we;
            }
            int ca = Math.max(a, ws), cb = Math.min(b, we);
            int m = Math.max(0, cb - ca);
            if (ls >= 0 && le > ls) m -= overlap(ca, cb, ls, le);
            total += Math.max(0, m);
        }
        return total;
    }

    /** Fills in a seed leave's time window and its work minutes. */
    static void prepare(State st, Leave l) {
        Employee e = st.emp(l.emp);
        Sheet s = e == null ? null : st.sheet(e);
        if (s == null) return;
        if (l.time_type != 1 && l.time_type != 2) l.to = l.from;
        int[] w = window(s, l.time_type, Util.minutes(l.time_from), Util.minutes(l.time_to));
        l.time_from = Util.hm(w[0]);
        l.time_to = Util.hm(w[1]);
        if (l.minutes == 0) l.minutes = minutes(st, e, l.time_type, Util.date(l.from), Util.date(l.to), w[0], w[1]);
    }

    /** The rule that gives this employee a leave type (work-year band and gender), or null. */
    static LeaveRule rule(State st, Employee e, int type) {
        Company c = st.company(e.company);
        User u = st.user(e.user);
        int years = Period.between(Util.date(e.start), Util.today()).getYears();
        LeaveRule found = null;
        for (LeaveRule r : c.leave_rules) {
            if (r.leave_type_id != type) continue;
            boolean band = r.work_year_from == 0 && r.work_year_to == 0 || years >= r.work_year_from && (r.work_year_to == 0 || years < r.work_year_to);
            boolean gender = empty(r.gender) || r.gender.trim().toUpperCase().startsWith(u.sex.toUpperCase());
            if (band && gender) found = r;
        }
        return found;
    }

    /** The leave types this employee may take, in master-list order. */
    static List<Integer> typesOf(State st, Employee e) {
        List<Integer> r = new ArrayList<>();
        for (Named n : st.seed.leave_types) if (rule(st, e, n.id) != null) r.add(n.id);
        return r;
    }

    /** First day of the company's leave year (fiscal round) that contains today. */
    static LocalDate yearStart(Company c) {
        LocalDate today = Util.today();
        String[] p = c.round_start.split("/");
        LocalDate s = LocalDate.of(today.getYear(), Integer.parseInt(p[1].trim()), Integer.parseInt(p[0].trim()));
        return s.isAfter(today) ? s.minusYears(1) : s;
    }

    /** {entitled, used} minutes of a leave type in the current leave year; used counts pending and approved leave. */
    static int[] balance(State st, Employee e, int type, String exceptLeaveId) {
        LeaveRule r = rule(st, e, type);
        int dayMin = st.dayMinutes(e);
        int carry = e.carry.getOrDefault(String.valueOf(type), 0);
        int entitled = r == null ? 0 : (r.leave_day_total + carry) * dayMin;
        String start = yearStart(st.company(e.company)).format(Util.ISO_DATE);
        String end = yearStart(st.company(e.company)).plusYears(1).format(Util.ISO_DATE);
        int used = 0;
        for (Leave l : leavesOf(st, e)) {
            if (l.type == type && (l.state == 1 || l.state == 2 || l.state == 6) && l.from.compareTo(start) >= 0 && l.from.compareTo(end) < 0
                    && !l.id.equals(exceptLeaveId)) used += l.minutes;
        }
        return new int[]{entitled, used};
    }

    private Map<String, Object> summaryItem(Employee e, int type, String lang) {
        int dayMin = state.dayMinutes(e);
        int[] b = balance(state, e, type, "");
        int remain = b[0] - b[1];
        LeaveRule r = rule(state, e, type);
        int carry = e.carry.getOrDefault(String.valueOf(type), 0);
        return obj("leave_type_id", type, "emp_leave_type_id", e.id + "-" + type, "leave_type_name", state.leaveTypeName(type, lang),
                "used_leave", b[1] / dayMin, "used_leave_hours", b[1] % dayMin / 60,
                "remain_leave", remain / dayMin, "remain_leave_hours", remain % dayMin / 60,
                "carry_details", carry > 0 ? t(lang, "Includes " + carry + " day(s) carried over from last year.", "รวมวันลายกมาจากปีก่อน " + carry + " วัน") : "",
                "leave_more_details", r != null && r.leave_day_advance > 0
                        ? t(lang, "Up to " + r.leave_day_advance + " day(s) may be taken in advance.", "ลาล่วงหน้าได้ไม่เกิน " + r.leave_day_advance + " วัน") : "");
    }

    private Map<String, Object> balanceItem(Employee e, int type, String lang) {
        int dayMin = state.dayMinutes(e);
        int[] b = balance(state, e, type, "");
        int remain = b[0] - b[1];
        return obj("leave_type_id", type, "leave_type_name", state.leaveTypeName(type, lang),
                "amount_leave", b[0] / dayMin, "amount_leave_hours", b[0] % dayMin / 60,
                "used_leave", b[1] / dayMin, "used_leave_hours", b[1] % dayMin / 60,
                "remain_leave", remain / dayMin, "remain_leave_hours", remain % dayMin / 60, "remain_leave_minute", remain % 60);
    }

    /** One leave in the client's LeaveHistory shape. */
    Map<String, Object> item(Req r, Leave l, String lang) {
        Employee e = state.emp(l.emp);
        User u = state.user(e.user);
        int dayMin = state.dayMinutes(e);
        List<Object> approvers = new ArrayList<>();
        String remark = l.remark;
        for (Approval a : l.approvals) {
            Employee ae = state.emp(a.emp);
            approvers.add(obj("full_name", ae == null ? "" : state.fullName(ae), "leave_state_id", a.state,
                    "leave_state_name", stateName(a.state, lang), "approver_reason", a.reason));
            if (!empty(a.reason) && empty(l.remark)) remark = a.reason;
        }
        List<Object> summary = new ArrayList<>();
        for (int type : new int[]{1, 2, 5}) if (rule(state, e, type) != null) summary.add(balanceItem(e, type, lang));
        int[] b = balance(state, e, l.type, "");
        String forced = "", forcedNd = "";
        if (b[0] - b[1] < 0 && (l.state == 1)) {
            forced = t(lang, "This request goes beyond the remaining balance.", "คำขอนี้เกินจำนวนวันลาคงเหลือ");
            forcedNd = "This request goes beyond the remaining balance.";
        }
        return obj("emp_leave_tran_id", l.id, "leave_state_id", l.state, "leave_state_name", stateName(l.state, lang),
                "leave_type_id", String.valueOf(l.type), "leave_type_name", state.leaveTypeName(l.type, lang),
                "leave_date_from", Util.dmy(l.from), "leave_date_to", Util.dmy(l.to),
                "leave_time_from", l.time_from, "leave_time_to", l.time_to, "leave_time_type_id", l.time_type,
                "leave_day", l.minutes / dayMin, "leave_hours", l.minutes % dayMin / 60,
                "leave_reason", l.reason, "leave_doc", r.url(l.doc), "leave_request_date", Util.dmyHm(l.requested), "remark", remark,
                "emp_full_name", u.fullName(), "emp_position", state.positionName(e, lang), "emp_picture", EmployeeApi.photo(r, u),
                "approver_list", approvers, "leave_summary_list", summary, "sum_updated_date", Util.dmyHm(l.updated),
                "forced_message", forced, "forced_message_nd", forcedNd);
    }

    // ================================================================ 8.1 - 8.3 balances and master lists

    private Map<String, Object> reqLeaveSummary(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        List<Object> list = new ArrayList<>();
        for (int type : typesOf(state, e)) if (type == 1 || type == 2 || type == 5) list.add(summaryItem(e, type, state.lang(s)));
        return obj("summary_leave_list", list);
    }

    private Map<String, Object> reqLeaveMaster(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        List<Object> list = new ArrayList<>();
        for (int type : typesOf(state, e)) list.add(summaryItem(e, type, state.lang(s)));
        return obj("summary_leave_list", list);
    }

    private Map<String, Object> reqMasterLeaveTimeType(Req r) {
        String lang = state.lang(state.session(r));
        List<Object> list = new ArrayList<>();
        for (Named n : state.seed.leave_time_types) list.add(obj("leave_time_type_id", n.id, "leave_time_type_name", t(lang, n.en, n.th)));
        return obj("leave_time_type_list", list);
    }

    // ================================================================ 8.4 / 8.5 computing and requesting a leave

    /** The problem with a requested leave ("" when it may be requested). */
    private String problem(Employee e, String lang, int type, int timeType, LocalDate from, LocalDate to, int tFrom, int tTo,
                           int minutes, String exceptId) {
        if (from == null || to == null) return t(lang, "Please choose the dates.", "กรุณาเลือกวันที่");
        if (to.isBefore(from)) return t(lang, "The end date is before the start date.", "วันสิ้นสุดอยู่ก่อนวันเริ่มต้น");
        if (minutes <= 0) return t(lang, "The chosen period has no working time.", "ช่วงเวลาที่เลือกไม่มีเวลาทำงาน");
        if (rule(state, e, type) == null) return t(lang, "You have no right to this leave type.", "ท่านไม่มีสิทธิ์ลาประเภทนี้");
        int[] w = window(state.sheet(e), timeType, tFrom, tTo);
        String f = from.format(Util.ISO_DATE) + " " + Util.hm(w[0]), tt = to.format(Util.ISO_DATE) + " " + Util.hm(w[1]);
        for (Leave l : leavesOf(state, e)) {
            if (l.id.equals(exceptId) || !(l.state == 1 || l.state == 2 || l.state == 6)) continue;
            if ((l.from + " " + l.time_from).compareTo(tt) < 0 && (l.to + " " + l.time_to).compareTo(f) > 0) {
                return t(lang, "This overlaps your " + state.leaveTypeName(l.type, "en") + " of " + Util.dmy(l.from) + ".",
                        "ช่วงเวลานี้ซ้ำกับ" + state.leaveTypeName(l.type, "th") + " วันที่ " + Util.dmy(l.from));
            }
        }
        int[] b = balance(state, e, type, exceptId);
        LeaveRule rule = rule(state, e, type);
        int dayMin = state.dayMinutes(e);
        int allowed = b[0] - b[1] + rule.leave_day_advance * dayMin;
        if (minutes > allowed) {
            int left = Math.max(0, b[0] - b[1]);
            return t(lang, "Only " + left / dayMin + " day(s) " + left % dayMin / 60 + " hour(s) of " + state.leaveTypeName(type, "en") + " are left.",
                    "เหลือ" + state.leaveTypeName(type, "th") + " " + left / dayMin + " วัน " + left % dayMin / 60 + " ชั่วโมง");
        }
        return "";
    }

    private Map<String, Object> calDateLeave(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        int timeType = r.i("leave_time_type_id");
        LocalDate from = Util.parseClientDate(r.s("start_date")), to = Util.parseClientDate(r.s("end_date"));
        if (timeType != 1 && timeType != 2 && from != null) to = from;
        int min = minutes(state, e, timeType, from, to, Util.minutes(r.s("start_time")), Util.minutes(r.s("end_time")));
        int dayMin = state.dayMinutes(e);
        String msg = problem(e, state.lang(s), r.i("leave_type_id"), timeType, from, to, Util.minutes(r.s("start_time")),
                Util.minutes(r.s("end_time")), min, "");
        return obj("total_day", min / dayMin, "total_hour", min % dayMin / 60, "total_minute", min % 60,
                "pass_flag", !msg.isEmpty(), "pass_message", msg);
    }

    private Map<String, Object> addRequestLeave(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        String lang = state.lang(s);
        Leave l = null;
        String editId = r.s("emp_tran_leave_id");
        if (!editId.isEmpty()) {
            for (Leave o : leavesOf(state, e)) if (o.id.equals(editId) && o.state == 1) l = o;
            if (l == null) throw new ApiError("1", t(lang, "Only a pending leave request can be changed.", "แก้ไขได้เฉพาะคำขอที่รออนุมัติ"));
        }
        int type = r.i("leave_type_id"), timeType = r.i("leave_time_type_id");
        LocalDate from = Util.parseClientDate(r.s("leave_date_start")), to = Util.parseClientDate(r.s("leave_date_end"));
        if (timeType != 1 && timeType != 2 && from != null) to = from;
        int tFrom = Util.minutes(r.s("leave_time_start")), tTo = Util.minutes(r.s("leave_time_end"));
        int min = minutes(state, e, timeType, from, to, tFrom, tTo);
        String msg = problem(e, lang, type, timeType, from, to, tFrom, tTo, min, editId);
        if (!msg.isEmpty()) return obj("pass_flag", true, "pass_message", msg, "success_flag", false);
        if (l == null) {
            l = new Leave();
            l.id = state.nextId("L");
            l.emp = e.id;
            state.seed.leaves.add(l);
        }
        Sheet sh = state.sheet(e);
        int[] w = window(sh, timeType, tFrom, tTo);
        l.type = type;
        l.time_type = timeType;
        l.from = from.format(Util.ISO_DATE);
        l.to = to.format(Util.ISO_DATE);
        l.time_from = Util.hm(w[0]);
        l.time_to = Util.hm(w[1]);
        l.reason = r.s("reason");
        l.doc = r.s("leave_doc_path");
        l.minutes = min;
        l.requested = l.updated = Util.now().format(Util.ISO_DT);
        l.approvals = new ArrayList<>();
        for (String id : state.approversOf(e)) {
            Approval a = new Approval();
            a.id = state.nextId("A");
            a.emp = id;
            l.approvals.add(a);
        }
        l.state = l.approvals.isEmpty() ? 2 : 1;
        for (Approval a : l.approvals) askApprover(a.emp, e, l);
        String note = l.state == 2 ? t(lang, "There is no approver, so the leave was approved at once.", "ไม่มีผู้อนุมัติ ระบบอนุมัติการลาให้ทันที") : "";
        return obj("pass_flag", false, "pass_message", note, "success_flag", true);
    }

    // ================================================================ 8.6 - 8.8 history and approvals

    private Map<String, Object> reqLeaveHistory(Req r) {
        Session s = state.session(r);
        Employee e = state.emp(s);
        String tran = r.s("leave_tran_id");
        int type = r.i("leave_type_id");
        List<Leave> all = new ArrayList<>();
        for (Leave l : leavesOf(state, e)) {
            if (!tran.isEmpty()) {
                if (l.id.equals(tran)) all.add(l);
            } else if (type == 0 ? l.type != 1 && l.type != 2 && l.type != 5 : l.type == type) {
                all.add(l);
            }
        }
        return historyReply(r, all, state.lang(s));
    }

    private Map<String, Object> historyReply(Req r, List<Leave> all, String lang) {
        all.sort((a, b) -> b.requested.compareTo(a.requested));
        List<Object> list = new ArrayList<>();
        for (Leave l : page(all, r.i("page_index"), r.i("page_size"))) list.add(item(r, l, lang));
        return obj("leave_history_list", list, "page_index", r.i("page_index"), "page_total", pageTotal(all.size(), r.i("page_size")));
    }

    private Map<String, Object> reqApproverHistory(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String tran = r.s("leave_tran_id");
        List<Leave> all = new ArrayList<>();
        if (!tran.isEmpty()) {
            for (Leave l : state.seed.leaves) for (Approval a : l.approvals) if (l.id.equals(tran) && a.emp.equals(me.id)) all.add(l);
        } else if (r.i("page_index") <= 0) {
            all.addAll(pendingFor(state, me));
        } else {
            for (Leave l : state.seed.leaves) {
                for (Approval a : l.approvals) if (a.emp.equals(me.id) && a.state != 1 && a.state != 6) { all.add(l); break; }
            }
        }
        return historyReply(r, all, state.lang(s));
    }

    private Map<String, Object> updateLeaveState(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String lang = state.lang(s);
        Leave l = null;
        for (Leave o : state.seed.leaves) if (o.id.equals(r.s("emp_leave_tran_id"))) l = o;
        if (l == null) throw new ApiError("1", t(lang, "The leave request was not found.", "ไม่พบคำขอลา"));
        int st = r.i("leave_state_id");
        int before = l.state;
        String reason = r.s("reason_message");
        String now = Util.now().format(Util.ISO_DT);
        if (r.b("approver_flag")) {
            Approval mine = null;
            for (Approval a : l.approvals) if (a.emp.equals(me.id) && a.state == l.state) mine = a;
            if (mine == null || l.state != 1 && l.state != 6 || st != 2 && st != 4) return obj("pass_flag", false);
            mine.state = st;
            mine.reason = reason;
            mine.at = now;
            boolean cancel = l.state == 6;
            if (st == 4) {
                l.state = cancel ? 2 : 4;
            } else if (l.approvals.stream().allMatch(a -> a.state == 2)) {
                l.state = cancel ? 5 : 2;
            }
        } else {
            if (!l.emp.equals(me.id) || st != 6 && st != 5) return obj("pass_flag", false);
            if (l.state == 1 || l.state == 2 && l.approvals.isEmpty()) {
                l.state = 5;
            } else if (l.state == 2) {
                l.state = 6;
                for (Approval a : l.approvals) {
                    a.state = 6;
                    a.reason = "";
                    a.at = "";
                }
            } else {
                return obj("pass_flag", false);
            }
            l.remark = reason;
        }
        l.updated = now;
        if (l.state == 6) {
            for (Approval a : l.approvals) askApprover(a.emp, state.emp(l.emp), l);
        } else if (l.state != before && r.b("approver_flag")) {
            String type = state.leaveTypeName(l.type, "en"), typeTh = state.leaveTypeName(l.type, "th");
            String[] done = l.state == 4 ? new String[] {"was not approved", "ไม่ได้รับการอนุมัติ"}
                    : l.state == 5 ? new String[] {"was cancelled", "ถูกยกเลิกแล้ว"} : new String[] {"was approved", "ได้รับการอนุมัติแล้ว"};
            state.push(state.emp(l.emp).user, l.type == 1 ? "41" : l.type == 2 ? "42" : l.type == 5 ? "43" : "44",
                    "Leave", "การลา", "Your " + type + " request " + done[0] + ".", "คำขอ" + typeTh + "ของท่าน" + done[1]);
        }
        return obj("pass_flag", true);
    }

    /** Pushes a leave request (or its cancellation) waiting in an approver's box. */
    private void askApprover(String approverId, Employee e, Leave l) {
        String who = state.fullName(e);
        state.push(state.emp(approverId).user, "4", "Leave approval", "อนุมัติการลา",
                who + (l.state == 6 ? " asks to cancel " : " asks for ") + state.leaveTypeName(l.type, "en") + ".",
                who + (l.state == 6 ? " ขอยกเลิก" : " ขอ") + state.leaveTypeName(l.type, "th"));
    }

    // ================================================================ 8.9 - 8.12 master leave types and the sign-up draft

    private Map<String, Object> reqMasterLeaveType(Req r) {
        String lang = CompanyApi.optionalLang(state, r);
        List<Object> list = new ArrayList<>();
        for (Named n : state.seed.leave_types) list.add(obj("leave_type_id", n.id, "leave_type_name", t(lang, n.en, n.th)));
        return obj("leave_type_list", list);
    }

    private Map<String, Object> reqLeaveTypeTempInfo(Req r) {
        return obj("leave_temp_list", state.registration(r).rules);
    }

    private Map<String, Object> addLeaveTypeTempInfo(Req r) {
        Registration g = state.registration(r);
        List<LeaveRule> rules = new ArrayList<>();
        for (JsonElement el : r.arr("leave_temp_list")) {
            LeaveRule lr = StubServer.GSON.fromJson(el, LeaveRule.class);
            if (lr.leave_type_name == null || lr.leave_type_name.isEmpty()) lr.leave_type_name = state.leaveTypeName(lr.leave_type_id, "th");
            if (lr.gender == null) lr.gender = "";
            rules.add(lr);
        }
        g.rules = rules;
        return obj();
    }

    private static boolean bandsOverlap(int f1, int t1, int f2, int t2) {
        if (f1 == 0 && t1 == 0 || f2 == 0 && t2 == 0) return true;
        int e1 = t1 == 0 ? Integer.MAX_VALUE : t1, e2 = t2 == 0 ? Integer.MAX_VALUE : t2;
        return f1 < e2 && f2 < e1;
    }

    /** "95" when another rule of the same leave type covers an overlapping work-year band. */
    private Map<String, Object> checkDubLeaveCondition(Req r) {
        String lang = CompanyApi.optionalLang(state, r);
        int type = r.i("leave_type_id"), from = r.i("work_year_from"), to = r.i("work_year_to");
        boolean selfSkipped = false;
        for (JsonElement el : r.arr("leave_temp_list")) {
            LeaveRule o = StubServer.GSON.fromJson(el, LeaveRule.class);
            if (o.leave_type_id != type) continue;
            if (!selfSkipped && o.work_year_from == from && o.work_year_to == to) {
                selfSkipped = true; // the row being edited
                continue;
            }
            if (bandsOverlap(from, to, o.work_year_from, o.work_year_to)) {
                throw new ApiError("95", t(lang, state.leaveTypeName(type, "en") + " already has a rule for these years of work.",
                        state.leaveTypeName(type, "th") + " มีเงื่อนไขสำหรับอายุงานช่วงนี้แล้ว"));
            }
        }
        return obj();
    }
}
