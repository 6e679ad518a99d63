package com.valtabex.makub.activity.main;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h2000dp")
public class Scratch4Test extends ScreenTest {
    @Test
    public void shots() {
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), "anan@acme.example");
        Prefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        host.launch(SplashScreenActivity.class);
        steps("click:num1", "click:num2", "click:num3", "click:num4", "tap:Acme Thai Co., Ltd.", "click:btn_save");
        String s = steps("click:btn_history");
        System.out.println("ROWS " + (s.split("tv_date").length - 1));
        System.out.println(s.substring(s.indexOf("rv_tab"), s.indexOf("rv_tab") + 300));
    }
}
