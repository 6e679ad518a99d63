package stubserver;

import static stubserver.Util.empty;
import static stubserver.Util.obj;
import static stubserver.Util.t;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.State.Company;
import stubserver.State.Employee;
import stubserver.State.Event;
import stubserver.State.Holiday;
import stubserver.State.Leave;
import stubserver.State.News;
import stubserver.State.Registration;
import stubserver.State.Session;
import stubserver.State.User;
import stubserver.StubServer.Req;
import stubserver.Util.ApiError;

/** Events/*: the agenda (events, holidays, leaves), news, and the holidays of the company sign-up draft (api.md section 9). */
final class EventsApi {

    private final State state;

    EventsApi(State state) {
        this.state = state;
    }

    void register(StubServer s) {
        s.route("Events/reqEventsList", this::reqEventsList);
        s.route("Events/reqEventInfo", this::reqEventInfo);
        s.route("Events/addEventInfo", this::addEventInfo);
        s.route("Events/deleteEvent", this::deleteEvent);
        s.route("Events/reqNewsList", this::reqNewsList);
        s.route("Events/reqNewsInfo", this::reqNewsInfo);
        s.route("Events/reqHolidayTempList", this::reqHolidayTempList);
        s.route("Events/addHolidayTemp", this::addHolidayTemp);
    }

    /** One agenda entry before it is put in the reply. type: 1 event, 2 holiday, 3 my leave, 4 leave awaiting my approval. */
    private static final class Item {
        String id = "", head = "", location = "", timeFrom = "", timeTo = "";
        LocalDate from, to;
        boolean allDay;
        int type, invites;
    }

    // ---------------------------------------------------------------- 9.1 agenda list

    private List<Item> items(Employee me, LocalDate first, LocalDate last, String lang) {
        Company c = state.company(me.company);
        List<Item> r = new ArrayList<>();
        for (Event e : c.events) {
            if (!e.creator.equals(me.id) && !e.invite.contains(me.id)) continue;
            Item i = new Item();
            i.type = 1;
            i.id = e.id;
            i.head = e.head;
            i.location = e.location;
            i.from = Util.date(e.from);
            i.to = Util.date(e.to);
            i.allDay = e.all_day;
            i.timeFrom = e.time_from;
            i.timeTo = e.time_to;
            i.invites = e.invite.size();
            r.add(i);
        }
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            String name = state.holidayName(c, d, lang);
            if (name == null) continue;
            Item i = new Item();
            i.type = 2;
            i.id = "H" + d.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            i.head = name;
            i.from = i.to = d;
            i.allDay = true;
            r.add(i);
        }
        for (Leave l : LeaveApi.leavesOf(state, me)) if (l.state == 1 || l.state == 2 || l.state == 6) r.add(leaveItem(l, 3, lang));
        for (Leave l : LeaveApi.pendingFor(state, me)) r.add(leaveItem(l, 4, lang));
        r.removeIf(i -> i.to.isBefore(first) || i.from.isAfter(last));
        r.sort(Comparator.comparing((Item i) -> i.from).thenComparing(i -> i.allDay ? "" : i.timeFrom));
        return r;
    }

    private Item leaveItem(Leave l, int type, String lang) {
        Item i = new Item();
        i.type = type;
        i.id = l.id;
        String name = state.leaveTypeName(l.type, lang);
        i.head = type == 3 ? name : state.fullName(state.emp(l.emp)) + ": " + name;
        i.location = LeaveApi.stateName(l.state, lang);
        i.from = Util.date(l.from);
        i.to = Util.date(l.to);
        i.allDay = l.time_type == 2;
        i.timeFrom = l.time_from;
        i.timeTo = l.time_to;
        return i;
    }

    private Map<String, Object> row(Item i, LocalDate day, String lang) {
        return obj("event_id", i.id, "event_date_from", Util.displayDate(day, lang), "event_date_to", Util.displayDate(i.to, lang),
                "event_time_from", i.timeFrom, "event_time_to", i.timeTo, "all_day_flag", i.allDay, "event_head_name", i.head,
                "event_location", i.location, "total_invite", String.valueOf(i.invites), "event_type", i.type);
    }

    /** A month lists an entry on each of its days in that month; top_flag lists the next entries from today. */
    private Map<String, Object> reqEventsList(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String lang = state.lang(s);
        List<Object> list = new ArrayList<>();
        if (r.b("top_flag") || r.i("month") == 0) {
            LocalDate today = Util.today();
            for (Item i : items(me, today, today.plusYears(1), lang)) {
                if (list.size() >= state.seed.settings.events_top) break;
                list.add(row(i, i.from, lang));
            }
        } else {
            LocalDate first = LocalDate.of(r.i("year"), Math.max(1, Math.min(12, r.i("month"))), 1);
            LocalDate last = first.plusMonths(1).minusDays(1);
            List<Object[]> rows = new ArrayList<>();
            for (Item i : items(me, first, last, lang)) {
                for (LocalDate d = i.from.isBefore(first) ? first : i.from; !d.isAfter(i.to) && !d.isAfter(last); d = d.plusDays(1)) {
                    rows.add(new Object[]{d, i});
                }
            }
            rows.sort(Comparator.comparing((Object[] o) -> (LocalDate) o[0]));
            for (Object[] o : rows) list.add(row((Item) o[1], (LocalDate) o[0], lang));
        }
        return obj("event_list", list);
    }

    // ---------------------------------------------------------------- 9.2 - 9.4 one event

    private Event event(Company c, String id, String lang) {
        for (Event e : c.events) if (e.id.equals(id)) return e;
        throw new ApiError("1", t(lang, "The event was not found.", "ไม่พบกิจกรรม"));
    }

    private Map<String, Object> reqEventInfo(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String lang = state.lang(s);
        Event e = event(state.company(me.company), r.s("event_id"), lang);
        List<Object> invites = new ArrayList<>();
        for (String id : e.invite) {
            Employee ie = state.emp(id);
            if (ie == null) continue;
            User u = state.user(ie.user);
            invites.add(obj("emp_id", ie.id, "full_name", u.fullName(), "position_name", state.positionName(ie, lang),
                    "image_path", EmployeeApi.photo(r, u)));
        }
        return obj("event_info", obj("event_id", e.id, "event_date_from", Util.displayDate(Util.date(e.from), lang),
                "event_date_to", Util.displayDate(Util.date(e.to), lang), "event_time_from", e.time_from, "event_time_to", e.time_to,
                "all_day_flag", e.all_day, "event_head_name", e.head, "event_desc", e.desc, "event_location", e.location,
                "alert_before", e.alert_before, "alert_before_type", e.alert_type, "total_invite", invites.size(),
                "invite_list", invites, "edit_flag", e.creator.equals(me.id)));
    }

    private Map<String, Object> addEventInfo(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String lang = state.lang(s);
        Company c = state.company(me.company);
        Event e;
        if (r.s("event_id").isEmpty()) {
            e = new Event();
            e.id = state.nextId("EV");
            e.creator = me.id;
        } else {
            e = event(c, r.s("event_id"), lang);
            if (!e.creator.equals(me.id)) throw new ApiError("1", t(lang, "Only the creator can change this event.", "ผู้สร้างเท่านั้นที่แก้ไขกิจกรรมนี้ได้"));
        }
        LocalDate from = Util.parseDisplayDate(r.s("event_date_from")), to = Util.parseDisplayDate(r.s("event_date_to"));
        if (from == null || to == null) throw new ApiError("1", t(lang, "The dates could not be read.", "อ่านวันที่ไม่ได้"));
        if (to.isBefore(from)) throw new ApiError("1", t(lang, "The event ends before it starts.", "วันสิ้นสุดอยู่ก่อนวันเริ่มต้น"));
        if (r.s("event_head_name").trim().isEmpty()) throw new ApiError("1", t(lang, "Please enter a topic.", "กรุณากรอกหัวข้อ"));
        e.from = from.format(Util.ISO_DATE);
        e.to = to.format(Util.ISO_DATE);
        e.all_day = r.b("all_day_flag");
        e.time_from = e.all_day ? "" : r.s("event_time_from");
        e.time_to = e.all_day ? "" : r.s("event_time_to");
        e.head = r.s("event_head_name").trim();
        e.desc = r.s("event_desc");
        e.location = r.s("event_location");
        e.alert_before = r.i("alert_before");
        e.alert_type = e.alert_before == 0 ? "" : r.s("alert_before_type");
        List<String> invite = new ArrayList<>();
        for (JsonElement el : r.arr("emp_id")) {
            Employee ie = state.emp(el.getAsString());
            if (ie != null && ie.active && ie.company.equals(c.id) && !invite.contains(ie.id)) invite.add(ie.id);
        }
        if (!invite.contains(me.id)) invite.add(me.id);
        e.invite = invite;
        boolean added = !c.events.contains(e);
        if (added) c.events.add(e);
        for (String id : invite) {
            if (id.equals(me.id)) continue;
            state.push(state.emp(id).user, "2", "Agenda", "กิจกรรม",
                    state.fullName(me) + (added ? " invites you to \"" : " changed \"") + e.head + "\".",
                    state.fullName(me) + (added ? " เชิญท่านเข้าร่วม \"" : " แก้ไข \"") + e.head + "\"");
        }
        return obj();
    }

    private Map<String, Object> deleteEvent(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String lang = state.lang(s);
        Company c = state.company(me.company);
        Event e = event(c, r.s("event_id"), lang);
        if (!e.creator.equals(me.id)) throw new ApiError("1", t(lang, "Only the creator can delete this event.", "ผู้สร้างเท่านั้นที่ลบกิจกรรมนี้ได้"));
        c.events.remove(e);
        return obj();
    }

    // ---------------------------------------------------------------- 9.5 / 9.6 news

    private Map<String, Object> reqNewsList(Req r) {
        Employee me = state.emp(state.session(r));
        List<News> news = new ArrayList<>(state.company(me.company).news);
        news.sort((a, b) -> b.post_date.compareTo(a.post_date));
        List<Object> list = new ArrayList<>();
        for (News n : news) {
            list.add(obj("news_id", n.id, "head_name", n.head, "detail", n.detail, "post_by", n.post_by, "post_date", Util.dmyHm(n.post_date)));
        }
        return obj("news_list", list);
    }

    private Map<String, Object> reqNewsInfo(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        for (News n : state.company(me.company).news) {
            if (n.id.equals(r.s("company_news_id"))) {
                List<String> images = new ArrayList<>();
                for (String i : n.images) images.add(r.url(FilesApi.picture(i)));
                return obj("image_list", images);
            }
        }
        throw new ApiError("1", t(state.lang(s), "The news item was not found.", "ไม่พบข่าว"));
    }

    // ---------------------------------------------------------------- 9.7 / 9.8 holidays of the sign-up draft

    private Map<String, Object> reqHolidayTempList(Req r) {
        Registration g = state.registration(r);
        String lang = state.device(g.deviceCode).lang;
        TreeMap<String, List<Holiday>> byMonth = new TreeMap<>();
        List<Holiday> sorted = new ArrayList<>(g.holidays);
        sorted.sort(Comparator.comparing(h -> h.date));
        for (Holiday h : sorted) byMonth.computeIfAbsent(h.date.substring(0, 7), k -> new ArrayList<>()).add(h);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Holiday>> m : byMonth.entrySet()) {
            int year = Integer.parseInt(m.getKey().substring(0, 4)), month = Integer.parseInt(m.getKey().substring(5));
            List<Object> days = new ArrayList<>();
            for (Holiday h : m.getValue()) {
                LocalDate d = Util.date(h.date);
                days.add(obj("holiday_name", t(lang, h.en, h.th), "holiday_date", year + "-" + m.getKey().substring(5) + "-" + d.getDayOfMonth(),
                        "day_name", Util.dayName(d, lang).replace("วัน", ""), "day", d.getDayOfMonth()));
            }
            list.add(obj("month_name", Util.monthName(month, year, lang), "holiday_amount", days.size(), "year", year,
                    "month", String.valueOf(month), "holiday_list", days));
        }
        return obj("holiday_temp_list", list);
    }

    private Map<String, Object> addHolidayTemp(Req r) {
        Registration g = state.registration(r);
        List<Holiday> list = new ArrayList<>();
        for (JsonElement el : r.arr("holiday_temp_list")) {
            JsonObject o = el.getAsJsonObject();
            String name = o.has("holiday_name") && !o.get("holiday_name").isJsonNull() ? o.get("holiday_name").getAsString().trim() : "";
            LocalDate d = Util.parseClientDate(o.has("holiday_date") && !o.get("holiday_date").isJsonNull() ? o.get("holiday_date").getAsString() : "");
            if (d == null || empty(name)) continue;
            Holiday h = new Holiday();
            h.date = d.format(Util.ISO_DATE);
            h.th = h.en = name;
            list.add(h);
        }
        g.holidays = list;
        return obj();
    }
}
