/*
 * Walks the welcome screen, e-mail and Facebook entry, and the personal detail form up to PIN
 * creation, checking the screen text and what lands in Prefs. A faked Facebook account comes from
 * a system property, which each test that needs it sets and the @After hook clears. The last test
 * hooks RxJava's observable creation to record each Retrofit call that the pending-approval screen
 * subscribes to on the main thread, and it expects none.
 */
package com.valtabex.makub.activity.signup;

import android.content.Context;
import android.os.Looper;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.company.SignupCompanyDetailActivity;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.activity.registration.RegistrationSocialActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertEquals;

/** Welcome and personal sign-up: J2, J3, J4, J5, J7. */
public class SignUpJobsTest extends ScreenTest {

    /**
     * Shared with PinJobsTest: the prefix showing that the PIN activity is in front, in any of its
     * modes.
     */
    static final String PIN_SCREEN = "SCREEN " + SignUpPersonalPinActivity.class.getName();

    /**
     * The Robolectric application context, used to read and write Prefs outside any activity.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @After
    public void noFacebookUser() {
        // Clears the faked account after every test, so a later test does not sign in with it.
        System.clearProperty("makub.facebook");
    }

    /** From the welcome screen through sign-up (personal, e-mail) to the filled-in detail form. */
    static String[] detailsOf(String first, String email) {
        // The step list stops at a filled form without saving, so each caller chooses what to
        // click next; the last name and mobile number are fixed.
        return new String[] {"click:btn_signup", "click:btn_personal_regis", "click:btn_login_social",
                "type:edt_first_name_personal=" + first, "type:edt_last_name_personal=Test",
                "type:edt_email_personal=" + email, "type:edt_mobile_number=0812345678"};
    }

    // J2
    @Test
    public void languageButtonsSwitchTheApp() {
        host.launch(RegistrationSocialActivity.class);
        // The English button both switches the texts and stores "en" as the language preference.
        assertShows(steps("click:btn_en"), "Welcome to MaKub");
        assertEquals("en", Prefs.getLanguage(app()));
        // The Thai button switches the same greeting to Thai.
        assertShows(steps("click:btn_th"), "ยินดีต้อนรับสู่ MaKub");
        assertShows(steps("click:btn_en", "click:btn_signup"), "SCREEN " + SignUpRegistrationActivity.class.getName(), "Sign up");
    }

    // J3
    @Test
    public void continueWithEmailOpensThePinScreen() {
        Prefs.setLanguage(app(), "en");
        host.launch(RegistrationSocialActivity.class);
        // An e-mail not yet used on this device leads to the PIN screen in create mode and is
        // stored as the sign-up e-mail.
        assertShows(steps("type:edt_email=somchai@acme.example", "click:btn_login_social"), PIN_SCREEN, "Create your PIN");
        assertEquals("somchai@acme.example", Prefs.getEmailSignup(app()));
        // the e-mail this device already signed up with goes to PinLogin: the PIN screen in login mode
        String screen = steps("click:btn_back_toolbar", "type:edt_email=somchai@acme.example", "click:btn_login_social");
        assertShows(screen, PIN_SCREEN, "Enter your PIN", "btn_forget_pin");
    }

    @Test
    public void emailIsCheckedBeforeAnyCall() {
        Prefs.setLanguage(app(), "en");
        host.launch(RegistrationSocialActivity.class);
        // An empty e-mail is refused with a dialog before any server call.
        assertShows(steps("click:btn_login_social"), "Please enter your email.");
        String screen = steps("click:button1", "type:edt_email=somchai.acme.example", "click:btn_login_social");
        // A malformed address is refused on the same screen.
        assertShows(screen, "SCREEN " + RegistrationSocialActivity.class.getName(), "The email address is not valid.");
        // Dismissing the error clears the field, and no e-mail is stored.
        assertShows(steps("click:button1"), "edt_email EditTextCustom \"\"");
        assertEquals("", Prefs.getEmailSignup(app()));
    }

    // J4
    @Test
    public void continueWithFacebookOpensThePinScreen() {
        // The faked account's fields, comma separated: its id, first and last names, e-mail and
        // gender.
        System.setProperty("makub.facebook", "10001,Nok,Wongsa,nok@mail.example,female");
        host.launch(RegistrationSocialActivity.class);
        assertShows(steps("click:btn_facebook_login"), PIN_SCREEN);
        // The account id is stored as the new Facebook id.
        assertEquals("10001", Prefs.getIdFacebookNew(app()));
        // next start of the app: the Facebook account logs in with its PIN
        host.launch(SplashScreenActivity.class);
        // On the next start, entering 1234 opens home showing the account's name.
        assertShows(steps("click:num1", "click:num2", "click:num3", "click:num4"), "Nok Wongsa");
    }

    // J5
    @Test
    public void signUpOffersPersonalOrCompany() {
        host.launch(RegistrationSocialActivity.class);
        // Personal sign-up offers both e-mail and Facebook entry.
        assertShows(steps("click:btn_signup", "click:btn_personal_regis"), "SCREEN " + SignUpSocialActivity.class.getName(),
                "btn_login_social", "btn_facebook_login");
        // Back on the choice screen, company sign-up opens the company detail form.
        assertShows(steps("click:btn_back_toolbar", "click:btn_company_regis"), "SCREEN " + SignupCompanyDetailActivity.class.getName());
    }

    // J7
    @Test
    public void personalDetailsLeadToCreatingThePin() {
        Prefs.setLanguage(app(), "en");
        host.launch(RegistrationSocialActivity.class);
        steps(detailsOf("Ploy", "ploy@mail.example"));
        // Saving valid details opens PIN creation and stores the e-mail that was entered.
        assertShows(steps("click:btn_save"), PIN_SCREEN, "Create your PIN");
        assertEquals("ploy@mail.example", Prefs.getEmailSignup(app()));
    }

    @Test
    public void detailsAreCheckedAndAKnownEmailIsRefused() {
        Prefs.setLanguage(app(), "en");
        host.launch(RegistrationSocialActivity.class);
        steps(detailsOf("Ploy", "ploy.mail.example"));
        // An address without an at sign is refused first.
        assertShows(steps("click:btn_save"), "The email address is not valid.");
        // Clearing the mobile number makes the form incomplete.
        assertShows(steps("click:button1", "type:edt_mobile_number=", "click:btn_save"), "Please fill in all the details.");
        // With valid fields, an e-mail that already has an account is refused with a message
        // naming that e-mail.
        String screen = steps("click:button1", "type:edt_email_personal=malee@acme.example", "type:edt_mobile_number=0811111111",
                "click:btn_save");
        assertShows(screen, "malee@acme.example มีบัญชีอยู่แล้ว");
        // Dismissing the message leads back to the personal sign-up choice.
        assertShows(steps("click:button1"), "SCREEN " + SignUpSocialActivity.class.getName());
    }

    @Test
    public void facebookSignUpFillsTheFormAndCreatesThePin() {
        Prefs.setLanguage(app(), "en");
        System.setProperty("makub.facebook", "20002,Pim,Chaiyo,pim@mail.example,female");
        host.launch(RegistrationSocialActivity.class);
        String screen = steps("click:btn_signup", "click:btn_personal_regis", "click:btn_facebook_login");
        // The faked account fills the first and last name fields, leaving e-mail and mobile to the
        // user.
        assertShows(screen, "edt_first_name_personal EditTextCustom \"Pim\"", "edt_last_name_personal EditTextCustom \"Chaiyo\"");
        steps("type:edt_email_personal=pim@mail.example", "type:edt_mobile_number=0899999999", "click:btn_save");
        // Entering 5678 twice creates and confirms the PIN; with no company, the user goes on to
        // the QR scan.
        screen = steps("click:num5", "click:num6", "click:num7", "click:num8", "click:num5", "click:num6", "click:num7", "click:num8");
        assertShows(screen, "SCREEN " + SignUpPersonalQrScan.class.getName());
    }

    @Test
    public void approvedRequestSelectsTheCompanyOffTheMainThread() {
        Prefs.setLanguage(app(), "en");
        Prefs.setEmailSignup(app(), "malee@acme.example");
        host.launch(SplashScreenActivity.class);
        // The user logs in before the hook is installed, so calls made during login are not
        // recorded.
        steps("click:num1", "click:num2", "click:num3", "click:num4");
        // each server call the pending screen makes on the main thread, where it freezes the screen
        List<String> onMain = new CopyOnWriteArrayList<>();
        // Only observables whose OnSubscribe class lives in a retrofit2 package are wrapped; all
        // others pass through unchanged.
        RxJavaHooks.setOnObservableCreate(f -> !f.getClass().getName().startsWith("retrofit2.") ? f : new Observable.OnSubscribe<Object>() {
            @Override
            @SuppressWarnings("unchecked")
            public void call(Subscriber<? super Object> s) {
                // A call subscribed on a background thread is not recorded.
                if (Looper.getMainLooper().isCurrentThread()) {
                    // Walks the current stack for the first frame inside the pending screen or one
                    // of its nested classes, matched by class-name prefix, and records that
                    // frame's method name once.
                    for (StackTraceElement e : new Throwable().getStackTrace()) {
                        if (e.getClassName().startsWith(SignUpPersonalPending.class.getName())) {
                            onMain.add(e.getMethodName());
                            break;
                        }
                    }
                }
                // The wrapped call always runs, so the screen behaves as it would without the
                // hook.
                f.call(s);
            }
        });
        try {
            // With the approval flag set to "yes", launching the pending screen selects the
            // company and moves on to home.
            Prefs.setApproveRequestEmp(app(), "yes");
            host.launch(SignUpPersonalPending.class);
            assertShows(host.screen(), "SCREEN " + MainActivity.class.getName(), "Malee Srisuk");
        } finally {
            // The hook is reset in the finally, so it never leaks into later tests.
            RxJavaHooks.reset();
        }
        // An empty list prints as "[]": the pending screen subscribed no server call on the main
        // thread.
        assertEquals("[]", onMain.toString());
    }
}
