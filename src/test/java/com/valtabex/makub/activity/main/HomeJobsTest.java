/*
 * Drives the home screen through the shared screen-test host. Each test logs a seeded user in with
 * the PIN, then feeds steps (fixes, clicks, typing, waits, pushes) and checks the screen text that
 * each steps call returns. The location constants are fixes that, against the stub seed, fall
 * inside one location's radius, near two listed locations, or outside all of them, as the check-in
 * tests assert. Some tests swap the seed for a copy with one text change: this stops the running
 * host and builds a fresh one, so those tests start on a new server. Check-in state is read back
 * from Prefs, where the check type is "1" after a check-in and "0" otherwise.
 */
package com.valtabex.makub.activity.main;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.company.SelectCompanyActivity;
import com.valtabex.makub.activity.profile.EmployeeProfileActivity;
import com.valtabex.makub.activity.registration.RegistrationSocialActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.start.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home dashboard and check-in/out: jobs J24 to J32 (seed spots for ACME: one location, two locations, none). */
public class HomeJobsTest extends ScreenTest {

    /**
     * Expected in the screen text whenever the home activity is in front; other tests build the
     * same prefix for other activities.
     */
    private static final String MAIN = "SCREEN " + MainActivity.class.getName();
    /**
     * A fix that checks in with no dialog. aMockedFixRefusesTheCheckIn uses the same coordinates
     * with the mock flag set.
     */
    private static final String INSIDE = "gps:13.7466,100.5393";
    /**
     * A fix that opens the location list with two entries; only the head office's radius holds it,
     * since picking the other asks for a reason.
     */
    private static final String TWO_LOCATIONS = "gps:13.7466,100.54096";
    /**
     * A fix outside every area: a check-in from it asks for a reason.
     */
    private static final String NO_LOCATION = "gps:13.7600,100.5393";

    /** Logs in with the PIN on a device that knows the user, as the splash screen routes it. */
    private String login(String email) {
        // Both prefs are set before launch so the splash screen finds a known user and routes to
        // the PIN login in English.
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), email);
        Prefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        host.launch(SplashScreenActivity.class);
        // The returned text is the first screen after login: home, or the company picker for a
        // user of two companies.
        return steps("click:num1", "click:num2", "click:num3", "click:num4");
    }

    /**
     * Reads a TextView of the activity now in front; String.valueOf turns a null text into "null"
     * instead of throwing.
     */
    private String text(int id) {
        return String.valueOf(((TextView) host.activity().findViewById(id)).getText());
    }

    @Test
    public void j24DashboardShowsTheProfileEventsAndLeaveAndReloadsWhenDue() {
        String home = login("somchai@acme.example");
        assertShows(home, MAIN, "tv_name TextViewCustom \"Somchai Jaidee\"", "\"Managing director\"", "tv_check_in TextViewCustom \"Check in\"",
                "Monthly sales meeting", "btn_leave_box");
        assertFalse(home.contains("rv_leave_summary")); // the leave panel opens from its button
        ((TextView) host.activity().findViewById(R.id.tv_name)).setText("");
        // After waiting 290 the name is still blank, and 15 more (305 in all) bring it back, so
        // the reload period lies between those two totals.
        assertShows(steps("wait:290"), "tv_name TextViewCustom \"\"");
        assertShows(steps("wait:15"), "tv_name TextViewCustom \"Somchai Jaidee\"");
        // The leave button opens the panel that the dashboard did not show, listing a leave type.
        assertShows(steps("click:btn_leave"), "\"Annual leave\"");
    }

    @Test
    public void approveBoxAndAdminMenuFollowTheProfileFlags() {
        // This user's profile flags hide both the approval box and the admin menu, while the first
        // user's home shows the leave box.
        login("malee@acme.example");
        assertEquals(View.GONE, host.activity().findViewById(R.id.btn_leave_box).getVisibility());
        assertEquals(View.GONE, host.activity().findViewById(R.id.btn_admin).getVisibility());
    }

    @Test
    public void j25CheckInInsideALocationsRadiusIsRecordedAtOnce() {
        login("somchai@acme.example");
        // The fix is fed before the click, so the check-in sees a position inside the radius.
        String home = steps(INSIDE, "click:btn_check_in");
        assertShows(home, MAIN, "tv_check_in TextViewCustom \"Check out\"");
        assertFalse(home.contains("DIALOG"));
        // The time-in field shows the clock time as two-digit hours and minutes.
        assertTrue(text(R.id.tv_time_in).matches("\\d\\d:\\d\\d"));
        // "1" marks a user who is now checked in; a check-out or a refused check-in leaves "0".
        assertEquals("1", Prefs.getCheckType(host.activity()));
    }

    @Test
    public void aMockedFixRefusesTheCheckIn() {
        login("somchai@acme.example");
        // These are the same coordinates as INSIDE, so the mock flag alone decides the refusal.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(13.7466);
        l.setLongitude(100.5393);
        // Current wall-clock and elapsed-realtime stamps make the fix look like a new one.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        l.setMock(true);
        // Robolectric's shadow LocationManager hands the fix to the app's listeners, and settle
        // lets them run before the click.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        host.settle();
        assertShows(steps("click:btn_check_in"), "Please disable mock location or reset location service before check in-out.");
        // The check type stays "0": nothing was recorded.
        assertEquals("0", Prefs.getCheckType(host.activity()));
    }

    @Test
    public void j26CheckInOutsideEveryAreaAsksForAReasonAndKeepsIt() {
        login("somchai@acme.example");
        // Outside every area, the click raises a dialog that asks for a reason.
        assertShows(steps(NO_LOCATION, "click:btn_check_in"), "DIALOG", "edt_reason");
        assertShows(steps("type:edt_reason=Visiting a customer", "click:btn_confirm"), MAIN, "tv_check_in TextViewCustom \"Check out\"");
        // The check-in time is also the label of the record in history, which the next step taps
        // to open its details.
        String time = text(R.id.tv_time_in);
        steps("click:btn_history", "tap:" + time);
        // The reason typed at check-in is kept with the record and shown in its detail dialog.
        assertShows(host.screen(), "DIALOG", "Reason: Visiting a customer");
    }

    @Test
    public void j27SeveralLocationsArePickedFromASearchableList() {
        login("somchai@acme.example");
        // Two nearby locations give a list screen instead of a direct check-in.
        assertShows(steps(TWO_LOCATIONS, "click:btn_check_in"), "SCREEN " + CheckInListActivity.class.getName(), "\"Head office\"", "\"Training centre\"");
        // A search that matches no name hides every row.
        assertFalse(steps("type:edt_search=xyz").contains("Head office"));
        // "TRAIN" finds the training centre, so the search ignores case.
        String list = steps("type:edt_search=TRAIN");
        assertShows(list, "\"Training centre\"");
        assertFalse(list.contains("Head office"));
        // outside the training centre's radius: a reason first
        assertShows(steps("tap:Training centre"), MAIN, "DIALOG", "edt_reason");
        assertShows(steps("type:edt_reason=Teaching a course", "click:btn_confirm"), MAIN, "tv_check_in TextViewCustom \"Check out\"");
    }

    @Test
    public void theListedLocationWhoseRadiusHoldsTheUserChecksInAtOnce() {
        login("somchai@acme.example");
        // Picking the location whose radius holds the fix checks in straight from the list.
        String screen = steps(TWO_LOCATIONS, "click:btn_check_in", "tap:Head office");
        assertShows(screen, MAIN, "tv_check_in TextViewCustom \"Check out\"");
        assertFalse(screen.contains("DIALOG"));
    }

    @Test
    public void j28CheckOutRecordsTheLeavingTime() {
        login("somchai@acme.example");
        steps(INSIDE, "click:btn_check_in");
        // Before check-out the leaving time shows "-", and the button stays enabled so the same
        // button can check out.
        assertEquals("-", text(R.id.tv_time_out));
        assertTrue(host.activity().findViewById(R.id.btn_check_in).isEnabled());
        // A second click on the same button checks out, and the label returns to check in.
        assertShows(steps("click:btn_check_in"), "tv_check_in TextViewCustom \"Check in\"");
        assertTrue(text(R.id.tv_time_out).matches("\\d\\d:\\d\\d"));
        assertEquals("0", Prefs.getCheckType(host.activity()));
    }

    @Test
    public void j29AnAutoCheckInPushAsksThenChecksIn() {
        login("somchai@acme.example");
        // A push of this category, arriving while the fix is inside a radius, shows its body in a
        // dialog.
        assertShows(steps(INSIDE, "push:category=7;title=MaKub;body=You are at the office"), MAIN, "DIALOG", "tv_alert TextViewCustom \"You are at the office\"");
        // Confirming the dialog performs the check-in.
        assertShows(steps("click:btn_confirm"), "tv_check_in TextViewCustom \"Check out\"");
    }

    @Test
    public void j30SwitchCompanyFromTheMenu() {
        // A user with two companies lands on the company picker after the PIN.
        assertShows(login("anan@acme.example"), "SCREEN " + SelectCompanyActivity.class.getName());
        assertShows(steps("tap:Beta Logistics Co., Ltd.", "click:btn_save"), MAIN, "\"Anan Boonmee\"", "\"Driver\"");
        // With two companies, the company name in the menu opens a picker listing both.
        assertShows(steps("click:btn_menu", "click:tv_select_comapany"), "DIALOG", "\"Acme Thai Co., Ltd.\"", "\"Beta Logistics Co., Ltd.\"");
        // Picking the other company reloads home with that company's position, closes the dialog
        // and shows the chosen name in the menu.
        String home = steps("tap:Acme Thai Co., Ltd.");
        assertShows(home, MAIN, "\"Operations officer\"");
        assertFalse(home.contains("DIALOG"));
        assertEquals("Acme Thai Co., Ltd.", text(R.id.tv_select_comapany));
    }

    @Test
    public void withOneCompanyTheCompanyNameOpensNoPicker() {
        login("somchai@acme.example");
        // With one company, the same click opens no picker.
        assertFalse(steps("click:btn_menu", "click:tv_select_comapany").contains("DIALOG"));
    }

    @Test
    public void j31FeedbackOpensAMailToTheFeedbackAddress() {
        login("somchai@acme.example");
        // Feedback leaves the app through a SENDTO intent with a mailto address, in which the at
        // sign is percent-encoded.
        assertShows(steps("click:btn_menu", "click:btn_comment"), "INTENT android.intent.action.SENDTO mailto:feedback%40company.example");
    }

    /** A fresh stub server whose seed has one change. */
    private void seedWith(String from, String to) throws Exception {
        // The running host stops first, so the new host starts its own stub server on the changed
        // seed.
        host.stop();
        // The seed path is relative to the working directory of the test run.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        // Fails at once if the seed no longer holds the text, instead of running the test on an
        // unchanged seed.
        assertTrue(seed.contains(from));
        File changed = File.createTempFile("seed", ".json");
        changed.deleteOnExit();
        // String.replace changes every occurrence of the text, not only the first.
        Files.write(changed.toPath(), seed.replace(from, to).getBytes(StandardCharsets.UTF_8));
        // The property is set only while the new host is built and is cleared in the finally, so
        // later tests get the default seed even if building fails.
        System.setProperty("makub.seed", changed.getPath());
        try {
            host = new Host(null).server(null);
        } finally {
            System.clearProperty("makub.seed");
        }
    }

    @Test
    public void switchingToACompanyWhoseLicenceEndedWipesTheLogin() throws Exception {
        // An end date of yesterday makes the switch to that company fail with a licence message.
        seedWith("\"licence_end\": \"today+200\"", "\"licence_end\": \"today-1\"");
        login("anan@acme.example");
        // Logs into the first company, whose licence still holds, before switching.
        steps("tap:Acme Thai Co., Ltd.", "click:btn_save");
        assertShows(steps("click:btn_menu", "click:tv_select_comapany", "tap:Beta Logistics Co., Ltd."), MAIN, "The MaKub licence of Beta Logistics Co., Ltd. ended on");
        // Dismissing the message signs out to registration and clears the stored e-mail.
        assertShows(steps("click:button1"), "SCREEN " + RegistrationSocialActivity.class.getName());
        assertEquals("", Prefs.getEmailRegis(host.activity()));
    }

    @Test
    public void j32AnApprovedNewcomerIsWelcomed() throws Exception {
        // Adds a welcome flag to the seeded employee record, so the PIN login greets the user with
        // a welcome dialog.
        seedWith("\"id\": \"E1\", \"user\": \"U1\",", "\"id\": \"E1\", \"user\": \"U1\", \"welcome\": true,");
        assertShows(login("somchai@acme.example"), MAIN, "DIALOG", "tv_welcome TextViewCustom \"Welcome to Acme Thai Co., Ltd.!\"",
                "\"Somchai Jaidee\"", "Your request was approved.");
        // The dialog's info button opens the employee profile.
        assertShows(steps("click:btn_info"), "SCREEN " + EmployeeProfileActivity.class.getName());
    }

    @Test
    public void j32TheWelcomeIsShownOnceAndACheckInAfterItRefreshesHome() throws Exception {
        seedWith("\"id\": \"E1\", \"user\": \"U1\",", "\"id\": \"E1\", \"user\": \"U1\", \"welcome\": true,");
        assertShows(login("somchai@acme.example"), "Your request was approved.");
        // Closing the welcome and then checking in reloads home, and the welcome text must not
        // come back.
        String home = steps("click:btn_close", INSIDE, "click:btn_check_in");
        assertShows(home, MAIN, "tv_check_in TextViewCustom \"Check out\"");
        assertFalse(home.contains("Your request was approved."));
    }
}
