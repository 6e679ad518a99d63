/*
 * Drives the app through the test host: each test stores the registered e-mail and language in
 * Prefs, launches the splash screen and types the PIN, then feeds "push:" steps and taps on the
 * posted notifications and reads the resulting screen dump. To make the server change data as a
 * second user would, a fresh Services client registers a device, logs in with the PIN encrypted
 * under that device's key_aes and answers a leave request. The tests cover the deep link each push
 * category carries, the badge icons of the main screen, and refreshes caused by a server push or
 * by the reload countdown.
 */
package com.valtabex.makub.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ImageView;

import com.valtabex.makub.R;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.AESEngine;
import com.valtabex.makub.services.CallApi;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.request.json.J_Login_Social;
import com.valtabex.makub.services.request.json.J_Update_Leave_State;
import com.valtabex.makub.services.request.json.J_reqDefaultInfoSocial;
import com.valtabex.makub.services.response.model.M_reqDefaultInfoV2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes, badges and the background reload: jobs J79, J80 and BroadcastReloadProfileService. */
public class PushJobsTest extends ScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Setting the e-mail and language before launch lets the splash screen go straight to the PIN
     * pad; the returned dump is the screen after the PIN.
     */
    private String login(String email) {
        Prefs.setEmailRegis(app, email);
        Prefs.setLanguage(app, "en");
        host.launch(SplashScreenActivity.class);
        return pin();
    }

    /**
     * Types the digits 1, 2, 3, 4 one by one, the same PIN the second user's login encrypts, then
     * adds a wait:1 step before the screen is read.
     */
    private String pin() {
        return steps("click:num1", "click:num2", "click:num3", "click:num4", "wait:1");
    }

    /** Somchai, on his own phone, answers Malee's pending annual leave (L2) through the server. */
    private void somchaiAnswersMaleesLeave(int state) throws Exception {
        // The client uses the same base URL as the app, so it reaches the test's stub server;
        // toBlocking().single() waits for the one reply of each call.
        CallApi api = new Services(app).callApi;
        J_reqDefaultInfoSocial device = new J_reqDefaultInfoSocial();
        device.setDevice_code("somchais-phone");
        device.setDevice_language("en");
        M_reqDefaultInfoV2 info = api.reqDefaultInfoSocial("somchai@acme.example", device).toBlocking().single();
        J_Login_Social login = new J_Login_Social();
        login.setDevice_id(info.getDevice_id());
        login.setDevice_type(1);
        // The PIN must be encrypted with the key_aes from this device's reqDefaultInfoSocial
        // reply, so the device call has to come first.
        String token = api.reqLoginSocial("somchai@acme.example", new AESEngine(info.getKey_aes()).encrypt("1234"), login)
                .toBlocking().single().getToken();
        J_Update_Leave_State answer = new J_Update_Leave_State();
        // L2 is the pending entry; approver_flag true makes the call act as the approver, with an
        // empty reason.
        answer.setEmp_leave_tran_id("L2");
        answer.setLeave_state_id(state);
        answer.setApprover_flag(true);
        answer.setReason_message("");
        // A result_code of "0" is the success the later steps depend on.
        assertEquals("0", api.updateLeaveState(token, answer).toBlocking().single().getResult_code());
    }

    /**
     * Returns the resource id the ImageView's drawable was built from, so badge checks compare
     * against R.drawable ids.
     */
    private static int image(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void j79PushesOpenTheirScreensWhileTheAppIsOpen() {
        login("malee@acme.example");
        assertShows(steps("push:category=41;title=Leave approved;body=Your annual leave was approved."),
                "NOTIFICATION Leave approved: Your annual leave was approved.");
        assertShows(steps("tap:Leave approved"), "LeaveHistoryActivity", "tv_title_name TextViewCustom \"Annual leave\"");
        steps("back", "push:category=1;title=Company news;body=New check-in rule");
        assertShows(steps("tap:Company news"), "NewsActivity", "New check-in rule");
    }

    @Test
    public void j79AnOtherLeavePushOpensTheLeaveHistoryOfAStaffMember() {
        login("malee@acme.example");
        steps("push:category=44;title=Leave cancelled;body=Your leave was cancelled.");
        assertShows(steps("tap:Leave cancelled"), "SCREEN com.valtabex.makub.activity.leave.LeaveHistoryActivity",
                "tv_title_name TextViewCustom \"Other leave\"");
    }

    @Test
    public void j79PushTappedWhileTheAppIsClosedAsksForThePinFirst() {
        Prefs.setEmailRegis(app, "somchai@acme.example");
        Prefs.setLanguage(app, "en");
        BaseActivity.isNewTask = true; // no screen of the app has run yet
        steps("push:category=4;title=Leave approval;body=Malee Srisuk asks for Annual leave.");
        assertShows(steps("tap:Leave approval"), "SignUpPersonalPinActivity");
        assertShows(pin(), "ApproveBoxActivity", "Malee Srisuk");
        // An empty stored notification shows the pending push was consumed once the PIN screen let
        // the user through.
        assertEquals("", Prefs.getNotification(app));
    }

    @Test
    public void everyCategoryLinksItsScreenAndUnknownOnesTheHome() {
        String[][] links = {{"1", "news"}, {"2", "agenda"}, {"3", "main"}, {"4", "approve_leave"}, {"41", "leave_annual"},
                {"42", "leave_sick"}, {"43", "leave_casual"}, {"44", "leave_other"}, {"5", "approve_form"}, {"51", "form_history"},
                {"7", "auto_check_in"}, {"81", "request_approve"}, {"82", "approve"}, {"83", "reject_approve"}, {"99", "main"}};
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String[] l : links) {
            steps("push:category=" + l[0] + ";title=T" + l[0] + ";body=B");
            Notification n = null;
            // Notifications from earlier rounds stay posted, so the one of this round is found by
            // its unique title "T" plus the category.
            for (android.service.notification.StatusBarNotification s : nm.getActiveNotifications()) {
                if (("T" + l[0]).equals(String.valueOf(s.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                    n = s.getNotification();
                }
            }
            // The category is the assertion message, so a failure names the category that linked
            // wrongly.
            assertEquals(l[0], "makub://" + l[1], shadowOf(n.contentIntent).getSavedIntent().getDataString());
        }
    }

    @Test
    public void j80BadgesLightUpOnThePushAndGoWhenTheScreenIsOpened() {
        login("somchai@acme.example");
        ImageView hamburger = host.activity().findViewById(R.id.img_hamburger);
        ImageView agenda = host.activity().findViewById(R.id.img_agenda);
        steps("push:category=1;title=News;body=Party", "push:category=2;title=Agenda;body=Meeting");
        // Pushes of categories 1 and 2 switch the menu and agenda icons to their _notif drawables
        // and show the news badge.
        assertEquals(R.drawable.img_hamburger_notif, image(hamburger));
        assertEquals(R.drawable.img_agenda_notif, image(agenda));
        assertEquals(android.view.View.VISIBLE, host.activity().findViewById(R.id.rl_news_notif).getVisibility());
        // Opening the news through the menu and coming back must restore the plain hamburger icon
        // and remove the News notification.
        steps("click:btn_menu", "click:btn_news", "back");
        assertEquals(R.drawable.img_hamburger, image((ImageView) host.activity().findViewById(R.id.img_hamburger)));
        for (android.service.notification.StatusBarNotification n : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            assertTrue("news notification still posted", !"News".equals(String.valueOf(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE))));
        }
    }

    @Test
    public void j80OpenScreenRefreshesWhenTheServersPushArrives() throws Exception {
        login("malee@acme.example");
        assertShows(steps("click:btn_leave", "tap:Annual leave"), "LeaveHistoryActivity", "tv_status TextViewCustom \"รออนุมัติ\""); // Malee reads Thai
        somchaiAnswersMaleesLeave(4);
        // The stub server records each push it sends as text; the newest is expected for the
        // requester with category 41, and its body follows ": ".
        String push = host.stubServer().pushes().get(host.stubServer().pushes().size() - 1);
        assertTrue(push, push.startsWith("malee@acme.example 41 "));
        // Forwarding the server's own body as a push must make the open leave history reload and
        // show the answered status in place of the pending one.
        String screen = steps("push:category=41;title=Leave;body=" + push.substring(push.indexOf(": ") + 2));
        assertShows(screen, "LeaveHistoryActivity", "tv_status TextViewCustom \"ไม่อนุมัติ\"");
        assertTrue(screen, !screen.contains("รออนุมัติ"));
    }

    @Test
    public void reloadCountDownEndsInARefreshWithTheServersNews() throws Exception {
        login("malee@acme.example");
        assertShows(steps("click:btn_leave"), "tv_used TextViewCustom \"3\"");
        somchaiAnswersMaleesLeave(4);
        // A 60-step wait is not enough for the reload: the used count still shows the old 3.
        assertShows(steps("wait:60"), "tv_used TextViewCustom \"3\"");
        assertTrue(Long.parseLong(Prefs.getReloadProfileTime(app)) <= 240000);
        // After a further wait:245, beyond the stored countdown bound of 240000 checked above, the
        // screen shows the server's new count of 1.
        assertShows(steps("wait:245"), "tv_used TextViewCustom \"1\"");
    }
}
