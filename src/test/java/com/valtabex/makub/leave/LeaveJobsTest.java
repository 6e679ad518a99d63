package com.valtabex.makub.leave;

import android.content.Context;
import android.content.Intent;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.signup.SignUpPersonalPinActivity;
import com.valtabex.makub.helper.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LeaveJobsTest extends ScreenTest {

    void login(String email) {
        Context app = RuntimeEnvironment.getApplication();
        Prefs.setLanguage(app, "en");
        Prefs.setEmailRegis(app, email);
        host.launch(new Intent(app, SignUpPersonalPinActivity.class).putExtra("email_login", "ok"));
        steps("click:num1", "click:num2", "click:num3", "click:num4", "wait:1", "wait:1");
    }

    void p(String... s) { System.out.println(steps(s)); }

    @Test
    public void scratch() throws Exception {
        java.io.File img = java.io.File.createTempFile("doc", ".jpg");
        java.awt.image.BufferedImage bi = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(bi, "jpg", img);
        login("malee@acme.example");
        p("tap:Annual leave");
        p("click:btn_leave_request");
        p("click:btn_time_duration");
        p("tap:รายชั่วโมง");
        p("click:btn_date_start");
        p("back");
        p("click:btn_time_start");
        p("type:numberpicker_input=13", "tap:OK");
        p("type:edt_reason=Doctor", "pick:" + img.getPath(), "click:btn_upload");
        p("click:btn_gallary");
        p("click:btn_send");
        p("tap:17-12-2026 - 17-12-2026");
    }
}
