/*
 * Drives the older app screens in Robolectric through the inherited host and steps helpers, then
 * checks the returned screen string with assertShows and the values left in Prefs. Most tests
 * first register the device with a company code and user ID through register, and only then enter
 * a PIN through pin, because the login screen relies on what registration stored. Some tests write
 * Prefs or Global directly to put the app into a state that another screen would reach. The last
 * two tests call the older HTTP client through a task listener and build a RegistrationActivity by
 * hand, polling with idleWhile until the expected result or its absence is settled.
 */
package com.valtabex.makub.legacy;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.form.OverTimeActivity;
import com.valtabex.makub.activity.login.LoginActivity;
import com.valtabex.makub.activity.main_menu.ProfileActivity;
import com.valtabex.makub.activity.registration.RegistrationActivity;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.ServiceListener_Old;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.Services_Old;
import com.valtabex.makub.services.response.model.M_AppVersion;
import com.valtabex.makub.services.response.model.M_Authenticate;
import com.valtabex.makub.services.response.model.M_Profile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older paths: jobs J6, J20, J21, J42, J63 and the older HTTP client. */
public class LegacyJobsTest extends ScreenTest {

    /**
     * The Robolectric application context, used for every Prefs read and write so the tests see
     * the same preference store as the screens.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Sets English first so the expected texts match, opens registration, types company code and
     * user ID and confirms; returns the screen string after confirming for the caller to check.
     */
    private String register(String code, String user) {
        Prefs.setLanguage(app, "en");
        host.launch(RegistrationActivity.class);
        return steps("type:edt_company_code=" + code, "type:edt_id=" + user, "click:btn_confirm");
    }

    /**
     * Clicks one keypad button per character, e.g. "1234" gives num1, num2, num3, num4, then runs
     * wait:1 so the PIN check can finish before the screen string is returned.
     */
    private String pin(String digits) {
        for (char c : digits.toCharArray()) {
            steps("click:num" + c);
        }
        return steps("wait:1");
    }

    @Test
    public void j6DeviceRegistersWithCompanyCodeAndUserId() {
        // Both "acme" here and "ACME" elsewhere in this class are accepted; success lands on the
        // PIN screen and leaves user ID, the "yes" registration flag and a non-empty device ID in
        // Prefs.
        assertShows(register("acme", "malee@acme.example"), "LoginActivity", "tv_pin_head TextViewCustom \"Enter your PIN\"");
        assertEquals("malee@acme.example", Prefs.getUserID(app));
        assertEquals("yes", Prefs.getRegistration(app));
        assertTrue(Global.isStringNotEmpty(Prefs.getDeviceID(app)));
    }

    @Test
    public void unknownCompanyCodeShowsTheErrorAndEmptiesTheForm() {
        // The extra letter makes the code unknown: the error is shown, both fields are emptied and
        // no company code is stored.
        assertShows(register("ACMEE", "malee@acme.example"), "RegistrationActivity",
                "tv_correct TextViewCustom \"Incorrect company code or user ID\"", "edt_company_code EditTextCustom \"\"", "edt_id EditTextCustom \"\"");
        assertNull(Prefs.getCompanyCode(app));
    }

    @Test
    public void j20PinLogsInToTheHomeScreen() {
        register("ACME", "malee@acme.example");
        assertShows(pin("1234"), "MainActivity", "tv_name TextViewCustom \"Malee Srisuk\"");
    }

    @Test
    public void wrongPinsShowTheErrorAndTheThirdLocksTheDevice() {
        register("ACME", "malee@acme.example");
        // The first two wrong PINs keep the login screen with the error text; the third in a row
        // moves to the lock screen.
        assertShows(pin("9999"), "LoginActivity", "tv_pin_correct TextViewCustom \"Incorrect PIN. Please try again.\"");
        pin("9999");
        assertShows(pin("9999"), "LockLoginActivity", "Too many wrong PINs");
    }

    @Test
    public void endedLicenceSendsTheDeviceBackToRegistration() {
        register("OLDSTAR", "dara@oldstar.example"); // refused at once: the licence has ended
        assertShows(host.screen(), "RegistrationActivity", "Incorrect company code or user ID");
        // a device registered while the licence still ran
        Prefs.setCompanyCode(app, "OLDSTAR");
        Prefs.setUserID(app, "dara@oldstar.example");
        Prefs.setRegistration(app, "yes");
        host.launch(LoginActivity.class);
        // The right PIN on this device now reports the ended licence, and confirming it returns to
        // registration with company code and registration flag cleared.
        assertShows(pin("1234"), "The MaKub licence of Old Star Co., Ltd. ended on 31 Dec 2024");
        assertShows(steps("tap:OK"), "RegistrationActivity");
        assertNull(Prefs.getCompanyCode(app));
        assertNull(Prefs.getRegistration(app));
    }

    @Test
    public void j21ForgottenPinGivesATemporaryOneThatMustBeReplaced() {
        register("ACME", "somchai@acme.example");
        // Captures standard output only while the two clicks run, since the temporary PIN is read
        // from the mail text written there; finally restores System.out even if a step throws, so
        // later output is not swallowed.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        String sent;
        try {
            sent = steps("click:btn_forget_pin", "click:btn_confirm");
        } finally {
            System.setOut(out);
        }
        assertShows(sent, "A temporary PIN was sent to somchai@acme.example.");
        // Takes the four digits after "PIN is" from the captured mail; if find() fails, the whole
        // mail text becomes the assertion message.
        Matcher m = Pattern.compile("temporary MaKub PIN is (\\d{4})").matcher(mail.toString());
        assertTrue(mail.toString(), m.find());
        steps("tap:OK");
        // The temporary PIN logs in but forces a change: enter a new PIN, confirm it, reach the
        // home screen; the fresh login afterwards proves the new PIN was kept.
        assertShows(pin(m.group(1)), "tv_pin_head TextViewCustom \"Enter a new PIN\"");
        assertShows(pin("4321"), "tv_pin_head TextViewCustom \"Confirm your new PIN\"");
        assertShows(pin("4321"), "MainActivity");
        host.launch(LoginActivity.class);
        assertShows(pin("4321"), "MainActivity", "Somchai Jaidee");
    }

    @Test
    public void j42OvertimeRequestsAreKeptPerMonthOnThePhone() {
        Prefs.setLanguage(app, "en");
        host.launch(OverTimeActivity.class);
        // btn_add is clicked before and after typing each description, once per item, so two items
        // end up listed.
        steps("click:btn_add", "type:edt_desc=Stocktaking", "click:btn_add");
        assertShows(steps("click:btn_add", "type:edt_desc=Year-end close", "click:btn_add"), "\"Stocktaking\"", "\"Year-end close\"");
        // Tapping an item and saving replaces its text; tapping the second and cancelling removes
        // it, as the list checks below show.
        steps("tap:Stocktaking", "type:edt_desc=Stocktaking, aisle 3", "click:btn_save");
        String list = steps("tap:Year-end close", "click:btn_cancel");
        assertShows(list, "\"Stocktaking, aisle 3\"");
        assertFalse(list, list.contains("Year-end close"));
        assertTrue(Prefs.getOverTimeList(app).contains("Stocktaking, aisle 3"));

        // The month picker is set to the same month a year back, which must show the empty view,
        // then to the current month, where the saved item returns; the list is kept per month.
        Calendar c = Calendar.getInstance();
        steps("click:btn_month_year");
        ((DatePickerDialog) host.dialog()).updateDate(c.get(Calendar.YEAR) - 1, c.get(Calendar.MONTH), 1);
        assertShows(steps("tap:OK"), "rl_no_data");
        steps("click:btn_month_year");
        ((DatePickerDialog) host.dialog()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        assertShows(steps("tap:OK"), "\"Stocktaking, aisle 3\"");
        // Sending the month's requests empties the list and removes the overtime list from Prefs.
        assertShows(steps("click:btn_send"), "rl_no_data");
        assertNull(Prefs.getOverTimeList(app));
    }

    @Test
    public void j63OlderProfileScreenSavesPhotoAndMobile() throws Exception {
        // Writes a solid 120x160 PNG to a temp file that the pick step hands to the screen as the
        // chosen photo.
        File photo = File.createTempFile("photo", ".png");
        Bitmap b = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF2E7D32);
        try (FileOutputStream o = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        register("ACME", "malee@acme.example");
        pin("1234");
        // what MainActivity.Profile() keeps for this screen
        Global.pProfile = new Services(app).callApi.reqProfile(Prefs.getDeviceToken(app)).toBlocking().single();
        host.launch(ProfileActivity.class);
        steps("type:edt_mobile=0811112222", "click:btn_change_image", "pick:" + photo, "click:btn_gallary");
        assertShows(steps("click:btn_save"), "MainActivity");
        // Fetches the profile again with the same device token; toBlocking().single() waits for
        // the one reply, so the check sees what the server stored.
        M_Profile saved = new Services(app).callApi.reqProfile(Prefs.getDeviceToken(app)).toBlocking().single().getProfileinfo();
        assertEquals("0811112222", saved.getMobile_no());
        assertTrue(saved.getImage_path(), saved.getImage_path().contains("/files/upload/"));
    }

    @Test
    public void olderClientReachesTheServer() {
        // Slot 0 receives the app-version reply in onTaskComplete, slot 1 the authenticate reply
        // inside onTaskProcess; an array lets the anonymous listener write to them.
        Object[] got = new Object[2];
        ServiceListener_Old task = new ServiceListener_Old(app);
        task.setDialog(false);
        task.setTaskListener(new ServiceListener_Old.OnTaskExecute() {
            @Override
            public void onTaskStart() {
            }

            @Override
            public Object onTaskProcess() {
                // Both requests run in the process step, and only the version reply is returned
                // and handed to onTaskComplete.
                got[1] = Services_Old.authenticate(app, "old-client", "en", "ACME", "malee@acme.example");
                return Services_Old.reqAppVersion(app, "UAT", "ANDROID", "1.0.0");
            }

            @Override
            public void onTaskComplete(Object result) {
                got[0] = result;
            }
        });
        task.execute();
        // Polls up to 100 rounds, about 15 s, until onTaskComplete has filled slot 0.
        idleWhile(100, () -> got[0] == null);
        M_AppVersion version = (M_AppVersion) got[0];
        assertEquals("0", version.getResult_code());
        assertEquals(1, version.getForce_update()); // 1.0.0 is older than the minimum
        // plain http sends no headers (HttpRequest.httpQueryFormatJson), so the server can't tell who asks
        assertEquals("93", ((M_Authenticate) got[1]).getResult_code());
    }

    @Test
    public void exitFlagClosesRegistrationInsteadOfOpeningLogin() {
        // A stored company code is present, yet the EXIT extra must stop registration from moving
        // on to login.
        Prefs.setCompanyCode(app, "ACME");
        // a screen that finishes in onCreate is only destroyed after it, as on a phone
        ActivityController<RegistrationActivity> c = Robolectric.buildActivity(RegistrationActivity.class,
                new Intent(app, RegistrationActivity.class).putExtra("EXIT", true)).create();
        // create() has run onCreate, and the screen has already called finish by the time it
        // returns.
        assertTrue(c.get().isFinishing());
        // Gives the looper up to 20 rounds, about 3 s, for any late start of another screen, then
        // checks that none was requested.
        idleWhile(20, () -> shadowOf(c.get()).peekNextStartedActivity() == null);
        assertNull(shadowOf(c.get()).peekNextStartedActivity());
        // Ends the controller's lifecycle so the finished activity does not outlive the test.
        c.destroy();
    }

    /** Lets the main looper and the server's threads run, up to times x 150 ms, while the app is still busy. */
    private static void idleWhile(int times, BooleanSupplier busy) {
        // The busy check runs before each round, so an already settled condition returns at once;
        // after times rounds it returns even if still busy and leaves the caller's assertion to
        // fail.
        for (int i = 0; i < times && busy.getAsBoolean(); i++) {
            // Advances the main looper's clock by 100 ms, running posted callbacks, then sleeps 50
            // ms of real time so other threads, such as the server's, can progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and carries on with the next round.
                Thread.currentThread().interrupt();
            }
        }
    }
}
