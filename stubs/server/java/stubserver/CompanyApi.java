/*
 * Serves the Company routes from the shared State. A caller with a session can list the companies
 * they are employed in and search the departments and positions of the session's company by a
 * lower-cased keyword. Selecting a company returns an alert type when the caller is no longer
 * employed there or its licence has ended; otherwise the choice is stored on both the session and
 * the user. Industries need no session and default to Thai. The company sign-up draft is read or
 * replaced whole under a registration token, and a missing industry name is filled with its Thai
 * name from the seeded list.
 */
package stubserver;

import static stubserver.Util.empty;
import static stubserver.Util.obj;
import static stubserver.Util.t;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.State.Company;
import stubserver.State.Department;
import stubserver.State.Employee;
import stubserver.State.Named;
import stubserver.State.Named2;
import stubserver.State.Registration;
import stubserver.State.Session;
import stubserver.State.User;
import stubserver.StubServer.Req;

/** Company/*: the user's companies, selecting one, master lists, and the company sign-up draft (api.md section 3). */
final class CompanyApi {

    private final State state;

    CompanyApi(State state) {
        this.state = state;
    }

    void register(StubServer s) {
        s.route("Company/reqCompanyList", this::reqCompanyList);
        s.route("Company/selectCompany", this::selectCompany);
        s.route("Company/reqMasterDepartment", this::reqMasterDepartment);
        s.route("Company/reqMasterIndustry", this::reqMasterIndustry);
        s.route("Company/reqMasterPosition", this::reqMasterPosition);
        s.route("Company/reqCompanyTempInfo", this::reqCompanyTempInfo);
        s.route("Company/addCompanyTempInfo", this::addCompanyTempInfo);
    }

    /** The language of an optional session (calls sent with an empty token answer in Thai, the app's default). */
    static String optionalLang(State state, Req r) {
        String token = r.header("X-MaKub-AuthToken");
        Session s = empty(token) ? null : state.sessions.get(token.trim());
        return s == null ? "th" : state.user(s.user).lang;
    }

    private Map<String, Object> reqCompanyList(Req r) {
        Session s = state.session(r);
        String lang = state.lang(s);
        List<Object> list = new ArrayList<>();
        for (Employee e : state.empsOfUser(s.user)) {
            Company c = state.company(e.company);
            list.add(obj("company_id", c.id, "company_name", t(lang, c.en, c.th), "company_logo", r.url(FilesApi.picture(c.logo))));
        }
        return obj("company_list", list, "p_company_data", obj("company_data", list));
    }

    private Map<String, Object> selectCompany(Req r) {
        Session s = state.session(r);
        User u = state.user(s.user);
        Company c = state.company(r.s("company_id"));
        Employee e = c == null ? null : state.empOf(u.id, c.id);
        if (e == null) {
            return obj("alert_type", 1, "show_popup", false, "alert_message",
                    t(u.lang, "You are not an employee of this company (any more).", "ท่านไม่ได้เป็นพนักงานของบริษัทนี้แล้ว"));
        }
        if (c.licenceEnded()) {
            return obj("alert_type", 2, "show_popup", false, "alert_message",
                    t(u.lang, "The MaKub licence of " + c.en + " ended on " + Util.displayDate(Util.date(c.licence_end), "en") + ". Please contact your company.",
                            "สิทธิ์การใช้งาน MaKub ของ " + c.th + " สิ้นสุดเมื่อ " + Util.displayDate(Util.date(c.licence_end), "th") + " กรุณาติดต่อบริษัทของท่าน"));
        }
        s.company = c.id;
        u.selected_company = c.id;
        return obj("alert_type", 0, "alert_message", "", "show_popup", e.welcome);
    }

    private Map<String, Object> reqMasterDepartment(Req r) {
        Session s = state.session(r);
        String lang = state.lang(s);
        Company c = state.company(state.emp(s).company);
        String kw = r.s("keyword").trim().toLowerCase(Locale.ROOT);
        List<Object> list = new ArrayList<>();
        for (Department d : c.departments) {
            String name = t(lang, d.en, d.th);
            if (kw.isEmpty() || name.toLowerCase(Locale.ROOT).contains(kw)) list.add(obj("department_id", d.id, "department_name", name));
        }
        return obj("department_list", list);
    }

    private Map<String, Object> reqMasterPosition(Req r) {
        Session s = state.session(r);
        String lang = state.lang(s);
        Company c = state.company(state.emp(s).company);
        String kw = r.s("keyword").trim().toLowerCase(Locale.ROOT);
        List<Object> list = new ArrayList<>();
        Department d = state.department(c, r.s("department_id"));
        if (d != null) {
            for (Named2 p : d.positions) {
                String name = t(lang, p.en, p.th);
                if (kw.isEmpty() || name.toLowerCase(Locale.ROOT).contains(kw)) list.add(obj("position_id", p.id, "position_name", name));
            }
        }
        return obj("position_list", list);
    }

    private Map<String, Object> reqMasterIndustry(Req r) {
        String lang = optionalLang(state, r);
        List<Object> list = new ArrayList<>();
        for (Named n : state.seed.industries) list.add(obj("industry_id", n.id, "industry_name", t(lang, n.en, n.th)));
        return obj("industry_list", list);
    }

    private Map<String, Object> reqCompanyTempInfo(Req r) {
        Registration g = state.registration(r);
        return obj("company_temp_info", g.draft);
    }

    private Map<String, Object> addCompanyTempInfo(Req r) {
        Registration g = state.registration(r);
        State.CompanyTemp d = StubServer.GSON.fromJson(r.json.get("company_temp_info"), State.CompanyTemp.class);
        if (d == null) d = new State.CompanyTemp();
        if (empty(d.industry_name)) {
            for (Named n : state.seed.industries) if (String.valueOf(n.id).equals(d.industry_id)) d.industry_name = n.th;
        }
        if (d.industry_name == null) d.industry_name = "";
        g.draft = d;
        return obj();
    }
}
