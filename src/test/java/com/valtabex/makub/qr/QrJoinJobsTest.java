/*
 * Covers joining a company by QR code, waiting for approval, cancelling, showing one's own QR and
 * adding a supervisor. QR pictures are downloaded from the stub server's files/qr/<employee
 * id>.png into temporary files and fed to the gallery buttons through "pick:" steps; decode reads
 * a picture with the Play services barcode detector. OtherPhone plays a second device over plain
 * HttpURLConnection, sending the same auth headers the app uses, to approve requests or list those
 * waiting. Screens are matched in the host's dump by the "SCREEN " prefix followed by the
 * activity's class name.
 */
package com.valtabex.makub.qr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.makub.R;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.activity.scan_qr.QrCodeActivity;
import com.valtabex.makub.activity.scan_qr.ScanQrCodeActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalPending;
import com.valtabex.makub.activity.signup.SignUpPersonalQrScan;
import com.valtabex.makub.activity.signup.SignUpPersonalQrScan_AddSupervisor;
import com.valtabex.makub.activity.signup.SignUpPersonalScanActivity;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.AESEngine;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J8, J9, J10, J76, J77, J78: joining a company by QR, waiting for approval, my QR code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // picked pictures are read through ImageView.setImageURI
public class QrJoinJobsTest extends ScreenTest {

    private static final String PENDING = "SCREEN " + SignUpPersonalPending.class.getName();
    private static final String MAIN = "SCREEN " + MainActivity.class.getName();

    /**
     * Unlike a plain PIN entry, no wait step follows the fourth digit; the returned dump is the
     * screen the PIN leads to.
     */
    private String login(String email) {
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), email);
        Prefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        host.launch(SplashScreenActivity.class);
        return steps("click:num1", "click:num2", "click:num3", "click:num4");
    }

    /** The QR picture the server issued for an employee, saved as a file to pick from the gallery. */
    private static File qrOf(String empId) throws Exception {
        // The file is removed when the JVM exits; its contents come from makub.base_url with the
        // path appended directly, so that property must hold the stub server root ending in "/".
        File f = File.createTempFile("qr-" + empId, ".png");
        f.deleteOnExit();
        try (InputStream in = new URL(System.getProperty("makub.base_url") + "files/qr/" + empId + ".png").openStream()) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return f;
    }

    private static String decode(Bitmap bitmap) {
        // Returns the display value of the first code detected, or null when the picture holds
        // none.
        android.util.SparseArray<Barcode> found = new BarcodeDetector.Builder(RuntimeEnvironment.getApplication()).build()
                .detect(new Frame.Builder().setBitmap(bitmap).build());
        return found.size() == 0 ? null : found.valueAt(0).displayValue;
    }

    @Test
    public void j8JoinByPickingASupervisorsQr() throws Exception {
        // A user with no company lands on the QR scan screen; picking E1's picture shows that
        // supervisor's name, position and company before confirming moves to the pending screen.
        assertShows(login("kanya@mail.example"), "SCREEN " + SignUpPersonalQrScan.class.getName());
        steps("click:btn_qr_scan", "pick:" + qrOf("E1").getPath());
        String check = steps("click:btn_gallery");
        assertShows(check, "SCREEN " + SignUpPersonalScanActivity.class.getName(), "tv_fullname_sup TextViewCustom \"Somchai Jaidee\"",
                "\"Managing director\"", "\"Acme Thai Co., Ltd.\"");
        assertShows(steps("click:btn_confirm"), PENDING, "tv_supervisor_name TextViewCustom \"Somchai Jaidee\"",
                "tv_company_supervisor TextViewCustom \"Acme Thai Co., Ltd.\"");
    }

    @Test
    public void aPictureWithoutAQrCodeAsksToTryAgain() throws Exception {
        login("kanya@mail.example");
        File blank = File.createTempFile("blank", ".png");
        blank.deleteOnExit();
        // An all-black 200 by 200 PNG has no code, so the scan screen must answer with a toast and
        // open no dialog.
        ImageIO.write(new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", blank);
        String screen = steps("click:btn_qr_scan", "pick:" + blank.getPath(), "click:btn_gallery");
        assertShows(screen, "SCREEN " + SignUpPersonalScanActivity.class.getName(), "TOAST กรุณาลองใหม่อีกครั้ง");
        assertFalse(screen.contains("DIALOG"));
    }

    @Test
    public void j9PendingGoesHomeOnceTheSupervisorApproves() throws Exception {
        assertShows(login("preecha@mail.example"), PENDING, "tv_supervisor_name TextViewCustom \"Somchai Jaidee\"");
        // While the request is not approved, a home step keeps the user on the pending screen.
        assertShows(steps("home"), PENDING);
        LocalDate today = LocalDate.now();
        // The supervisor's device approves transaction Q1 with state 3 and a start date of today
        // written day/month/year without leading zeros.
        new OtherPhone("somchai@acme.example").call("Employee/updatePersonalEmpState", "{\"qr_tran_id\":\"Q1\",\"approver_id\":\"E1\","
                + "\"update_state\":3,\"update_type\":1,\"position_id\":\"P4\",\"department_id\":\"D3\",\"group_work_time_id\":\"W2\","
                + "\"work_date_start\":\"" + today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear() + "\","
                + "\"pro_date_end\":\"\",\"emp_code\":\"A005\",\"emp_email\":\"preecha@acme.example\",\"remark\":\"\"}");
        // Once approved, the next home step leads to the main screen with the company's welcome.
        assertShows(steps("home"), MAIN, "Welcome to Acme Thai Co., Ltd.!");
    }

    @Test
    public void j10CancellingThePendingRequest() {
        login("preecha@mail.example");
        assertShows(steps("click:btn_cancel"), PENDING, "Cancel your request to join the company?");
        // btn_save confirms the cancel and returns to the QR scan screen with no dialog left open.
        String screen = steps("click:btn_save");
        assertShows(screen, "SCREEN " + SignUpPersonalQrScan.class.getName(), "btn_qr_scan");
        assertFalse(screen.contains("DIALOG"));
    }

    @Test
    public void j76MyQrCodeIsTheServersPictureOfMyKey() throws Exception {
        login("somchai@acme.example");
        assertShows(steps("click:btn_menu", "click:btn_qr_code"), "SCREEN " + QrCodeActivity.class.getName(), "img_qr");
        ImageView qr = host.activity().findViewById(R.id.img_qr);
        assertNotNull(qr.getDrawable());
        String mine = decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertNotNull(mine);
        // The code on screen must equal the one in E1's server picture and differ from E2's, so
        // the screen shows the logged-in user's own key.
        assertEquals(decode(BitmapFactory.decodeFile(qrOf("E1").getPath())), mine);
        assertFalse(mine.equals(decode(BitmapFactory.decodeFile(qrOf("E2").getPath()))));
    }

    @Test
    public void j77ScanFromTheMenuSendsAnAddSupervisorRequest() throws Exception {
        login("malee@acme.example");
        // On this screen the gallery button's id is btn_gallary, unlike btn_gallery on the sign-up
        // screens.
        steps("click:btn_menu", "click:btn_qr_code", "click:btn_scan_qr", "pick:" + qrOf("E3").getPath());
        assertShows(steps("click:btn_gallary"), "SCREEN " + ScanQrCodeActivity.class.getName(), "tv_fullname_sup TextViewCustom \"Anan Boonmee\"");
        assertShows(steps("click:btn_confirm"), MAIN);
        // The request must reach the supervisor: that user's device, after selecting company C1,
        // finds the requester in its pending QR transactions.
        assertTrue(new OtherPhone("anan@acme.example", "C1").call("Employee/reqQrTransactionList", "{}").contains("Malee Srisuk"));
    }

    @Test
    public void theServersCheckTurnsDownOwnCodesCurrentSupervisorsAndASecondRequest() throws Exception {
        login("malee@acme.example");
        // The server refuses three cases, each with an AlertDialog: the user's own code (E2), a
        // current supervisor (E1) and a new request while one is pending.
        steps("click:btn_menu", "click:btn_qr_code", "click:btn_scan_qr", "pick:" + qrOf("E2").getPath());
        assertShows(steps("click:btn_gallary"), "DIALOG android.app.AlertDialog", "QR Code ของท่านเอง");
        // button1 is the dialog's positive button; closing it leaves the scan screen open for
        // another pick.
        steps("click:button1", "pick:" + qrOf("E1").getPath());
        assertShows(steps("click:btn_gallary"), "DIALOG android.app.AlertDialog", "Somchai Jaidee เป็นหัวหน้าของท่านอยู่แล้ว");
        assertShows(steps("click:button1"), "SCREEN " + ScanQrCodeActivity.class.getName(), "btn_gallary");
        // Sending a request to E3 first leaves one pending, so the following pick of E4 must be
        // refused.
        steps("pick:" + qrOf("E3").getPath(), "click:btn_gallary", "click:btn_confirm", "click:btn_menu", "click:btn_qr_code",
                "click:btn_scan_qr", "pick:" + qrOf("E4").getPath());
        assertShows(steps("click:btn_gallary"), "DIALOG android.app.AlertDialog", "ท่านมีคำขอที่รอการอนุมัติอยู่แล้ว");
    }

    @Test
    public void j78AddASupervisorFromMyProfile() throws Exception {
        login("malee@acme.example");
        // The add-supervisor flow from the profile uses its own scan activity but the sign-up
        // button ids.
        assertShows(steps("click:btn_edit_profile", "click:btn_add_supervisor"), "SCREEN " + SignUpPersonalQrScan_AddSupervisor.class.getName());
        steps("click:btn_qr_scan", "pick:" + qrOf("E4").getPath());
        assertShows(steps("click:btn_gallery"), "tv_fullname_sup TextViewCustom \"Nok Wongsa\"");
        assertShows(steps("click:btn_confirm"), MAIN);
        assertTrue(new OtherPhone("10001").call("Employee/reqQrTransactionList", "{}").contains("Malee Srisuk"));
    }

    /** Another phone on the same server, logged in with its own device, calling the server as the app does. */
    private static final class OtherPhone {
        /**
         * Login token sent in the token header of every call.
         */
        private final String token;

        /**
         * Selects the company right after login; call asserts success, so a refused selection
         * fails the test.
         */
        OtherPhone(String email, String companyId) throws Exception {
            this(email);
            call("Company/selectCompany", "{\"company_id\":\"" + companyId + "\"}");
        }

        OtherPhone(String email) throws Exception {
            // Mirrors the app's login: the device call with the username header returns key_aes
            // and device_id, the PIN 1234 encrypted with that key goes in the password header, and
            // the reply's token is kept.
            JsonObject device = json(post("authenticate/reqDefaultInfoSocial", email, null, null,
                    "{\"device_code\":\"other-phone\",\"device_language\":\"en\"}"));
            String pin = new AESEngine(device.get("key_aes").getAsString()).encrypt("1234");
            token = json(post("Authenticate/reqLoginSocial", email, pin, null,
                    "{\"device_id\":\"" + device.get("device_id").getAsString() + "\"}")).get("token").getAsString();
        }

        String call(String path, String body) throws Exception {
            // Authenticated calls carry only the token header, not the username or PIN.
            String reply = post(path, null, null, token, body);
            // The whole reply is the assertion message, so a refused call shows what the server
            // answered.
            assertEquals(reply, "0", json(reply).get("result_code").getAsString());
            return reply;
        }

        private static JsonObject json(String s) {
            return new JsonParser().parse(s).getAsJsonObject();
        }

        /**
         * Each auth header is set only when its value is non-null; the body goes out as UTF-8 and
         * the reply is read whole.
         */
        private static String post(String path, String user, String pin, String token, String body) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("makub.base_url") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (user != null) c.setRequestProperty("X-MaKub-AuthUsername", user);
            if (pin != null) c.setRequestProperty("X-MaKub-AuthPassword", pin);
            if (token != null) c.setRequestProperty("X-MaKub-AuthToken", token);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws here for an error HTTP status, so such replies fail the
            // test instead of being returned.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }
}
