package com.valtabex.makub;

import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScratchApproveTest extends ScreenTest {
    @Test
    public void scratch() {
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), "somchai@acme.example");
        host.launch(SplashScreenActivity.class);
        steps("tap:1", "tap:2", "tap:3", "tap:4");
        for (String s : System.getProperty("scratch.steps", "click:btn_leave_box").split("\\|")) {
            System.out.println("STEP " + s + " " + host.step(s));
            System.out.println(host.screen());
        }
    }
}
