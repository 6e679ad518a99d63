/*
 * Exercises PIN creation, login, recovery, lockout, company choice, session expiry and log-out
 * through the screens. Each login test stores a sign-up e-mail in Prefs and launches the splash
 * screen, which opens the PIN screen in login mode; the seeded users' PIN is 1234. The PIN screen
 * prefix and the sign-up step list come from SignUpJobsTest. Results are checked both in the
 * screen text and in Prefs.
 */
package com.valtabex.makub.activity.signup;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.company.SelectCompanyActivity;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.activity.registration.RegistrationSocialActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.valtabex.makub.activity.signup.SignUpJobsTest.PIN_SCREEN;
import static com.valtabex.makub.activity.signup.SignUpJobsTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** PIN: create, log in, forgot, lock, choose a company, session expiry, log out: J15-J19, J22, J23. */
public class PinJobsTest extends ScreenTest {

    static final String MAIN = "SCREEN " + MainActivity.class.getName();
    /**
     * Four digit clicks in this order make one complete PIN entry.
     */
    static final String[] PIN_1234 = {"click:num1", "click:num2", "click:num3", "click:num4"};

    @Before
    public void english() {
        // Set before every test, so the asserted messages are the English ones.
        Prefs.setLanguage(app(), "en");
    }

    /** The app started again on a device that signed up with this e-mail: the PIN screen in login mode. */
    private String startAs(String email) {
        // Only the sign-up e-mail is stored; with it the splash opens the PIN screen in login
        // mode, as pinLoginOpensTheOnlyCompany asserts.
        Prefs.setEmailSignup(app(), email);
        host.launch(SplashScreenActivity.class);
        return host.screen();
    }

    private String loggedInAs(String email) {
        startAs(email);
        return steps(PIN_1234);
    }

    // J15
    @Test
    public void newUserCreatesThePinAndIsLoggedIn() {
        host.launch(RegistrationSocialActivity.class);
        steps(SignUpJobsTest.detailsOf("Ploy", "ploy@mail.example"));
        steps("click:btn_save");
        // The first entry of a new PIN only asks for it again; a second, equal entry saves it.
        assertShows(steps(PIN_1234), "Confirm your PIN");
        // no company yet: on to joining one by QR
        assertShows(steps(PIN_1234), "SCREEN " + SignUpPersonalQrScan.class.getName());
    }

    @Test
    public void mismatchedConfirmationIsTypedAgain() {
        host.launch(RegistrationSocialActivity.class);
        steps(SignUpJobsTest.detailsOf("Ploy", "ploy@mail.example"));
        steps("click:btn_save", "click:num1", "click:num2", "click:num3", "click:num4");
        // A reversed PIN given as confirmation is refused, and the screen stays on the
        // confirmation step.
        String screen = steps("click:num4", "click:num3", "click:num2", "click:num1");
        assertShows(screen, PIN_SCREEN, "Confirm your PIN", "Incorrect PIN. Please try again.");
        // The first PIN is kept after a mismatch, so entering it again completes the confirmation.
        assertShows(steps(PIN_1234), "SCREEN " + SignUpPersonalQrScan.class.getName());
    }

    // J16
    @Test
    public void pinLoginOpensTheOnlyCompany() {
        assertShows(startAs("somchai@acme.example"), PIN_SCREEN, "Enter your PIN", "btn_forget_pin");
        assertShows(steps(PIN_1234), MAIN, "Somchai Jaidee");
        // A user with one company is sent straight home, and that company's id is stored.
        assertEquals("C1", Prefs.getCompanyId(app()));
    }

    @Test
    public void endedLicenceWipesTheAccountAndGoesBackToRegistration() {
        startAs("dara@oldstar.example");
        // The login is refused with the licence message while the app is still on the PIN screen.
        assertShows(steps(PIN_1234), PIN_SCREEN, "Old Star Co., Ltd. ended on");
        assertShows(steps("click:button1"), "SCREEN " + RegistrationSocialActivity.class.getName());
        // Dismissing the message clears the stored sign-up e-mail, so the next start behaves as a
        // new device.
        assertEquals("", Prefs.getEmailSignup(app()));
    }

    // J17
    @Test
    public void forgotPinMailsATemporaryPin() {
        loggedInAs("somchai@acme.example");
        // Logging out returns to the PIN screen, which holds the forgot-PIN button.
        steps("click:btn_menu", "click:btn_logout", "click:btn_confirm");
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // The stub server's mail shows up on standard output, so it is captured here; the finally
        // restores the stream even when a step fails.
        System.setOut(new PrintStream(mail, true));
        try {
            steps("click:btn_forget_pin", "click:btn_confirm");
        } finally {
            System.setOut(out);
        }
        // The mail text is decoded as UTF-8, and the first four-digit PIN after the phrase is
        // taken.
        Matcher m = Pattern.compile("temporary MaKub PIN is (\\d{4})").matcher(mail.toString(StandardCharsets.UTF_8));
        assertTrue("no PIN mailed: " + mail, m.find());
        // Each digit of the mailed PIN is clicked as its own num button, so "0427" becomes num0,
        // num4, num2, num7.
        for (char c : m.group(1).toCharArray()) {
            steps("click:num" + c);
        }
        assertShows(host.screen(), MAIN, "Somchai Jaidee");
    }

    // J18
    @Test
    public void userOfTwoCompaniesChoosesOne() {
        String screen = loggedInAs("anan@acme.example");
        assertShows(screen, "SCREEN " + SelectCompanyActivity.class.getName(), "Acme Thai Co., Ltd.", "Beta Logistics Co., Ltd.");
        assertShows(steps("tap:Beta Logistics Co., Ltd.", "click:btn_save"), MAIN, "Anan Boonmee");
        // The chosen company is stored under the select preference.
        assertEquals("C2", Prefs.getCompanyIdSelect(app()));
    }

    // J19
    @Test
    public void threeWrongPinsLockTheDevice() {
        startAs("somchai@acme.example");
        String wrong = "Incorrect PIN. Please try again.";
        // One wrong entry shows the error and keeps the PIN screen.
        assertShows(steps("click:num9", "click:num9", "click:num9", "click:num9"), PIN_SCREEN, wrong);
        steps("click:num9", "click:num9", "click:num9", "click:num9");
        // The third wrong entry in a row opens the lock screen, which counts down from one minute.
        String screen = steps("click:num9", "click:num9", "click:num9", "click:num9");
        assertShows(screen, "SCREEN " + SignupPersonalPinLockActivity.class.getName(), "Too many wrong PINs", "\"01:00\"");
        // After waiting 30 the countdown reads 00:30; 31 more, 61 in all, pass its end and return
        // to the PIN screen.
        assertShows(steps("wait:30"), "\"00:30\"");
        assertShows(steps("wait:31"), PIN_SCREEN, "Enter your PIN");
    }

    // J22
    @Test
    public void expiredSessionAsksForThePinAgain() {
        loggedInAs("somchai@acme.example");
        // the server no longer knows the session the app holds
        Prefs.setDeviceToken(app(), "expired-session");
        // The next server call, the log-out, carries the stale token and gets the expiry message
        // instead of a normal log-out.
        String screen = steps("click:btn_menu", "click:btn_logout", "click:btn_confirm");
        assertShows(screen, "Your session has expired. Please log in again.");
        // Dismissing the message leads back to PIN login, and the same PIN starts a new session.
        assertShows(steps("click:button1"), PIN_SCREEN, "Enter your PIN");
        assertShows(steps(PIN_1234), MAIN, "Somchai Jaidee");
    }

    // J23
    @Test
    public void logOutReturnsToThePinScreen() {
        loggedInAs("malee@acme.example");
        assertShows(steps("click:btn_menu", "click:btn_logout", "click:btn_confirm"), PIN_SCREEN, "Enter your PIN");
        // After log-out, the PIN screen accepts the same PIN and opens home for the same user.
        assertShows(steps(PIN_1234), MAIN, "Malee Srisuk");
    }
}
