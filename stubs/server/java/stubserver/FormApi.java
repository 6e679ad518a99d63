package stubserver;

import static stubserver.Util.empty;
import static stubserver.Util.obj;
import static stubserver.Util.t;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.State.Answer;
import stubserver.State.Approval;
import stubserver.State.Company;
import stubserver.State.Employee;
import stubserver.State.Form;
import stubserver.State.FormRequest;
import stubserver.State.Option;
import stubserver.State.Question;
import stubserver.State.Session;
import stubserver.State.User;
import stubserver.StubServer.Req;
import stubserver.Util.ApiError;

/** RequestForm/*: form templates, submissions and their approval (api.md section 10). */
final class FormApi {

    private static final String[] TYPE_NAMES = {"", "text", "textarea", "dropdown", "datetime", "date", "time", "radio", "checkbox"};

    private final State state;

    FormApi(State state) {
        this.state = state;
    }

    void register(StubServer s) {
        s.rawRoute("RequestForm/reqFormRequestList", this::reqFormRequestList);
        s.rawRoute("RequestForm/reqCertFormList", this::reqFormRequestList);
        s.route("RequestForm/reqFormHistoryList", this::reqFormHistoryList);
        s.route("RequestForm/reqCertHistoryList", this::reqFormHistoryList);
        s.route("RequestForm/reqFormApproverHistory", this::reqFormApproverHistory);
        s.route("RequestForm/reqCreateFormByEmp", this::reqCreateFormByEmp);
        s.route("RequestForm/updateFormState", this::updateFormState);
    }

    /** Submissions whose step for this approver is waiting (a new request or a cancellation). */
    static List<FormRequest> pendingFor(State st, Employee approver) {
        List<FormRequest> r = new ArrayList<>();
        for (FormRequest f : st.seed.form_requests) {
            if (f.state != 1 && f.state != 6) continue;
            for (Approval a : f.approvals) if (a.emp.equals(approver.id) && a.state == f.state) r.add(f);
        }
        return r;
    }

    private static String stateName(int st, String lang) {
        switch (st) {
            case 1: return t(lang, "Pending", "รออนุมัติ");
            case 2: case 3: return t(lang, "Approved", "อนุมัติ");
            case 4: return t(lang, "Rejected", "ไม่อนุมัติ");
            case 5: case 7: return t(lang, "Cancelled", "ยกเลิก");
            case 6: return t(lang, "Cancellation pending", "รออนุมัติยกเลิก");
            default: return "";
        }
    }

    private static String urlJson(List<Option> options) {
        JsonArray a = new JsonArray();
        for (Option o : options) {
            JsonObject j = new JsonObject();
            j.addProperty("name", o.name);
            j.addProperty("val", o.val);
            a.add(j);
        }
        return URLEncoder.encode(a.toString(), StandardCharsets.UTF_8);
    }

    /**
     * form_question_default as the client reads it: the options of drop-downs, radios and check boxes as URL-encoded
     * JSON [{name,val}]; for text, text area, date and time fields a default value the same way (a single entry);
     * the plain text of a read-only field.
     */
    private static String defaultOf(Question q) {
        if (q.type == 999) return q.value;
        if (q.type == 3 || q.type == 7 || q.type == 8) return urlJson(q.options);
        if (empty(q.value)) return "";
        Option o = new Option();
        o.name = o.val = q.value;
        return urlJson(List.of(o));
    }

    private static Map<String, Object> question(Question q) {
        return obj("form_question_id", q.id, "form_question_title", q.title, "form_question_placeholder", q.placeholder,
                "form_question_default", defaultOf(q), "input_type_id", q.type,
                "input_type_name", q.type == 999 ? "label" : q.type > 0 && q.type < TYPE_NAMES.length ? TYPE_NAMES[q.type] : "",
                "form_question_require_field", q.required, "input_type_regular", q.regex);
    }

    private Form form(Company c, String id) {
        for (Form f : c.forms) if (f.id.equals(id)) return f;
        return null;
    }

    // ---------------------------------------------------------------- 10.1 templates (raw text)

    private Map<String, Object> reqFormRequestList(Req r) {
        Company c = state.company(state.emp(state.session(r)).company);
        List<Object> list = new ArrayList<>();
        for (Form f : c.forms) {
            List<Object> qs = new ArrayList<>();
            for (Question q : f.questions) qs.add(question(q));
            list.add(obj("form_id", f.id, "form_master_id", f.id, "form_icon", r.url(FilesApi.picture(f.icon)), "form_title", f.title,
                    "form_desc", f.desc, "form_detail", f.detail, "form_remark", f.remark, "form_question", qs));
        }
        return obj("last_update", c.formStamp, "form_list", list);
    }

    // ---------------------------------------------------------------- 10.2 / 10.3 submissions

    /** A submission in the client's FormList shape; the answers are shown as read-only questions. */
    private Map<String, Object> item(Req r, FormRequest f, String approveId, String lang) {
        Employee e = state.emp(f.emp);
        User u = state.user(e.user);
        Form form = form(state.company(e.company), f.form);
        List<Object> qs = new ArrayList<>();
        if (form != null) {
            for (Question q : form.questions) {
                StringBuilder ans = new StringBuilder();
                for (Answer a : f.answers) {
                    if (!a.q.equals(q.id)) continue;
                    String shown = a.val;
                    for (Option o : q.options) if (o.name.equals(a.name) && !empty(o.val)) shown = o.val;
                    if (ans.length() > 0) ans.append(", ");
                    ans.append(shown);
                }
                if (ans.length() == 0 && q.type == 999) ans.append(q.value);
                qs.add(obj("form_question_id", q.id, "form_question_title", q.title, "form_question_placeholder", "",
                        "form_question_default", ans.toString(), "input_type_id", 999, "input_type_name", "label",
                        "form_question_require_field", q.required, "input_type_regular", ""));
            }
        }
        List<Object> approvers = new ArrayList<>();
        for (Approval a : f.approvals) {
            Employee ae = state.emp(a.emp);
            approvers.add(obj("full_name", ae == null ? "" : state.fullName(ae), "leave_state_id", a.state,
                    "leave_state_name", stateName(a.state, lang), "approver_reason", a.reason));
        }
        return obj("emp_form_approve_id", approveId, "emp_form_id", f.id, "emp_fullname", u.fullName(), "emp_picture", EmployeeApi.photo(r, u),
                "emp_position", state.positionName(e, lang), "form_id", f.form, "form_title", form == null ? "" : form.title,
                "form_desc", form == null ? "" : form.desc, "form_detail", form == null ? "" : form.detail,
                "emp_form_value", StubServer.GSON.toJson(f.answers), "created_datetime", Util.dmyHm(f.created),
                "form_state_id", f.state, "form_state_name", stateName(f.state, lang), "form_question_list", qs, "approver_list", approvers);
    }

    private Map<String, Object> reqFormHistoryList(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        List<FormRequest> mine = new ArrayList<>();
        for (FormRequest f : state.seed.form_requests) if (f.emp.equals(me.id)) mine.add(f);
        mine.sort((a, b) -> b.created.compareTo(a.created));
        List<Object> list = new ArrayList<>();
        for (FormRequest f : mine) list.add(item(r, f, "", state.lang(s)));
        return obj("emp_form_list", list);
    }

    private Map<String, Object> reqFormApproverHistory(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String formId = r.s("form_id");
        boolean pending = r.i("page_index") <= 0;
        List<Object[]> found = new ArrayList<>();
        for (FormRequest f : state.seed.form_requests) {
            if (!formId.isEmpty() && !formId.equals(f.form)) continue;
            for (Approval a : f.approvals) {
                if (!a.emp.equals(me.id)) continue;
                boolean waiting = a.state == f.state && (f.state == 1 || f.state == 6);
                if (pending ? waiting : a.state != 1 && a.state != 6) found.add(new Object[]{f, a});
            }
        }
        found.sort((x, y) -> ((FormRequest) y[0]).created.compareTo(((FormRequest) x[0]).created));
        List<Object> list = new ArrayList<>();
        for (Object[] o : LeaveApi.page(found, r.i("page_index"), r.i("page_size"))) {
            list.add(item(r, (FormRequest) o[0], ((Approval) o[1]).id, state.lang(s)));
        }
        return obj("form_list", list, "page_index", r.i("page_index"), "page_total", LeaveApi.pageTotal(found.size(), r.i("page_size")));
    }

    // ---------------------------------------------------------------- 10.4 / 10.5 submitting and approving

    private Map<String, Object> reqCreateFormByEmp(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String lang = state.lang(s);
        Form form = form(state.company(me.company), r.s("form_id"));
        if (form == null) throw new ApiError("1", t(lang, "The form was not found.", "ไม่พบแบบฟอร์ม"));
        List<Answer> answers = new ArrayList<>();
        try {
            for (JsonElement el : new JsonParser().parse(r.s("emp_form_value")).getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                Answer a = new Answer();
                a.q = o.has("form_question_id") ? o.get("form_question_id").getAsString() : "";
                a.name = o.has("name") && !o.get("name").isJsonNull() ? o.get("name").getAsString() : "";
                a.val = o.has("val") && !o.get("val").isJsonNull() ? o.get("val").getAsString() : "";
                answers.add(a);
            }
        } catch (RuntimeException e) {
            throw new ApiError("1", t(lang, "The answers could not be read.", "อ่านคำตอบไม่ได้"));
        }
        for (Question q : form.questions) {
            boolean answered = false;
            for (Answer a : answers) {
                if (!a.q.equals(q.id) || empty(a.name) && empty(a.val)) continue;
                answered = true;
                if (!empty(q.regex) && !a.val.matches(q.regex)) {
                    return obj("pass_flag", true, "pass_message", t(lang, "Please check: " + q.title, "กรุณาตรวจสอบ: " + q.title));
                }
            }
            if (q.required && q.type != 999 && !answered) {
                return obj("pass_flag", true, "pass_message", t(lang, "Please fill in: " + q.title, "กรุณากรอก: " + q.title));
            }
        }
        FormRequest f = new FormRequest();
        f.id = state.nextId("R");
        f.emp = me.id;
        f.form = form.id;
        f.answers = answers;
        f.created = f.updated = Util.now().format(Util.ISO_DT);
        for (String id : state.approversOf(me)) {
            Approval a = new Approval();
            a.id = state.nextId("A");
            a.emp = id;
            f.approvals.add(a);
        }
        f.state = f.approvals.isEmpty() ? 2 : 1;
        state.seed.form_requests.add(f);
        for (Approval a : f.approvals) askApprover(a.emp, me, form);
        return obj("pass_flag", false, "pass_message", "");
    }

    private Map<String, Object> updateFormState(Req r) {
        Session s = state.session(r);
        Employee me = state.emp(s);
        String id = r.s("update_form_id");
        int st = r.i("form_state_id");
        String now = Util.now().format(Util.ISO_DT);
        if (r.i("update_type") == 1) {
            for (FormRequest f : state.seed.form_requests) {
                for (Approval a : f.approvals) {
                    if (!a.id.equals(id)) continue;
                    if (!a.emp.equals(me.id) || a.state != f.state || f.state != 1 && f.state != 6 || st != 2 && st != 4) {
                        return obj("pass_flag", false);
                    }
                    a.state = st;
                    a.reason = r.s("reason");
                    a.at = now;
                    boolean cancel = f.state == 6;
                    int before = f.state;
                    if (st == 4) {
                        f.state = cancel ? 2 : 4;
                    } else if (f.approvals.stream().allMatch(x -> x.state == 2)) {
                        f.state = cancel ? 7 : 2;
                    }
                    f.updated = now;
                    if (f.state != before) {
                        Form fm = form(state.company(me.company), f.form);
                        String title = fm == null ? "" : fm.title;
                        String[] done = f.state == 4 ? new String[] {"was not approved", "ไม่ได้รับการอนุมัติ"}
                                : f.state == 7 ? new String[] {"was cancelled", "ถูกยกเลิกแล้ว"} : new String[] {"was approved", "ได้รับการอนุมัติแล้ว"};
                        state.push(state.emp(f.emp).user, "51", "Form request", "คำขอแบบฟอร์ม",
                                "Your request \"" + title + "\" " + done[0] + ".", "คำขอ \"" + title + "\" ของท่าน" + done[1]);
                    }
                    return obj("pass_flag", true);
                }
            }
            return obj("pass_flag", false);
        }
        for (FormRequest f : state.seed.form_requests) {
            if (!f.id.equals(id)) continue;
            if (!f.emp.equals(me.id)) return obj("pass_flag", false);
            if (f.state == 1 || f.state == 2 && f.approvals.isEmpty()) {
                f.state = 5;
            } else if (f.state == 2) {
                f.state = 6;
                for (Approval a : f.approvals) {
                    a.state = 6;
                    a.reason = "";
                    a.at = "";
                    askApprover(a.emp, me, form(state.company(me.company), f.form));
                }
            } else {
                return obj("pass_flag", false);
            }
            f.updated = now;
            return obj("pass_flag", true);
        }
        return obj("pass_flag", false);
    }

    /** Pushes a form request (or its cancellation) waiting in an approver's box. */
    private void askApprover(String approverId, Employee e, Form form) {
        String who = state.fullName(e), title = form == null ? "" : form.title;
        state.push(state.emp(approverId).user, "5", "Form approval", "อนุมัติแบบฟอร์ม",
                who + " sent \"" + title + "\".", who + " ส่งคำขอ \"" + title + "\"");
    }
}
