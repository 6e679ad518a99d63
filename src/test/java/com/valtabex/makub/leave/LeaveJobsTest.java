/*
 * Runs the leave jobs through the screens against the stub server, whose seed places leaves on
 * working days counted from today. login() opens the PIN screen for a known account, and workDay()
 * rebuilds the seed's working-day arithmetic from the weekday and a fixed list of annual holidays,
 * so expected history rows can be named by date. freeTuesday() finds a date range the new requests
 * can use without running into Nok's seeded leaves. Beyond one test per job, further tests cover
 * hour recomputation, balance warnings, cancelling approved leave, a failed reload and paging
 * after a new request or an offline load.
 */
package com.valtabex.makub.leave;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valtabex.makub.R;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalPinActivity;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CallApi;
import com.valtabex.makub.start.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leave jobs J37-J41 (jobs.md section 7) through the screens, against the stub server and its seed. */
public class LeaveJobsTest extends ScreenTest {

    /** Logs in with PIN 1234 as a device that already holds the account (the seed users' PIN). */
    public static void login(Host host, String username) {
        // Public and static so other test classes can log in the same way with their own Host.
        Context app = RuntimeEnvironment.getApplication();
        Prefs.setLanguage(app, "en");
        Prefs.setEmailRegis(app, username);
        // The "email_login" extra opens the PIN screen as a device that already holds the account,
        // skipping the splash screen.
        host.launch(new Intent(app, SignUpPersonalPinActivity.class).putExtra("email_login", "ok"));
        // The two waits let the login calls finish before the caller's first step.
        for (String s : new String[] {"click:num1", "click:num2", "click:num3", "click:num4", "wait:1", "wait:1"}) {
            host.step(s);
        }
    }

    /**
     * Annual holidays as month-day keys, compared with dates formatted as MM-dd.
     */
    private static final List<String> HOLIDAYS = Arrays.asList("01-01", "04-13", "04-14", "04-15", "05-01", "12-05", "12-10", "12-31");

    private static boolean workingDay(LocalDate d) {
        // getValue runs from 1 for Monday to 7 for Sunday, so values up to 5 are weekdays.
        return d.getDayOfWeek().getValue() <= 5 && !HOLIDAYS.contains(d.format(DateTimeFormatter.ofPattern("MM-dd")));
    }

    /** The seed's "wd+n": the n-th working day (Monday to Friday, no seeded annual holiday) from today. */
    public static LocalDate workDay(int n) {
        // n = 0 returns today even on a weekend; otherwise the loop counts only working days.
        LocalDate d = LocalDate.now();
        for (int left = Math.abs(n); left > 0; ) {
            // Negative n walks backwards: from a Monday, n = -1 skips the weekend and lands on the
            // Friday before.
            d = d.plusDays(n < 0 ? -1 : 1);
            if (workingDay(d)) {
                left--;
            }
        }
        return d;
    }

    /** Answers the date picker that shows with the given day. */
    public static void pickDate(Host host, LocalDate d) {
        ((DatePickerDialog) host.dialog()).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // step returns false when no OK button is found, which fails the test here.
        assertTrue(host.step("tap:OK"));
    }

    /**
     * The day-month-year form the history rows and detail dates use.
     */
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /**
     * A Tuesday of this year whose Wednesday also works, where the days up to span days later are clear of Nok's
     * seeded leaves (wd-2, wd+10/11) and the company anniversary (wd+8).
     */
    private static LocalDate freeTuesday(int span) {
        LocalDate today = LocalDate.now();
        for (int i = 1; i < 800; i++) {
            // The first 399 candidates go forward from tomorrow; from i = 400 the search goes
            // backwards from yesterday, for up to 400 days.
            LocalDate d = i < 400 ? today.plusDays(i) : today.minusDays(i - 399);
            // Clear means the whole span ends before wd-2, lies between wd-2 and wd+8, or starts
            // after wd+11, which also keeps it off wd+10.
            boolean clear = d.plusDays(span).isBefore(workDay(-2)) || d.isAfter(workDay(-2)) && d.plusDays(span).isBefore(workDay(8))
                    || d.isAfter(workDay(11));
            // The day must fall in the current year and be a working Tuesday whose Wednesday also
            // works.
            if (d.getYear() == today.getYear() && d.getDayOfWeek() == DayOfWeek.TUESDAY && workingDay(d) && workingDay(d.plusDays(1)) && clear) {
                return d;
            }
        }
        // Reached only if no day in either direction passes the checks.
        throw new AssertionError("no free Tuesday");
    }

    private static int remaining(String screen) {
        // Reads the whole days from the "Remaining" label and ignores any hours: "Remaining 29
        // day(s) 3 hrs" gives 29.
        Matcher m = Pattern.compile("tv_remain \\S+ \"Remaining (\\d+) day").matcher(screen);
        assertTrue(screen, m.find());
        return Integer.parseInt(m.group(1));
    }

    private static File jpeg() throws Exception {
        // A blank 60 by 40 image written as a JPEG to a temp file, used as the attachment.
        File f = File.createTempFile("doctor-note", ".jpg");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(img, "jpg", f);
        return f;
    }

    // ---------------------------------------------------------------- one test per job

    @Test
    public void j37_homePanelShowsTheBalancesAndOpensATypesHistory() {
        // Logs in as the seed user 10001.
        login(host, "10001");
        String main = steps("click:btn_leave");
        assertShows(main, "tv_type TextViewCustom \"Annual leave\"", "\"Sick leave\"", "\"Personal leave\"", "btn_leave_request");
        String history = steps("tap:Personal leave");
        assertShows(history, "SCREEN com.valtabex.makub.activity.leave.LeaveHistoryActivity", "tv_title_name TextViewCustom \"Personal leave\"");
    }

    @Test
    public void j38_historyListsTheTypesLeavesAndLoadsTheNextPage() {
        login(host, "10001");
        assertShows(steps("click:btn_leave", "tap:Sick leave"), "tv_topic TextViewCustom \"Sick leave 4 hrs\"", "tv_status TextViewCustom \"Approved\"", "btn_leave_request");
        // the seed's old sick leaves, newest first: wd-270, wd-279, ... wd-351; the 10th row ends page 1
        String tenth = workDay(-342).format(DMY);
        // Reaching the tenth row ends page 1; going back and waiting lets the next page load, so
        // the last row can be tapped.
        assertShows(steps("tap:" + tenth + " - " + tenth + "@rvDetailLeave"), "tv_date_start TextViewCustom \"" + tenth + "\"");
        String last = workDay(-351).format(DMY);
        String detail = steps("back", "wait:1", "tap:" + last + " - " + last + "@rvDetailLeave");
        assertShows(detail, "SCREEN com.valtabex.makub.activity.leave.LeaveDetailActivity", "tv_reason TextViewCustom \"Sore throat\"");
    }

    @Test
    public void j39_detailShowsTheRequestItsStateAndApprovers() {
        login(host, "10001");
        steps("click:btn_leave", "tap:Sick leave");
        // Opens the seeded afternoon sick leave that was already approved.
        String detail = steps("tap:Sick leave 4 hrs");
        assertShows(detail, "SCREEN com.valtabex.makub.activity.leave.LeaveDetailActivity", "tv_name TextViewCustom \"Nok Wongsa\"",
                "tv_topic_name TextViewCustom \"Sick leave 4 hrs\"", "tv_time_start TextViewCustom \"13:00\"", "tv_time_end TextViewCustom \"17:30\"",
                "tv_reason TextViewCustom \"Dentist\"", "tv_status TextViewCustom \"Approved\"", "tv_approver_name TextViewCustom \"Somchai Jaidee\"",
                "btn_delete");
    }

    @Test
    public void j40_requestWithAnAttachmentIsPendingAndTheBalanceFollows() throws Exception {
        // A Tuesday whose Wednesday is also free gives a two-day request.
        LocalDate from = freeTuesday(1);
        login(host, "10001");
        String form = steps("click:btn_leave", "click:btn_leave_request");
        assertShows(form, "tv_type TextViewCustom \"Annual leave\"", "tv_time_duration TextViewCustom \"Full days\"");
        // The annual balance before the request, read from the form.
        int before = remaining(form);
        steps("click:btn_date_start");
        pickDate(host, from);
        if (host.dialog() != null) {
            steps("tap:OK"); // a start weeks back first overlaps the leave of two days ago, until the end follows
        }
        steps("click:btn_date_end");
        pickDate(host, from.plusDays(1));
        // Tuesday to Wednesday counts as two days.
        assertShows(host.screen(), "tv_cal_date_leave TextViewCustom \"2\"");
        // "pick:" supplies the JPEG as the chosen file, and the upload and gallery buttons attach
        // it.
        steps("type:edt_reason=Family visit", "pick:" + jpeg().getPath(), "click:btn_upload", "click:btn_gallary");
        String main = steps("click:btn_send");
        assertShows(main, "SCREEN com.valtabex.makub.activity.main.MainActivity");
        // The pending request's two days already come off the balance shown on a new request form.
        assertEquals(before - 2, remaining(steps("click:btn_leave_request")));

        // Returns home and opens the annual leave history to find the new row.
        steps("back", "tap:Annual leave");
        String row = from.format(DMY) + " - " + from.plusDays(1).format(DMY);
        String detail = steps("tap:" + row);
        assertShows(detail, "tv_reason TextViewCustom \"Family visit\"", "tv_status TextViewCustom \"Pending\"", "img_upload",
                "tv_approver_name TextViewCustom \"Somchai Jaidee\"");
    }

    @Test
    public void j40_aRequestFromATypesHistoryShowsThatTypesBalance() {
        login(host, "10001");
        String form = steps("click:btn_leave", "tap:Sick leave", "click:btn_leave_request");
        // Opened from the sick history, the form starts on sick leave and shows its balance with
        // the hours.
        assertShows(form, "tv_type TextViewCustom \"Sick leave\"", "tv_remain TextViewCustom \"Remaining 29 day(s) 3 hrs\"");
        assertFalse(form, form.contains("tv_leave_more"));
    }

    @Test
    public void j41_cancellingAPendingRequestCancelsIt() {
        login(host, "10001");
        // "Other leave" is tapped in the summary list, where the training leave is kept.
        steps("click:btn_leave", "tap:Other leave@rv_leave_summary");
        steps("tap:Training leave 2 day(s)");
        String dialog = steps("click:btn_delete");
        assertShows(dialog, "tv_alert TextViewCustom \"Do you want to cancel this request?\"");
        // A cancellation reason is typed before confirming.
        String history = steps("type:edt_reason=Course moved", "click:btn_confirm");
        assertShows(history, "SCREEN com.valtabex.makub.activity.leave.LeaveHistoryActivity", "tv_status TextViewCustom \"Cancelled\"");
    }

    // ---------------------------------------------------------------- rules, branches and error paths

    private void pickHour(int hour) {
        ((android.widget.NumberPicker) host.dialog().findViewById(R.id.hrs_picker)).setValue(hour);
        assertTrue(host.step("tap:OK"));
    }

    private void dismissAlert() {
        // Only a dialog that is actually showing is dismissed.
        if (host.dialog() != null) {
            steps("tap:OK");
        }
    }

    @Test
    public void formRecomputesHoursAndWarnsAndBlocksWhenTheBalanceIsShort() {
        // A span of 14 keeps both the one-day and the 15-day ranges below clear of seeded leaves.
        LocalDate from = freeTuesday(14);
        login(host, "10001");
        // By-hours mode shows start and end hour pickers instead of an end date.
        steps("click:btn_leave", "click:btn_leave_request", "click:btn_time_duration", "tap:By hours", "click:btn_date_start");
        pickDate(host, from);
        dismissAlert(); // a start before today first overlaps the leave of two days ago, until the end follows
        steps("click:btn_date_end");
        pickDate(host, from);
        steps("click:btn_time_start");
        pickHour(13); // not before the end hour (12): the end moves to an hour later
        assertShows(host.screen(), "tv_time_start TextViewCustom \"13:00\"", "tv_time_end TextViewCustom \"14:00\"",
                "tv_cal_hour_leave TextViewCustom \"1\"");
        steps("click:btn_time_end");
        pickHour(17);
        // From 13:00 to 17:00 counts as 4 hours.
        assertShows(host.screen(), "tv_cal_hour_leave TextViewCustom \"4\"");

        // Switches to Personal business leave in full days and widens the range so it needs more
        // days than are left.
        steps("click:btn_type", "tap:Personal business leave", "click:btn_time_duration", "tap:Full days", "click:btn_date_end");
        // From the start to 14 days later asks for more than the 3 days left, so the warning
        // shows.
        pickDate(host, from.plusDays(14));
        String warning = "message AppCompatTextView \"Only 3 day(s) 0 hour(s) of Personal business leave are left.\"";
        assertShows(host.screen(), warning);
        // After the warning is dismissed, sending is refused; the request screen stays with the
        // same warning.
        String sent = steps("tap:OK", "click:btn_send");
        assertShows(sent, "SCREEN com.valtabex.makub.activity.leave.LeaveRequestActivity", warning);
    }

    @Test
    public void cancellingAnApprovedLeaveWaitsForTheApprover() {
        login(host, "10001");
        // Cancels the already approved sick leave, which needs the approver's consent.
        steps("click:btn_leave", "tap:Sick leave", "tap:Sick leave 4 hrs", "click:btn_delete");
        String history = steps("type:edt_reason=Worked after all", "click:btn_confirm");
        assertShows(history, "SCREEN com.valtabex.makub.activity.leave.LeaveHistoryActivity", "tv_status TextViewCustom \"Cancellation pending\"");
        // The row keeps its delete button while the cancellation waits.
        assertShows(steps("wait:1", "tap:Sick leave 4 hrs"), "tv_status TextViewCustom \"Cancellation pending\"", "btn_delete");
    }

    @Test
    public void aCancellationWhoseReloadFailsLeavesTheShownRowsOpen() {
        login(host, "10001");
        steps("click:btn_leave", "tap:Sick leave");
        // The activity in front is the sick leave history.
        BaseActivity history = (BaseActivity) host.activity();
        // The real CallApi is kept so the proxy can pass every other call through to it.
        CallApi api = history.serviceApi.callApi;
        // the history reload after the cancellation meets a dropped connection
        history.serviceApi.callApi = (CallApi) Proxy.newProxyInstance(CallApi.class.getClassLoader(), new Class<?>[] {CallApi.class},
                (proxy, m, args) -> m.getName().equals("reqLeaveHistory") ? Observable.error(new IOException("offline")) : m.invoke(api, args));
        // The proxy fails only reqLeaveHistory with an IOException, so the cancellation goes
        // through but the list reload after it fails.
        steps("tap:Sick leave 4 hrs", "click:btn_delete", "type:edt_reason=Worked after all", "click:btn_confirm");
        // The rows already shown stay and can still be opened, with the delete button present.
        assertShows(steps("tap:Sick leave 4 hrs"), "SCREEN com.valtabex.makub.activity.leave.LeaveDetailActivity", "btn_delete");
    }

    @Test
    public void historyPagesOnAfterARequestReloadsTheFirstPage() {
        // A one-day span is enough for the single-day sick request below.
        LocalDate from = freeTuesday(1);
        login(host, "10001");
        steps("click:btn_leave", "tap:Sick leave");
        String tenth = workDay(-342).format(DMY), last = workDay(-351).format(DMY);
        // page 2 is loaded as in J38
        steps("tap:" + tenth + " - " + tenth + "@rvDetailLeave", "back", "wait:1", "tap:" + last + " - " + last + "@rvDetailLeave", "back");
        // A new request started from the sick history.
        steps("click:btn_leave_request", "click:btn_date_start");
        pickDate(host, from);
        dismissAlert();
        steps("click:btn_date_end");
        pickDate(host, from);
        // After sending, the app returns to the history and reloads it.
        String history = steps("type:edt_reason=Flu", "click:btn_send", "wait:1");
        assertShows(history, "SCREEN com.valtabex.makub.activity.leave.LeaveHistoryActivity");
        // the new request tops page 1, so page 1 now ends one row earlier and page 2 holds the last two rows
        String ninth = workDay(-333).format(DMY);
        // The ninth old row now ends page 1, so going back and waiting loads page 2.
        steps("tap:" + ninth + " - " + ninth + "@rvDetailLeave", "back", "wait:1");
        // The last seeded row, on page 2, still opens after the reload.
        assertShows(steps("tap:" + last + " - " + last + "@rvDetailLeave"), "SCREEN com.valtabex.makub.activity.leave.LeaveDetailActivity",
                "tv_reason TextViewCustom \"Sore throat\"");
    }

    @Test
    public void historyPagesOnAfterALoadMoreFailedOffline() {
        login(host, "10001");
        steps("click:btn_leave", "tap:Sick leave");
        String tenth = workDay(-342).format(DMY), last = workDay(-351).format(DMY);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored afterwards.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app sees the phone as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // the next page is asked for while the phone is offline
        steps("tap:" + tenth + " - " + tenth + "@rvDetailLeave", "back", "wait:1");
        // The saved network is restored, so the next page can load.
        shadowOf(cm).setActiveNetworkInfo(online);
        // back online, the user scrolls up and down to the end again
        steps("tap:Sick leave 4 hrs@rvDetailLeave", "back", "tap:" + tenth + " - " + tenth + "@rvDetailLeave", "back", "wait:1");
        // After the failed offline load, paging still reaches the last row.
        assertShows(steps("tap:" + last + " - " + last + "@rvDetailLeave"), "SCREEN com.valtabex.makub.activity.leave.LeaveDetailActivity",
                "tv_reason TextViewCustom \"Sore throat\"");
    }
}
