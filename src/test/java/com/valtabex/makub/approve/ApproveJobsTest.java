/*
 * Drives an approver's approve box through the screens and checks what each tab lists and how
 * approving or rejecting a leave, form or join request changes the pending list and the history.
 * Every test starts with box(), which seeds the login email and language, launches the splash
 * screen, enters 1234 on the pin pad, runs any extra steps and opens the box. Each steps call
 * returns the screen dump that assertShows and contains read. Steps within a test build on each
 * other, so a history check sees the decision made just before it.
 */
package com.valtabex.makub.approve;

import android.support.v4.view.ViewPager;

import com.valtabex.makub.R;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.approve.ApproveBoxActivity;
import com.valtabex.makub.activity.form.FormHistoryDetailActivity;
import com.valtabex.makub.activity.leave.LeaveDetailActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J64–J72: the approve box of an approver. */
public class ApproveJobsTest extends ScreenTest {

    /**
     * The dump names the activity in front after "SCREEN ", so passing BOX to assertShows checks
     * that the approve box is still the screen shown.
     */
    private static final String BOX = "SCREEN " + ApproveBoxActivity.class.getName();

    /** Logs in with the PIN and opens the approve box from the home screen. */
    private String box(String email, String... afterLogin) {
        // The email picks which seeded user the PIN login opens as.
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), email);
        // English is forced so the labels the assertions quote, such as "Confirm" and "Approved",
        // are the ones drawn.
        Prefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        host.launch(SplashScreenActivity.class);
        steps("click:num1", "click:num2", "click:num3", "click:num4");
        // Extra steps run between the PIN and the box button; j70 uses this to pick a company and
        // save before the home screen shows.
        steps(afterLogin);
        // Returns the box screen so a caller can assert on it without another step.
        return steps("click:btn_leave_box");
    }

    /** Fills the open join-request dialog (supervisor Malee, Sales executive, Office hours) and the probation (2 months). */
    private String fillJoinDialogs() {
        // Each "click:" opens a picker and the "tap:" after it chooses the entry with that text;
        // the first save closes the supervisor list.
        steps("click:supervisor", "tap:Malee Srisuk", "click:btn_save",
                "click:tv_section", "tap:Sales", "click:tv_position", "tap:Sales executive", "click:tv_time_table", "tap:Office hours");
        // This second save closes the join dialog and opens the probation picker, so the screen
        // returned is the one showing the computed probation end.
        return steps("click:btn_save", "click:btn_startdate", "tap:2 months", "click:btn_done");
    }

    @Test
    public void j64PendingTabsListLeaveFormAndEmployeeRequests() {
        // The default tab lists leaves and employee cancellation requests together, with Nok's
        // training leave first, then Malee's, then Anan's cancellation request.
        assertShows(box("somchai@acme.example"), BOX, "\"Nok Wongsa\"", "\"Training leave 2 day(s)\"", "\"Malee Srisuk\"",
                "\"Family trip to Chiang Mai\"", "\"Anan Boonmee\"", "\"Cancellation request\"", "\"Confirm\"");
        assertShows(steps("tap:Form"), "\"Certificate of employment\"", "tv_dynamic TextViewCustom \"Visa application\"");
        assertShows(steps("tap:New employee"), "tv_emp_name TextViewCustom \"Preecha Nakorn\"", "\"preecha@mail.example\"");
    }

    @Test
    public void j65ApprovingALeaveLeavesTheOthersToApprove() {
        box("somchai@acme.example");
        // Confirm acts on the leave shown in front, which is Nok's, so only that row leaves the
        // list.
        String screen = steps("tap:Confirm");
        assertFalse(screen.contains("\"Nok Wongsa\""));
        assertShows(screen, "\"Malee Srisuk\"", "\"Anan Boonmee\"", "rl_btn_approve_cancel", "\"Confirm\"");
        // The history tab now holds the approved leave under its topic.
        assertShows(steps("click:btn_history"), "\"Training leave 2 day(s)\"", "tv_status TextViewCustom \"Approved\"");
    }

    @Test
    public void j65ApprovingTheSecondLeaveThenTheFirstApprovesTheOneShown() {
        box("somchai@acme.example");
        ((ViewPager) host.activity().findViewById(R.id.vp_approve_list)).setCurrentItem(1, false); // the user swipes to Malee's
        // The one-tick wait lets the page change settle, so Confirm approves Malee's leave and its
        // reason disappears.
        assertFalse(steps("wait:1", "tap:Confirm").contains("\"Family trip to Chiang Mai\""));
        String screen = steps("tap:Confirm"); // the reloaded list shows Nok's first
        assertFalse(screen.contains("\"Nok Wongsa\""));
        assertShows(screen, "\"Anan Boonmee\"");
    }

    @Test
    public void j66RejectingALeaveKeepsTheReason() {
        box("somchai@acme.example");
        // Cancel does not reject straight away; it first asks for confirmation in a dialog that
        // also takes a reason.
        assertShows(steps("tap:Cancel"), "Do you want to reject this leave request?");
        assertFalse(steps("type:edt_reason=Sales team is short that week", "tap:Confirm").contains("\"Nok Wongsa\""));
        steps("click:btn_history");
        // The rejected leave's detail screen keeps both the status and the approver's typed
        // reason.
        assertShows(steps("tap:Training leave 2 day(s)"), "SCREEN " + LeaveDetailActivity.class.getName(),
                "tv_status TextViewCustom \"Rejected\"", "tv_approver_reason TextViewCustom \"Sales team is short that week\"");
    }

    @Test
    public void j67ApprovingAForm() {
        box("somchai@acme.example");
        steps("tap:Form");
        String screen = steps("tap:Confirm");
        // The seed has a single pending form, so approving it leaves the Form tab empty.
        assertShows(screen, "No requests waiting");
        assertFalse(screen.contains("rl_btn_approve_cancel")); // nothing left to approve or reject
        steps("click:btn_history");
        assertShows(steps("tap:Form", "tap:Certificate of employment"), "SCREEN " + FormHistoryDetailActivity.class.getName(),
                "tv_name TextViewCustom \"Malee Srisuk\"", "tv_status TextViewCustom \"Approved\"");
    }

    @Test
    public void j68RejectingAFormWithAReason() {
        box("somchai@acme.example");
        steps("tap:Form", "tap:Cancel");
        // The reason is typed before Confirm so that it is sent with the rejection and shows later
        // in the history detail.
        assertShows(steps("type:edt_reason=Please ask HR directly", "tap:Confirm"), "No requests waiting");
        steps("click:btn_history");
        assertShows(steps("tap:Form", "tap:Certificate of employment"), "tv_status TextViewCustom \"Rejected\"",
                "tv_approver_reason TextViewCustom \"Please ask HR directly\"");
    }

    @Test
    public void j69ApprovingAJoinRequestMakesAnEmployee() {
        box("somchai@acme.example");
        steps("tap:New employee", "tap:Confirm");
        // The expected date comes from probationEnd(), which computes two months from today on the
        // test machine's clock.
        assertShows(fillJoinDialogs(), "tv_date_cal TextViewCustom \"" + probationEnd() + "\"");
        String screen = steps("type:tv_emp_code=A005", "type:tv_emp_email=preecha@acme.example", "click:btn_save");
        // No dialog left on screen means the save passed every check and the request was accepted.
        assertFalse(screen.contains("DIALOG"));
        // The approved join request leaves the New employee tab.
        assertFalse(screen.contains("\"Preecha Nakorn\""));
        steps("click:btn_history", "tap:New employee");
        // the new employee now has a position in the company
        assertShows(host.screen(), "tv_name TextViewCustom \"Preecha Nakorn\"", "tv_company TextViewCustom \"Sales executive\"",
                "tv_status TextViewCustom \"Approved\"");
    }

    /**
     * Formats the date as d/M/yyyy without zero padding, so a single-digit day or month shows as
     * one digit; plusMonths clamps to the last day of a shorter month.
     */
    private static String probationEnd() {
        java.time.LocalDate end = java.time.LocalDate.now().plusMonths(2);
        return end.getDayOfMonth() + "/" + end.getMonthValue() + "/" + end.getYear();
    }

    @Test
    public void joinApprovalWantsEveryFieldAndAFreeEmployeeCode() {
        box("somchai@acme.example");
        // Only the time table is chosen, so supervisor, section, position and probation are still
        // empty when save is pressed.
        steps("tap:New employee", "tap:Confirm", "click:tv_time_table", "tap:Office hours");
        assertShows(steps("click:btn_save"), "DIALOG android.app.AlertDialog", "Please fill in all the details.");
        // button1 is the dialog's positive button; pressing it dismisses the warning and keeps the
        // join dialog open.
        steps("click:button1");
        fillJoinDialogs();
        // Every picker is now set and the email typed, but the employee code is still empty, so
        // the same warning returns.
        assertShows(steps("type:tv_emp_email=preecha@acme.example", "click:btn_save"), "Please fill in all the details.");
        // A002 is a code the seed already gives to Malee, so the save is refused with her name.
        String used = steps("click:button1", "type:tv_emp_code=A002", "click:btn_save");
        assertShows(used, "Employee code A002 is already used by Malee Srisuk.");
        // After the message is dismissed, the typed code stays in the field so it can be
        // corrected.
        assertShows(steps("click:button1"), "tv_emp_code EditTextCustom \"A002\"");
    }

    @Test
    public void j70ApprovingAnAddSupervisorRequest() {
        // Anan's login chooses the company and saves before the home screen, passed in as
        // afterLogin.
        box("anan@acme.example", "tap:Acme Thai Co., Ltd.", "click:btn_save");
        // Anan's only pending request is Nok's request to add him as supervisor.
        assertShows(steps("tap:New employee"), "tv_emp_name TextViewCustom \"Nok Wongsa\"");
        assertShows(steps("tap:Confirm"), "No requests waiting");
        assertShows(steps("click:btn_history", "tap:New employee"), "tv_name TextViewCustom \"Nok Wongsa\"", "tv_status TextViewCustom \"Approved\"");
    }

    @Test
    public void j71RejectingAnEmployeeRequest() {
        box("somchai@acme.example");
        steps("tap:New employee");
        assertShows(steps("tap:Cancel"), "Do you want to reject this employee's request to join?");
        assertShows(steps("tap:Confirm"), BOX, "No requests waiting");
        steps("click:btn_history", "tap:New employee");
        assertShows(host.screen(), "tv_name TextViewCustom \"Preecha Nakorn\"", "tv_status TextViewCustom \"Rejected\"");
    }

    @Test
    public void j72HistoryOpensDetailsWithoutCancel() {
        box("somchai@acme.example");
        // The history lists decided requests of both outcomes.
        assertShows(steps("click:btn_history"), "\"Sick leave 4 hrs\"", "\"Approved\"", "\"Rejected\"");
        String leave = steps("tap:Sick leave 4 hrs");
        assertShows(leave, "SCREEN " + LeaveDetailActivity.class.getName(), "tv_reason TextViewCustom \"Dentist\"");
        // A detail opened from the history carries no delete button, unlike one opened from one's
        // own leave list.
        assertFalse(leave.contains("btn_delete"));
        // back returns to the history, whose Form tab lists decided forms.
        String form = steps("back", "tap:Form", "tap:Meeting room booking");
        assertShows(form, "SCREEN " + FormHistoryDetailActivity.class.getName(), "\"Room 2 (12 seats)\"");
        assertFalse(form.contains("btn_delete"));
    }

    @Test
    public void aSupervisorFoundBySearchIsTheOneKeptForTheApproval() {
        box("somchai@acme.example");
        // The supervisor list is filtered by the search text before Nok's row is tapped.
        steps("tap:New employee", "tap:Confirm", "click:supervisor", "type:edt_search=nok", "tap:Nok Wongsa");
        assertShows(steps("click:btn_save"), "supervisor AppCompatTextView \"Nok Wongsa\"");
        // The supervisor id stored in Prefs must be the id of the searched-for row, E4 in the
        // seed, and not that of the row at the same position in the unfiltered list.
        assertEquals("E4", Prefs.getSupervisorId(RuntimeEnvironment.getApplication()));
    }
}
