package com.valtabex.makub.jobs6;

import android.content.Intent;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.signup.SignUpPersonalPinActivity;
import com.valtabex.makub.helper.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class Scratch6Test extends ScreenTest {

    private String login(String email) {
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), email);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SignUpPersonalPinActivity.class).putExtra("email_login", "ok"));
        return steps("click:num1", "click:num2", "click:num3", "click:num4");
    }

    @Test
    public void scratch() {
        host.stop();
        host = new com.valtabex.makub.start.Host(new java.io.File("target/screens6")).server(null);
        System.out.println(login(System.getProperty("scratch.user", "malee@acme.example")));
        for (String s : System.getProperty("scratch.steps", "click:btn_form").split(",")) {
            System.out.println("=== " + s);
            System.out.println(host.step(s) ? host.screen() : "STEP FAILED");
        }
    }
}
