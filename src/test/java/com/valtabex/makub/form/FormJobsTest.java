/*
 * Drives the request-form screens after a PIN login: the form list and its kept file, filling and
 * sending a form with one answer of each input kind, the history tabs and detail, and cancelling a
 * pending form. Each test logs in through login() and then reads the screen dumps that steps
 * returns. Sending is tested both where the app refuses empty required answers itself and where
 * the stub server refuses an answer and the form stays open. Two tests change the stored device
 * token or read the kept list file and Prefs flag to show what a failed fetch leaves behind.
 */
package com.valtabex.makub.form;

import android.content.Context;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.form.FormActivity;
import com.valtabex.makub.activity.form.FormHistoryDetailActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Request forms, jobs J43-J46: browse, fill and send, history and detail, cancel. */
public class FormJobsTest extends ScreenTest {

    /**
     * The Robolectric application context used by Prefs and Global.readFile.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** PIN login as the app leaves a known user (Prefs email_regis), from the splash screen. */
    private String login(String email, String... then) {
        // The email chooses the seeded user; no language is set here.
        Prefs.setEmailRegis(app, email);
        host.launch(SplashScreenActivity.class);
        steps("click:num1", "click:num2", "click:num3", "click:num4");
        return steps(then);
    }

    @Test
    public void j43_browseForms_listFetchedOnceAndKeptInItsFile() {
        // Malee reaches the form list straight from the home screen after the PIN.
        String screen = login("malee@acme.example", "click:btn_form");
        assertShows(screen, "SCREEN " + FormActivity.class.getName(),
                "\"Certificate of employment\"", "\"Ask HR for a certificate of employment\"", "\"Meeting room booking\"");
        String file = Global.readFile(app, "formRequestList.txt");
        // The kept list must end with its true flag and hold form F2, so the whole fetched reply
        // was written to the file.
        assertTrue(file, file.endsWith(":true}") && file.contains("\"form_id\":\"F2\""));
        // The load flag is cleared once the list is stored.
        assertFalse(Prefs.isFormLoad(app));
    }

    @Test
    public void j44_fillAndSend_everyInputType_recordedForTheApprover() {
        // Anan's login takes one extra save after the PIN before the home buttons are used.
        login("anan@acme.example", "click:btn_save", "click:btn_form", "tap:Certificate of employment");
        // Fills one question of each input kind: the drop-down, single and multiple choices, a
        // number, a text area and a date confirmed with the dialog's positive button.
        String screen = steps("click:btn_drop_down", "tap:Bank loan", "tap:English", "tap:Salary", "tap:Position",
                "type:edt_detail=3", "type:edt_text_area=For my bank", "click:btn_date", "click:button1");
        // Choosing "Bank loan" also shows that option's note about the waiting time.
        assertShows(screen, "tv_input TextViewCustom \"Bank loan\"", "\"About 3 working days after approval\"");
        screen = steps("tap:Send");
        assertShows(screen, "SCREEN " + FormActivity.class.getName());
        // An "@rv_tab" suffix limits the tap to rows in that list, so this opens the pending row
        // in the history.
        screen = steps("tap:History", "tap:Pending@rv_tab");
        // The recorded request lists the two multiple-choice answers joined by ", " and names the
        // approver it went to.
        assertShows(screen, "SCREEN " + FormHistoryDetailActivity.class.getName(), "tv_status TextViewCustom \"Pending\"",
                "\"Bank loan\"", "\"English\"", "\"Salary, Position\"", "\"3\"", "\"For my bank\"",
                "tv_approver_name TextViewCustom \"Somchai Jaidee\"");
    }

    @Test
    public void j45_historyTabsAndDetail() {
        String screen = login("anan@acme.example", "click:btn_save", "click:btn_form", "tap:History");
        assertShows(screen, "tv_title TextViewCustom \"All\"", "tv_title TextViewCustom \"Meeting room booking\"",
                "tv_topic TextViewCustom \"Certificate of employment\"", "tv_status TextViewCustom \"Cancelled\"");
        // Opens the cancelled request from the history list.
        screen = steps("tap:Cancelled@rv_tab");
        assertShows(screen, "SCREEN " + FormHistoryDetailActivity.class.getName(), "tv_name TextViewCustom \"Anan Boonmee\"",
                "tv_topic_name TextViewCustom \"Certificate of employment\"", "\"Bank loan\"", "\"Thai\"",
                "tv_approver_name TextViewCustom \"Somchai Jaidee\"");
        // a cancelled form can't be cancelled again
        assertFalse(screen, screen.contains("btn_delete"));
    }

    @Test
    public void j46_cancelMyPendingForm() {
        // Malee's pending certificate request is opened from her history.
        login("malee@acme.example", "click:btn_form", "tap:History", "tap:Certificate of employment@rv_tab");
        String screen = steps("click:btn_delete");
        assertShows(screen, "\"Do you want to cancel this form request?\"");
        // btn_confirm answers the cancel dialog; the app then returns to the form list.
        screen = steps("click:btn_confirm");
        assertShows(screen, "SCREEN " + FormActivity.class.getName(), "tv_status TextViewCustom \"ยกเลิก\"");
        // No dialog is left open after the cancellation.
        assertFalse(screen, screen.contains("DIALOG"));
    }

    @Test
    public void send_requiredQuestionEmpty_warnsAndSendsNothing_thenServerRuleMessageKeepsFormOpen() {
        login("anan@acme.example", "click:btn_save", "click:btn_form", "tap:Certificate of employment");
        // copies, date and language are required; the drop-down starts on its first option
        String screen = steps("tap:Send");
        // The app itself refuses the send and shows the warning before anything reaches the
        // server.
        assertShows(screen, "message AppCompatTextView \"Please fill in all the required fields.\"");
        // Language and date are answered, but copies is still empty, so the warning comes back.
        steps("click:button1", "tap:Thai", "click:btn_date", "click:button1");
        assertShows(steps("tap:Send"), "\"Please fill in all the required fields.\"");
        // the server checks the copies against the question's pattern and answers with pass_message
        steps("click:button1", "type:edt_detail=abc");
        // The copies answer is now present but does not match the server's pattern.
        screen = steps("tap:Send");
        // The request screen stays in front with the server's message naming the question.
        assertShows(screen, "SCREEN com.valtabex.makub.activity.form.FormRequestActivity", "\"Please check: Number of copies\"");
    }

    @Test
    public void send_dateTimeAndTimePickers_answersAsDayMonthYearAndHoursMinutes() {
        login("anan@acme.example", "click:btn_save", "click:btn_form", "tap:Meeting room booking");
        // The date-time field takes two confirmations, one for the date and one for the time,
        // while the time field takes one.
        steps("click:btn_date_time", "click:button1", "click:button1", "click:btn_time", "click:button1",
                "tap:Room 1 (6 seats)", "tap:Send");
        String screen = steps("tap:History", "tap:Pending@rv_tab");
        assertShows(screen, "tv_topic_name TextViewCustom \"Meeting room booking\"", "\"Room 1 (6 seats)\"");
        // (?s) lets .* cross line breaks, so this checks that the date-time answer dd/MM/yyyy
        // HH:mm appears before the time answer HH:mm.
        assertTrue(screen, screen.matches("(?s).*tv_dynamic TextViewCustom \"\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d\".*"
                + "tv_dynamic TextViewCustom \"\\d\\d:\\d\\d\".*"));
    }

    @Test
    public void list_expiredSession_showsExpiryDialog_andKeepsNoFile() {
        login("malee@acme.example");
        // A token the stub server refuses makes the list fetch fail as an expired session.
        Prefs.setDeviceToken(app, "no-longer-valid");
        String screen = steps("click:btn_form");
        assertShows(screen, "SCREEN " + FormActivity.class.getName(), "DIALOG");
        assertTrue(screen, screen.contains(app.getString(com.valtabex.makub.R.string.check_expire_message)));
        // An empty read means no list file was written.
        assertEquals("", Global.readFile(app, "formRequestList.txt"));
        // The load flag stays set, so the next visit fetches again.
        assertTrue(Prefs.isFormLoad(app));
    }
}
