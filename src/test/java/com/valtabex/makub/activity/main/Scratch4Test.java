package com.valtabex.makub.activity.main;

import android.app.Activity;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.registration.RegistrationSocialActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;

import org.junit.Test;

public class Scratch4Test extends ScreenTest {
    @Test
    public void shots() {
        host.launch(SplashScreenActivity.class);
        String e = "somchai@acme.example";
        steps("click:btn_en", "type:edt_email=" + e, "click:btn_login_social", "click:btn_back_toolbar", "type:edt_email=" + e, "click:btn_login_social",
            "click:num1", "click:num2", "click:num3", "click:num4", "gps:13.7466,100.5393");
        Activity before = host.activity();
        System.out.println("BEFORE " + before);
        String s = steps("push:category=7;title=MaKub;body=You are at the office");
        System.out.println("AFTER " + host.activity() + " same=" + (before == host.activity()));
        System.out.println(s.contains("DIALOG"));
    }
}
