package com.valtabex.makub.agenda;

import android.content.Context;
import android.content.Intent;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.signup.SignUpPersonalPinActivity;
import com.valtabex.makub.helper.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AgendaJobsTest extends ScreenTest {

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
        login("somchai@acme.example");
        p("click:btn_agenda");
        p("tap:28");
        p("click:btn_add_agenda");
        p("type:edt_topic=Budget review", "type:edt_detail=Q1 budget", "type:edt_location=Room 5");
        p("click:btn_invite_employee");
        p("tap:Sales");
        p("tap:Nok Wongsa");
        p("tap:Malee Srisuk");
        p("click:btn_save");
        p("click:btn_save");
        p("tap:28");
        p("tap:Budget review");
        p("click:tv_invite_list");
        p("back");
        p("click:btn_edit");
        p("type:edt_topic=Budget review 2");
        p("click:btn_save");
        p("click:btn_delete");
        p("click:btn_confirm");
    }
}
