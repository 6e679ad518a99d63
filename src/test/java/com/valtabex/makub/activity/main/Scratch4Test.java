package com.valtabex.makub.activity.main;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.start.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class Scratch4Test extends ScreenTest {
    @Test
    public void shots() {
        host.stop();
        host = new Host(new File("target/screens4")).server(null);
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), "somchai@acme.example");
        Prefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        host.launch(SplashScreenActivity.class);
        steps("click:num1", "click:num2", "click:num3", "click:num4");
        steps("gps:13.7466,100.54096", "click:btn_check_in");
        steps("tap:Training centre");
        System.out.println(steps("back"));
        steps("click:btn_check_in", "tap:Training centre");
        steps("type:edt_reason=visit", "click:btn_confirm");
        steps("click:btn_history");
        steps("tap:08:24");
        steps("back", "click:btn_prev", "tap:09:40", "click:ll_check_in");
        steps("back", "back", "click:btn_late");
        steps("back", "click:btn_menu", "click:btn_admin", "click:btn_prev");
    }
}
