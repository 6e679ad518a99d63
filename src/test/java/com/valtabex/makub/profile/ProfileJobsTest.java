/*
 * Covers the profile and settings screens: viewing and editing profile fields, a new photo cropped
 * and uploaded, switching language, hiding phone and LINE in the directory, changing the PIN,
 * terms and help clips. Two login paths are used: login stores the e-mail and enters the PIN from
 * the splash screen, while legacyLogin registers with a company code first, which is the flow that
 * sets the registration flag. The PIN-change tests run on both paths and expect different prompts.
 * pin builds the five step strings that both helpers and the tests pass to steps.
 */
package com.valtabex.makub.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.valtabex.makub.R;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.login.LoginActivity;
import com.valtabex.makub.activity.registration.RegistrationActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.LocaleHelper;
import com.valtabex.makub.helper.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile and settings: jobs J55 to J62. */
public class ProfileJobsTest extends ScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Logs in with the PIN on a device that knows the user (e-mail sign-in), in English. */
    private String login(String email) {
        Prefs.setEmailRegis(app, email);
        Prefs.setLanguage(app, "en");
        host.launch(SplashScreenActivity.class);
        return steps(pin("1234"));
    }

    /** Registers the device with the company code and logs in with the PIN (the flow that sets Prefs registration). */
    private String legacyLogin(String email) {
        Prefs.setLanguage(app, "en");
        host.launch(RegistrationActivity.class);
        steps("type:edt_company_code=ACME", "type:edt_id=" + email, "click:btn_confirm");
        return steps(pin("1234"));
    }

    /**
     * Turns only the first four characters into keypad clicks plus a final wait, e.g. "5678" gives
     * num5, num6, num7, num8, wait:1; a shorter string throws StringIndexOutOfBoundsException, and
     * extra characters are ignored.
     */
    private static String[] pin(String digits) {
        String[] s = new String[5];
        for (int i = 0; i < 4; i++) {
            s[i] = "click:num" + digits.charAt(i);
        }
        s[4] = "wait:1";
        return s;
    }

    @Test
    public void j55ProfileShowsBothTabs() {
        login("malee@acme.example");
        // One screen string holds both tabs: work details, which appear in Thai even with English
        // set, and the editable contact fields.
        assertShows(steps("click:btn_edit_profile"), "EmployeeProfileActivity", "tv_emp_info TextViewCustom \"A002\"",
                "tv_emp_department TextViewCustom \"ฝ่ายขาย\"", "tv_supervisor TextViewCustom \"Somchai Jaidee\"", "tv_birthdate TextViewCustom \"3 ก.ย. 2533\"",
                "edt_mobile_no EditTextCustom \"0812345602\"", "edt_line_id EditTextCustom \"malee.s\"");
    }

    @Test
    public void j56EditedLineIdIsSavedAndTheUntouchedMobileKept() {
        login("malee@acme.example");
        // Only the LINE id is typed; the second visit checks it was saved and the mobile number
        // kept.
        assertShows(steps("click:btn_edit_profile", "type:edt_line_id=malee.srisuk", "click:tv_title_save"), "SCREEN com.valtabex.makub.activity.main.MainActivity");
        assertShows(steps("click:btn_edit_profile"), "edt_line_id EditTextCustom \"malee.srisuk\"", "edt_mobile_no EditTextCustom \"0812345602\"");
    }

    @Test
    public void fieldsTheCompanyLocksCannotBeTypedNorChanged() {
        login("anan@acme.example"); // Acme does not let him change the LINE id
        // Choosing that company on the first screen and saving makes its field locks apply;
        // host.step returning false means typing into the locked field was refused.
        steps("tap:Acme Thai Co., Ltd.", "click:btn_save", "wait:1", "click:btn_edit_profile");
        assertFalse(host.step("type:edt_line_id=anan.b"));
        steps("type:edt_mobile_no=0899999999", "click:tv_title_save");
        assertShows(steps("click:btn_edit_profile"), "edt_mobile_no EditTextCustom \"0899999999\"", "edt_line_id EditTextCustom \"\"");
    }

    @Test
    public void j57NewPhotoIsCroppedUploadedAndShown() throws Exception {
        // A 300x200 solid PNG whose shorter side is 200, so the square crop checked below is
        // 200x200.
        File photo = File.createTempFile("photo", ".png");
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFC82828);
        try (FileOutputStream o = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        login("malee@acme.example");
        steps("click:btn_edit_profile", "click:btn_change_image", "pick:" + photo, "click:btn_gallary");
        // The cropped image is read from profile.png in the app's data directory.
        Bitmap cropped = BitmapFactory.decodeFile("/data/data/" + app.getPackageName() + "/profile.png");
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        assertShows(steps("click:tv_title_save"), "MainActivity");
        // After saving, the profile held in Global points at an uploaded file path.
        assertTrue(Global.profileSocialInfo.getProfileInfo().getImage_path(), Global.profileSocialInfo.getProfileInfo().getImage_path().contains("/files/upload/"));
    }

    @Test
    public void j58LanguageSwitchTurnsTheScreensToTheOtherLanguage() {
        // Keeps the default locale so finally can set it back, since the language switch would
        // otherwise carry into later tests.
        Locale before = Locale.getDefault();
        try {
            login("somchai@acme.example"); // English on the server
            assertShows(steps("click:btn_menu", "click:btn_setting"), "tv_title_name TextViewCustom \"Settings\"", "\"English\"");
            // One tap switches to Thai: the settings title and language label change and Prefs
            // stores "th".
            assertShows(steps("click:btn_language"), "tv_title_name TextViewCustom \"ตั้งค่า\"", "tv_language2 TextViewCustom \"ภาษาไทย\"");
            assertEquals("th", Prefs.getLanguage(app));
            // Other screens follow the switch: the home screen position and the leave type now
            // appear in Thai.
            assertShows(steps("back", "click:btn_leave"), "MainActivity", "tv_position TextViewCustom \"กรรมการผู้จัดการ\"", "\"ลาพักร้อน\"");
        } finally {
            LocaleHelper.setLocale(app, before.getLanguage());
        }
    }

    @Test
    public void j59HiddenMobileAndLineDisappearFromTheDirectory() {
        login("malee@acme.example");
        steps("click:btn_menu", "click:btn_setting");
        ToggleButton phone = host.activity().findViewById(R.id.toggle_phone);
        ToggleButton line = host.activity().findViewById(R.id.toggle_line);
        // Both toggles start on; clicking each turns it off and stores "0" for the mobile setting.
        assertTrue(phone.isChecked() && line.isChecked());
        steps("click:toggle_phone", "click:toggle_line");
        assertFalse(phone.isChecked() || line.isChecked());
        assertEquals("0", Prefs.getMobileOnOff(app));
        String card = steps("back", "click:btn_employee", "tap:Malee Srisuk");
        assertShows(card, "tv_mobile TextViewCustom \"-\"");
        // The directory card shows "-" for the mobile and neither the number nor the LINE id.
        assertFalse(card, card.contains("0812345602") || card.contains("malee.s\""));
    }

    @Test
    public void j60NewPinReplacesTheOldOneAndLogsIn() {
        legacyLogin("malee@acme.example");
        steps("click:btn_menu", "click:btn_setting", "click:btn_change_password");
        // On the registration path the change first asks for the current PIN, then the new one
        // twice; a mismatch shows the error and a match returns to settings.
        assertShows(steps(pin("1234")), "tv_pin_head TextViewCustom \"Enter a new PIN\"");
        steps(pin("5678"));
        assertShows(steps(pin("5679")), "tv_pin_correct TextViewCustom \"The PINs do not match. Please try again.\"");
        assertShows(steps(pin("5678")), "SettingActivity");
        // A fresh login screen proves the new PIN was stored.
        host.launch(new Intent(app, LoginActivity.class));
        assertShows(steps(pin("5678")), "MainActivity", "tv_name TextViewCustom \"Malee Srisuk\"");
    }

    @Test
    public void j60OnTheStartRoutesLoginTheCurrentPinIsCheckedAndTheNewOneLogsIn() {
        login("malee@acme.example");
        steps("click:btn_menu", "click:btn_setting", "click:btn_change_password");
        // On the e-mail path the first PIN typed is checked as the current PIN: a wrong one shows
        // the error and asks again.
        assertShows(steps(pin("4321")), "ll_pin_error", "tv_pin_head TextViewCustom \"Enter your current PIN\"");
        assertShows(steps(pin("1234")), "tv_pin_head TextViewCustom \"Enter a new PIN\"");
        steps(pin("5678"));
        assertShows(steps(pin("5678")), "SettingActivity");
        // Starting again from the splash screen logs in with the new PIN.
        host.launch(SplashScreenActivity.class);
        assertShows(steps(pin("5678")), "MainActivity", "tv_name TextViewCustom \"Malee Srisuk\"");
    }

    @Test
    public void wrongCurrentPinIsRefusedAndTheChangeDoesNotStart() {
        legacyLogin("malee@acme.example");
        steps("click:btn_menu", "click:btn_setting", "click:btn_change_password");
        String s = steps(pin("4321"));
        assertShows(s, "ll_pin_error", "tv_pin_head TextViewCustom \"Enter your current PIN\"");
        // The first digit marker is not shown after the refusal, so the change did not move on to
        // a new entry.
        assertTrue(host.activity().findViewById(R.id.img_pin1_select).getVisibility() != View.VISIBLE);
    }

    @Test
    public void j61TermsShowTheServersHtml() {
        login("malee@acme.example");
        steps("click:btn_menu", "click:btn_terms");
        WebView web = host.activity().findViewById(R.id.web_view_terms);
        // The terms HTML is read from the WebView's last loadData call through the Robolectric
        // shadow, not from rendered text.
        String html = shadowOf(web).getLastLoadData().data;
        assertTrue(html, html.contains("<h3>MaKub terms of service</h3>") && html.contains("After 3 wrong PINs"));
    }

    @Test
    public void j62HelpTopicsPlayTheirClips() {
        login("malee@acme.example");
        assertShows(steps("click:btn_menu", "click:btn_help"), "tv_help_login TextViewCustom \"Logging in\"",
                "tv_help_employee TextViewCustom \"Employee directory\"");
        assertFalse(steps("tap:Requesting leave").contains("DIALOG")); // the player prepared the clip: "Loading..." closed
        VideoView video = host.activity().findViewById(R.id.video_view);
        // The player was given the clip URL on the test server at the port from host.stubServer().
        assertEquals("http://127.0.0.1:" + host.stubServer().port() + "/files/help/05-leave.mp4", shadowOf(video).getVideoURIString());
    }
}
